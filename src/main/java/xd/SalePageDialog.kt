/*
 * Holds page data and an optional listener for a selection.
 */
package xd

class SalePageDialog(val mData: Any?) {
    var listener: OnSelectListener? = null

    fun interface OnSelectListener {
        fun onSelect(data: Any?)
    }
}
