package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import android.app.Activity
import android.app.AlertDialog

import com.torlanix.web.R

import se.OverweightDialogType

class CheckoutDeliveryPresenter(val view: CheckoutDeliveryView)

/** The checkout's delivery step, shown over [activity]. */
class CheckoutDeliveryView(val activity: Activity) {
    /** Only the dialog's buttons end it, so the checkout flow always gets an answer. */
    fun showOverweightDialog(type: OverweightDialogType) {
        val builder = AlertDialog.Builder(activity).setCancelable(false)
        when (type) {
            is OverweightDialogType.MultiDeliveryGiftOverweight -> builder
                .setMessage(activity.getString(R.string.overweight_gift, type.maxWeight, type.gifts.joinToString()))
                .setPositiveButton(android.R.string.ok) { _, _ -> type.onSuccess() }
            is OverweightDialogType.GiftOverweight -> builder
                .setMessage(activity.getString(R.string.overweight_gift, type.maxWeight, type.gifts.joinToString()))
                .setPositiveButton(android.R.string.ok) { _, _ -> type.onSuccess() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> type.onError() }
            is OverweightDialogType.DeliveryOverweight -> builder
                .setMessage(activity.getString(R.string.overweight_delivery, type.maxWeight))
                .setPositiveButton(android.R.string.ok) { _, _ -> type.onError() }
        }
        builder.show()
    }
}
