/*
 * Fragment carrying one mutable flag, false until other code sets it.
 */
package com.torlanix.o2oshop.newlocation

import androidx.fragment.app.Fragment

class O2OLocationListFragment : Fragment() {
    var openedLocationSettings = false
}
