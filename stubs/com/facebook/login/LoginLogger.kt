// Stand-in for the Facebook SDK's LoginLogger: keeps the login-status outcomes it is told.
package com.facebook.login

class LoginLogger {
    val statuses = mutableListOf<Pair<String?, Boolean>>()

    fun logLoginStatus(loggerRef: String?, success: Boolean) {
        statuses += loggerRef to success
    }
}
