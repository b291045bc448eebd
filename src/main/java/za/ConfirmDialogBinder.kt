/*
 * Holds a confirm handler that callers can pass as a lambda.
 */
package za

class ConfirmDialogBinder(val handler: Handler) {
    fun interface Handler {
        fun onConfirm()
    }
}
