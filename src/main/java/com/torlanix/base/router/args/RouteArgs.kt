package com.torlanix.base.router.args

import android.os.Bundle

/** The web screen's route arguments; the bundle holds them under this class's name. */
class WebActivityArgs(val targetName: String, val targetArguments: Bundle, val isOpenFromShoppingCart: Boolean = false) {
    constructor(bundle: Bundle) : this(
        bundle.getString("targetName")!!, bundle.getBundle("targetArguments")!!, bundle.getBoolean("isOpenFromShoppingCart")
    )

    fun toBundle(): Bundle {
        val args = Bundle()
        args.putString("targetName", targetName)
        args.putBundle("targetArguments", targetArguments)
        args.putBoolean("isOpenFromShoppingCart", isOpenFromShoppingCart)
        return Bundle().apply { putBundle(WebActivityArgs::class.java.name, args) }
    }
}

/** The order list's route arguments: the tab it opens on, null for the first. */
class MyTradesOrderArgs(val tab: String? = null) {
    fun toBundle(): Bundle {
        return Bundle().apply { putBundle(MyTradesOrderArgs::class.java.name, Bundle().apply { putString("tab", tab) }) }
    }
}
