package lc

import android.content.Intent

import router.RouteMeta

object ResetPasswordRoutes {
    /** Back to login main, closing the reset screens above it. */
    val loginMainConfig: RouteMeta.() -> Unit = { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
}
