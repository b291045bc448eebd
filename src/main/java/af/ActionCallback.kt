/*
 * Holds a no-argument action for a caller to run later.
 */
package af

class ActionCallback(val action: () -> Unit)
