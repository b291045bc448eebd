package af

/** Holds the action that its caller hands in. */
class ActionCallback(val action: () -> Unit)
