/*
 * Fragment with a view model that asks the member server for a verification code and publishes the
 * result as live data.
 */
package com.torlanix.memberzone.v3.cardmanager.forgetcard

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import memberserver.MemberServer

class VerifyCodeFragment : Fragment() {
    val viewModel by lazy { ViewModelProvider(this).get(VerifyCodeViewModel::class.java) }
}

class VerifyCodeViewModel : ViewModel() {
    val codeSent = MutableLiveData<Boolean>()

    suspend fun requestVerifyCode(isFirstRequest: Boolean) {
        // LiveData values must be set on the main thread, so call this from a main-thread
        // coroutine.
        codeSent.value = MemberServer.sendVerifyCode()
    }
}
