/*
 * Turns route names and URLs into RouteMeta records and carries them out: navigate asks an added
 * LoginInterceptor first when the route needs login, then replaces a fragment in the container or
 * starts an activity, and then runs the callback.
 */
package router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import appconfig.AppConfig
import cc.RouteNames
import com.torlanix.MainActivity
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.module.login.LoginMainActivity
import com.torlanix.web.WebViewWithControlsFragment
import com.torlanix.web.WebViewWithControlsFragment.Companion.ARG_URL
import navigation.FragmentNavigator
import kotlin.reflect.KClass

object Router {
    fun createRoute(name: String, containerId: Int, extras: Bundle?): RouteMeta {
        val page = WebViewWithControlsFragment::class.java.name
        val webHost = "https://" + AppConfig.getWebHost()
        // Unknown names get an empty class name, which isNotFound reports.
        val meta = when (name) {
            "com.torlanix.base.router.args.MyTradesOrder" ->
                RouteMeta(page, containerId, true, extras = bundleOf(ARG_URL to "$webHost/V2/TradesOrder/List"))
            RouteNames.routingShoppingCart -> RouteMeta(page, containerId, extras = bundleOf(ARG_URL to "$webHost/V2/ShoppingCart/Index"))
            RouteNames.routingLoginMainFragment -> RouteMeta(LoginMainActivity::class.java.name)
            RouteNames.routingMain -> RouteMeta(MainActivity::class.java.name)
            else -> RouteMeta("")
        }
        // Caller extras go in after the built URL, so an ARG_URL among them replaces it.
        extras?.let { meta.putExtras(it) }
        return meta
    }

    /**
     * The empty name with a uri makes navigate build an action intent rather than load a class.
     */
    fun createUriRoute(url: String, flags: Int, action: String = Intent.ACTION_VIEW) =
        RouteMeta("", uri = Uri.parse(url), action = action, flags = flags)
}

class RouteMeta(
    val name: String,
    private val containerId: Int = 0,
    private val needsLogin: Boolean = false,
    private val uri: Uri? = null,
    private val action: String? = null,
    private var flags: Int = 0,
    private val extras: Bundle = Bundle()
) {
    private val interceptors = HashMap<KClass<*>, Any>()

    fun isNotFound(): Boolean = name.isEmpty() && uri == null

    fun withInfo(info: RouteMeta.() -> Unit) = info()

    fun configure(config: RouteMeta.() -> Unit) = config()

    fun putExtras(bundle: Bundle) = extras.putAll(bundle)

    /**
     * ORs the new flags in, so they accumulate; CLEAR_TOP then SINGLE_TOP keeps both.
     */
    fun addFlags(flags: Int) {
        this.flags = this.flags or flags
    }

    fun <T : Any> addInterceptor(type: KClass<T>, interceptor: T) {
        interceptors[type] = interceptor
    }

    fun navigate(context: Context?, callback: (() -> Unit)?) {
        // A null context ends the call with nothing started and no callback.
        if (context == null) return
        // Runs only for needsLogin routes that have a LoginInterceptor added; a true result stops
        // here and skips the callback.
        if (needsLogin && (interceptors[LoginInterceptor::class] as LoginInterceptor?)?.intercept() == true) return
        val target = if (uri == null) Class.forName(name) else null
        // Fragment targets need a FragmentActivity context, since the context is cast to one.
        if (target != null && Fragment::class.java.isAssignableFrom(target)) {
            val navigator = FragmentNavigator()
            navigator.fragment = Fragment.instantiate(context, name, extras)
            navigator.containerId = containerId
            navigator.navigate(context as FragmentActivity)
        } else {
            val intent = if (target != null) Intent(context, target) else Intent(action, uri)
            // NEW_TASK is added only for non-activity contexts, which need it to start an
            // activity.
            val newTask = if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent.putExtras(extras).addFlags(flags or newTask))
        }
        // Runs once either branch has started navigation.
        callback?.invoke()
    }
}
