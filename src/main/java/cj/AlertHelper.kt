/*
 * Single-method callback for a confirmed alert, usable as a lambda.
 */
package cj

fun interface AlertHelper {
    fun onConfirm()
}
