/*
 * Builds the default route to the main screen, with container 0.
 */
package lh

import cc.RouteNames
import router.Router

object AppRouter {
    fun defaultRoute() = Router.createRoute(RouteNames.routingMain, 0, null)
}
