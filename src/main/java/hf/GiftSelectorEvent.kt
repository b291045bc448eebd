/*
 * Events that the gift selector view model posts; Dismiss closes the dialog.
 */
package hf

enum class GiftSelectorEvent { Dismiss }
