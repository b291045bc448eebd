// Stand-in for the Facebook SDK's DeviceAuthDialog: sign-in is not rebuilt here.
package com.facebook.login

import android.content.DialogInterface

class DeviceAuthDialog {
    companion object {
        fun e3(owner: DeviceAuthDialog, dialog: DialogInterface, which: Int) = dialog.dismiss()
    }
}
