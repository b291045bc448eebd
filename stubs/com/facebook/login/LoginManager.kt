// Stand-in for the Facebook SDK's LoginManager: sign-in is not rebuilt here.
package com.facebook.login

import android.os.Bundle
import com.facebook.LoginStatusCallback

class LoginManager {
    var signedInUser: String? = null

    companion object {
        const val EXTRA_ACCESS_TOKEN = "token"

        fun a(applicationId: String, logger: LoginLogger, callback: LoginStatusCallback, loggerRef: String?, result: Bundle?) {
            val token = result?.getString(EXTRA_ACCESS_TOKEN)
            if (token != null) callback.onCompleted(applicationId, token) else callback.onFailure()
        }
    }
}
