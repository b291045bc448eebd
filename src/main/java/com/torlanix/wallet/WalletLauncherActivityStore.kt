package com.torlanix.wallet

import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/** Registers, on [activity], the launcher that its wallet page starts screens with. */
class WalletLauncherActivityStore(val activity: ComponentActivity) {
    fun getLauncher(): ActivityResultLauncher<Intent> {
        return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    }
}
