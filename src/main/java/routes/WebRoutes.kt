package routes

import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.web.WebViewContentActivity

import router.RouteMeta
import router.Router

/** The web screen with [args] as its extras. */
fun Router.createWebRoute(args: WebActivityArgs): RouteMeta {
    val meta = RouteMeta(WebViewContentActivity::class.java.name)
    meta.putExtras(args.toBundle())
    return meta
}
