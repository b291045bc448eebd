/*
 * Opens the shopping cart by sending its route name, with empty target arguments, to the web
 * content activity.
 */
package kn

import android.content.Context
import android.os.Bundle
import cc.RouteNames
import com.torlanix.base.router.args.WebActivityArgs
import lh.AppRouter
import ol.webRoute

class CartRouterImpl {
    fun navigate(context: Context) {
        AppRouter.webRoute(WebActivityArgs(RouteNames.routingShoppingCart, Bundle())).navigate(context, null)
    }
}
