package u3

import android.content.Intent

import router.RouteMeta

object RouteHelper {
    /** The app's default route config: the target comes to the top of its task. */
    fun prepare(meta: RouteMeta) = meta.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
}
