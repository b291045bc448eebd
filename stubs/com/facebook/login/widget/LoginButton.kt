// Stand-in for the Facebook SDK's LoginButton: sign-in is not rebuilt here.
package com.facebook.login.widget

import android.content.DialogInterface

import com.facebook.login.LoginManager

class LoginButton {
    class LoginClickListener {
        companion object {
            /** The log-out confirm: the manager forgets its signed-in user. */
            fun a(manager: LoginManager, dialog: DialogInterface, which: Int) {
                manager.signedInUser = null
            }
        }
    }
}
