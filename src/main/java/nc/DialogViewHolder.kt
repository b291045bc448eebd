/*
 * Holds a positive-click listener that callers can pass as a lambda.
 */
package nc

class DialogViewHolder(val listener: Listener) {
    fun interface Listener {
        fun onPositiveClick()
    }
}
