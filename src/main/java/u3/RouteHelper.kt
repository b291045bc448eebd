/*
 * Adds the clear-top flag to a given route.
 */
package u3

import android.content.Intent
import router.RouteMeta

object RouteHelper {
    fun prepare(meta: RouteMeta) = meta.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
}
