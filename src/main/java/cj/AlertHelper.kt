package cj

/** Handed in by the screen that shows the alert. */
fun interface AlertHelper {
    fun onConfirm()
}
