package com.facebook.login

import android.os.Bundle
import com.torlanix.base.router.args.MyTradesOrderArgs

/** MyTradesOrderArgs(tab).toBundle(); bit 1 of [mask] takes the default tab. */
object d {
    fun a(tab: String?, mask: Int): Bundle {
        return (if (mask and 1 != 0) MyTradesOrderArgs() else MyTradesOrderArgs(tab)).toBundle()
    }
}
