/*
 * Fragment type adding no members beyond Fragment's.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.couponselector

import androidx.fragment.app.Fragment

class CouponSelectorFragment : Fragment()
