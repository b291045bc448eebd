// Stand-in for the Facebook SDK's LoginButton: sign-in is not rebuilt here.
package com.facebook.login.widget

import android.content.DialogInterface
import com.facebook.login.LoginManager

object LoginButton {
    object LoginClickListener {
        fun a(manager: LoginManager, dialog: DialogInterface, which: Int) {
            manager.signedInUser = null
        }
    }
}
