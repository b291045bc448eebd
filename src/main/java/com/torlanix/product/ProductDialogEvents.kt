/*
 * Process-wide live data that carries product dialog click events.
 */
package com.torlanix.product

import androidx.lifecycle.MutableLiveData

object ProductDialogEvents {
    val dialogClicked = MutableLiveData<Boolean>()
}
