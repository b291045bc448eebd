// Stand-in for the Facebook SDK's LoginStatusCallback.
package com.facebook

interface LoginStatusCallback {
    fun onCompleted(applicationId: String, token: String)

    fun onFailure()
}
