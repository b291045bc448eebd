/*
 * Serves as one callback object for three async sources: a platform service completion for login
 * status, a Task continuation for a remote config fetch, and a Flowable source that decides on an
 * overweight dialog at checkout. The private primary constructor stores four untyped slots. Each
 * public constructor fills them in its own order, and each override casts the slots back using
 * that layout, so an override only works on an instance built by its matching constructor.
 * Otherwise the casts throw.
 */
package com.facebook.login

import android.os.Bundle
import com.facebook.LoginStatusCallback
import com.facebook.internal.PlatformServiceClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.torlanix.data.model.shoppingcart.v4.Overweight
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.CheckoutDeliveryPresenter
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import java.util.Date
import je.CancelAction
import je.ContinueAction
import se.OverweightDialogType

/**
 * Shared callback for a login status request, a remote config fetch continuation and the
 * overweight check on checkout; the four values are read according to the constructor used.
 */
class h_2 private constructor(
    val firstValue: Any?,
    val secondValue: Any?,
    val thirdValue: Any?,
    val fourthValue: Any?
) : PlatformServiceClient.CompletedListener,
    Continuation<Any?, Any?>,
    FlowableOnSubscribe<Any?> {

    /**
     * Slot order is manager, outerToken, logger, callback, which is not the parameter order;
     * completed undoes this mapping.
     */
    constructor(
        manager: String,
        logger: LoginLogger,
        stdCallback: LoginStatusCallback,
        outerToken: String?
    ) : this(manager, outerToken, logger, stdCallback)

    // the cast keeps this call on the primary constructor
    constructor(handler: ConfigFetchHandler, fetchTask: Task<*>, secondTask: Task<*>, date: Date) :
        this(handler, fetchTask, secondTask, date as Any)

    /**
     * maxWeight goes to the first slot and the nullable overweight to the second, swapping their
     * parameter order.
     */
    constructor(
        overweight: Overweight?,
        maxWeight: String,
        gifts: List<*>,
        presenter: CheckoutDeliveryPresenter
    ) : this(maxWeight, overweight, gifts, presenter)

    /**
     * The four values go back to LoginManager.a in their original order, together with the bundle,
     * which may be null.
     */
    override fun completed(bundle: Bundle?) {
        val manager = firstValue as String
        val logger = thirdValue as LoginLogger
        val stdCallback = fourthValue as LoginStatusCallback
        val outerToken = secondValue as String?
        LoginManager.a(manager, logger, stdCallback, outerToken, bundle)
    }

    /**
     * The stored handler, both tasks and the date are passed along with the task that just
     * completed, and that call's result becomes the continuation's result.
     */
    override fun then(task: Task<Any?>): Any? {
        return ConfigFetchHandler.a(
            firstValue as ConfigFetchHandler,
            secondValue as Task<*>,
            thirdValue as Task<*>,
            fourthValue as Date,
            task
        )
    }

    /**
     * Both actions wrap the same emitter: a continue action and a cancel action, which the chosen
     * dialog type receives.
     */
    override fun subscribe(emitter: FlowableEmitter<Any?>) {
        val overweight = secondValue as Overweight?
        val maxWeight = firstValue as String
        val gifts = thirdValue as List<*>
        val presenter = fourthValue as CheckoutDeliveryPresenter
        val onSuccess = ContinueAction(emitter)
        val onError = CancelAction(emitter)

        // Gift overweight is checked first. A gift overweight with multiple delivery types gets
        // only the continue action, and with a single delivery type gets both actions. Only when
        // there is no gift overweight does a delivery overweight get the cancel action. A null
        // overweight makes every `== true` test false, so the result is null.
        val strategy: OverweightDialogType? = when {
            overweight?.isFreeGiftOverweight() == true && overweight.isMultipleDeliveryType() ->
                OverweightDialogType.MultiDeliveryGiftOverweight(onSuccess, maxWeight, gifts)
            overweight?.isFreeGiftOverweight() == true && !overweight.isMultipleDeliveryType() ->
                OverweightDialogType.GiftOverweight(onError, onSuccess, maxWeight, gifts)
            overweight?.isSelectedDeliveryOverweight() == true ->
                OverweightDialogType.DeliveryOverweight(onError, maxWeight)
            else -> null
        }

        // When no dialog type applies, for example overweight is null, the continue action runs at
        // once and no dialog is shown.
        if (strategy != null) {
            presenter.view.showOverweightDialog(strategy)
        } else {
            onSuccess()
        }
    }
}
