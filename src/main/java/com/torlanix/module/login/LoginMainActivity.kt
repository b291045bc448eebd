package com.torlanix.module.login

import androidx.appcompat.app.AppCompatActivity

import lh.AppRouter

class LoginMainActivity : AppCompatActivity() {
    fun mainRoute() = AppRouter.defaultRoute()

    companion object {
        /** The preferences where the login screens keep whether a member is signed in. */
        const val PREFS = "com.torlanix.member"
        const val KEY_SIGNED_IN = "com.torlanix.member.signed.in"
    }
}
