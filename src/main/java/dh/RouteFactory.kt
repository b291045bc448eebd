/*
 * Builds a route by name, with container 0 and no extras.
 */
package dh

import router.Router

object RouteFactory {
    fun fromRoute(name: String) = Router.createRoute(name, 0, null)
}
