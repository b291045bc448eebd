/*
 * Shows a non-cancelable overweight dialog whose message and buttons come from the dialog type,
 * and whose buttons call that type's callbacks to resume or stop the caller's flow.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import android.app.Activity
import android.app.AlertDialog
import com.torlanix.web.R
import se.OverweightDialogType
import se.OverweightDialogType.*

class CheckoutDeliveryPresenter(val view: CheckoutDeliveryView)

class CheckoutDeliveryView(val activity: Activity) {
    fun showOverweightDialog(type: OverweightDialogType) {
        val builder = AlertDialog.Builder(activity).setCancelable(false)
        // Gifts are joined with ", ", so "5 kg" and [Mug, Cup] fill overweight_gift with "5 kg"
        // and "Mug, Cup".
        fun giftMessage(maxWeight: String, gifts: List<*>) = activity.getString(R.string.overweight_gift, maxWeight, gifts.joinToString())
        // Multi-delivery gift overweight offers only OK to continue, gift overweight adds a cancel
        // that calls onError, and the single OK for delivery overweight calls onError.
        when (type) {
            is MultiDeliveryGiftOverweight -> builder.setMessage(giftMessage(type.maxWeight, type.gifts))
                .setPositiveButton(android.R.string.ok) { _, _ -> type.onSuccess() }
            is GiftOverweight -> builder.setMessage(giftMessage(type.maxWeight, type.gifts))
                .setPositiveButton(android.R.string.ok) { _, _ -> type.onSuccess() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> type.onError() }
            is DeliveryOverweight -> builder
                .setMessage(activity.getString(R.string.overweight_delivery, type.maxWeight))
                .setPositiveButton(android.R.string.ok) { _, _ -> type.onError() }
        }
        builder.show()
    }
}
