/*
 * Fragment type adding no members beyond Fragment's.
 */
package com.torlanix.module.shoppingcart.ui.globalpayready

import androidx.fragment.app.Fragment

class GlobalPayReadyFragment : Fragment()
