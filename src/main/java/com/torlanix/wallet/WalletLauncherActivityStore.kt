/*
 * Registers a new result launcher on each call and ignores its results; calls must come before the
 * activity is started, or registration throws.
 */
package com.torlanix.wallet

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class WalletLauncherActivityStore(val activity: ComponentActivity) {
    fun getLauncher(): ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
}
