/*
 * Fragment type with no behavior of its own beyond Fragment's.
 */
package com.torlanix.cms

import androidx.fragment.app.Fragment

class CustomPageFragment : Fragment()
