/*
 * Fragment type adding no members beyond Fragment's.
 */
package com.torlanix.module.promotion.ui.list

import androidx.fragment.app.Fragment

class PromotionDiscountDataFragment : Fragment()
