/*
 * Login gate that lets navigation go on when the member preferences mark the user signed in, and
 * otherwise opens the login screen and finishes the current activity.
 */
package com.torlanix.web

import android.app.Activity
import android.content.Intent
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.module.login.LoginMainActivity

class LoginInterceptorHandler(val activity: Activity) : LoginInterceptor {
    override fun intercept(): Boolean {
        val prefs = activity.getSharedPreferences(LoginMainActivity.PREFS, Activity.MODE_PRIVATE)
        if (prefs.getBoolean(LoginMainActivity.KEY_SIGNED_IN, false)) return false
        activity.startActivity(Intent(activity, LoginMainActivity::class.java))
        activity.finish()
        return true
    }
}
