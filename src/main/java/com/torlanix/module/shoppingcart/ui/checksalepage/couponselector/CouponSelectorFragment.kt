package com.torlanix.module.shoppingcart.ui.checksalepage.couponselector

import androidx.fragment.app.Fragment

/** Picks a coupon at checkout; its content is not part of this module. */
class CouponSelectorFragment : Fragment()
