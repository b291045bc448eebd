/*
 * Hands out cart routers and finishes an activity, ignoring null.
 */
package ko

import android.app.Activity
import kn.CartRouterImpl

object ModuleRouters {
    fun cartRouter() = CartRouterImpl()

    fun closeActivity(activity: Activity?) {
        activity?.finish()
    }
}
