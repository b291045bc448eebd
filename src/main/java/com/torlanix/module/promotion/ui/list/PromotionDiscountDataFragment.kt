package com.torlanix.module.promotion.ui.list

import androidx.fragment.app.Fragment

/** A promotion's discounts; its content is not part of this module. */
class PromotionDiscountDataFragment : Fragment()
