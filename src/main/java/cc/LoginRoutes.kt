/*
 * Route name constants, plus a route configuration that brings back an existing main screen and
 * clears screens above it instead of creating another.
 */
package cc

import android.content.Intent
import router.RouteMeta

object RouteNames {
    const val routingMain = "com.torlanix.routingMain"
    const val routingLoginMainFragment = "com.torlanix.routingLoginMainFragment"
    const val routingShoppingCart = "com.torlanix.routingShoppingCart"
}

object LoginRoutes {
    val mainConfig: RouteMeta.() -> Unit = { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) }
}
