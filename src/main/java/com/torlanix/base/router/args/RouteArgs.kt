/*
 * Route argument classes that pack their fields into an inner Bundle stored under their own class
 * name, the key that RouteArgsLazy and the tests read back.
 */
package com.torlanix.base.router.args

import android.os.Bundle
import androidx.core.os.bundleOf

class WebActivityArgs(val targetName: String, val targetArguments: Bundle, val isOpenFromShoppingCart: Boolean = false) {
    /**
     * Takes the inner bundle; a missing targetName or targetArguments throws.
     */
    constructor(bundle: Bundle) : this(
        bundle.getString("targetName")!!, bundle.getBundle("targetArguments")!!, bundle.getBoolean("isOpenFromShoppingCart")
    )

    fun toBundle() = bundleOf(WebActivityArgs::class.java.name to bundleOf(
        "targetName" to targetName, "targetArguments" to targetArguments, "isOpenFromShoppingCart" to isOpenFromShoppingCart
    ))
}

class MyTradesOrderArgs(val tab: String? = null) {
    fun toBundle() = bundleOf(MyTradesOrderArgs::class.java.name to bundleOf("tab" to tab))
}
