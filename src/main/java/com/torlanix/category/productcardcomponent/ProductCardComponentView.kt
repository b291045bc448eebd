/*
 * Plain view whose companion, on dialog confirm, opens the shopping cart web route from the view's
 * context.
 */
package com.torlanix.category.productcardcomponent

import android.content.Context
import android.view.View
import ko.ModuleRouters

class ProductCardComponentView(context: Context) : View(context) {
    companion object {
        fun handleDialogConfirm(view: ProductCardComponentView) {
            ModuleRouters.cartRouter().navigate(view.context)
        }
    }
}
