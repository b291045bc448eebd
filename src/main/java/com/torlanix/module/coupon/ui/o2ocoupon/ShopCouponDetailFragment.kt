/*
 * Fragment that stores its host activity on attach; reading attachedActivity before the first
 * attach throws.
 */
package com.torlanix.module.coupon.ui.o2ocoupon

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

class ShopCouponDetailFragment : Fragment() {
    lateinit var attachedActivity: Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedActivity = requireActivity()
    }
}
