package xd

/** Offers [mData] to the listener that its caller may set. */
class SalePageDialog(val mData: Any?) {
    var listener: OnSelectListener? = null

    fun interface OnSelectListener {
        fun onSelect(data: Any?)
    }
}
