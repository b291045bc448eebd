/*
 * Fragment owning one helper whose pending flag starts true and stays false once onCancel runs.
 */
package com.torlanix.module.login.fragments

import androidx.fragment.app.Fragment

class LoginThirdPartyPhoneVerifyFragment : Fragment() {
    private val loginHelper = ThirdPartyLoginHelper()

    fun getLoginHelper() = loginHelper

    class ThirdPartyLoginHelper {
        var isPending = true

        fun onCancel() {
            isPending = false
        }
    }
}
