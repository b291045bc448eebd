package nc

/** Holds the listener that its caller hands in. */
class DialogViewHolder(val listener: Listener) {
    fun interface Listener {
        fun onPositiveClick()
    }
}
