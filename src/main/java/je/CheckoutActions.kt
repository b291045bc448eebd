package je

import io.reactivex.FlowableEmitter

import java.util.concurrent.CancellationException

/** Checkout goes on: the flow emits once and completes. */
class ContinueAction(private val emitter: FlowableEmitter<Any?>) : () -> Unit {
    override fun invoke() {
        emitter.onNext(Unit)
        emitter.onComplete()
    }
}

/** Checkout stops: the flow ends with an error. */
class CancelAction(private val emitter: FlowableEmitter<Any?>) : () -> Unit {
    override fun invoke() {
        emitter.onError(CancellationException("Checkout stopped: the order is overweight"))
    }
}
