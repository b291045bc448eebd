package za

/** Holds the confirm handler that its caller hands in. */
class ConfirmDialogBinder(val handler: Handler) {
    fun interface Handler {
        fun onConfirm()
    }
}
