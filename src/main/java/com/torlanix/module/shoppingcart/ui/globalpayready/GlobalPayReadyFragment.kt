package com.torlanix.module.shoppingcart.ui.globalpayready

import androidx.fragment.app.Fragment

/** Shown when a global payment is ready; its content is not part of this module. */
class GlobalPayReadyFragment : Fragment()
