/*
 * Actions that end a checkout flowable: continue emits one item and then completes, while cancel
 * fails it with a CancellationException.
 */
package je

import io.reactivex.FlowableEmitter
import java.util.concurrent.CancellationException

class ContinueAction(private val emitter: FlowableEmitter<Any?>) : () -> Unit {
    override fun invoke() {
        emitter.onNext(Unit)
        emitter.onComplete()
    }
}

class CancelAction(private val emitter: FlowableEmitter<Any?>) : () -> Unit {
    override fun invoke() {
        emitter.onError(CancellationException("The order is overweight"))
    }
}
