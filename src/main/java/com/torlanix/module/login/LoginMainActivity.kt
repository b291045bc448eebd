/*
 * Login activity that names the preference file and key holding sign-in state, and hands out the
 * app's default route.
 */
package com.torlanix.module.login

import androidx.appcompat.app.AppCompatActivity
import lh.AppRouter

class LoginMainActivity : AppCompatActivity() {
    fun mainRoute() = AppRouter.defaultRoute()

    companion object {
        const val PREFS = "com.torlanix.member"
        const val KEY_SIGNED_IN = "com.torlanix.member.signed.in"
    }
}
