/*
 * Immutable holder of three cart overweight flags, for free gifts, multiple delivery types and the
 * selected delivery, read through is-prefixed getters.
 */
package com.torlanix.data.model.shoppingcart.v4

class Overweight(
    private val freeGiftOverweight: Boolean,
    private val multipleDeliveryType: Boolean,
    private val selectedDeliveryOverweight: Boolean
) {
    fun isFreeGiftOverweight() = freeGiftOverweight

    fun isMultipleDeliveryType() = multipleDeliveryType

    fun isSelectedDeliveryOverweight() = selectedDeliveryOverweight
}
