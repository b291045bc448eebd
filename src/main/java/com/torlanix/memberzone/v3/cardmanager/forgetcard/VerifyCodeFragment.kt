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
    /** Whether the member server sent the last code asked for. */
    val codeSent = MutableLiveData<Boolean>()

    /** The first request and a repeated one ask the member server alike. */
    suspend fun requestVerifyCode(isFirstRequest: Boolean) {
        codeSent.value = MemberServer.sendVerifyCode()
    }
}
