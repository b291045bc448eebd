package se

/**
 * Overweight dialog variants, each carrying the weight limit text and the callbacks its buttons
 * call, plus the gifts in the gift cases.
 */
sealed class OverweightDialogType {
    class MultiDeliveryGiftOverweight(val onSuccess: () -> Unit, val maxWeight: String, val gifts: List<*>) : OverweightDialogType()

    class GiftOverweight(val onError: () -> Unit, val onSuccess: () -> Unit, val maxWeight: String, val gifts: List<*>) :
        OverweightDialogType()

    class DeliveryOverweight(val onError: () -> Unit, val maxWeight: String) : OverweightDialogType()
}
