/*
 * Route configuration that adds the clear-top flag to a route.
 */
package lc

import android.content.Intent
import router.RouteMeta

object ResetPasswordRoutes {
    val loginMainConfig: RouteMeta.() -> Unit = { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
}
