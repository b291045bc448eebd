/*
 * Keeps one wallet launcher per activity in a weak map, so an entry goes away once its activity is
 * collected, and writes the open-from-shopping-cart flag into an activity's intent extras.
 */
package common

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import java.util.WeakHashMap

object ActivitySetupHelper {
    val walletLaunchers = WeakHashMap<Activity, ActivityResultLauncher<Intent>>()

    fun bindWalletLauncher(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        walletLaunchers[activity] = launcher
    }

    fun setOpenFromShoppingCart(activity: Activity, isOpenFromShoppingCart: Boolean) {
        activity.intent.putExtra("com.torlanix.extra.is.open.from.shopping.cart", isOpenFromShoppingCart)
    }
}
