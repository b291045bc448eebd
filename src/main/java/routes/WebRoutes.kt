package routes

import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.web.WebViewContentActivity
import router.RouteMeta
import router.Router

/**
 * Route to the web content activity whose extras are the web args bundle.
 */
fun Router.createWebRoute(args: WebActivityArgs) = RouteMeta(WebViewContentActivity::class.java.name, extras = args.toBundle())
