/*
 * Dialog fragment that closes itself when its view model posts a dismiss event.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.giftselector

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import hf.GiftSelectorEvent

class GiftSelectorFragment : DialogFragment() {
    val viewModel by lazy { ViewModelProvider(this).get(GiftSelectorViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the owner, so events arrive only while it is started, and the observer
        // is removed when it is destroyed.
        viewModel.event.observe(this) { if (it == GiftSelectorEvent.Dismiss) dismiss() }
    }

    class GiftSelectorViewModel : ViewModel() {
        val event = MutableLiveData<GiftSelectorEvent>()
    }
}
