package com.torlanix.o2oshop.newlocation

import androidx.fragment.app.Fragment

class O2OLocationListFragment : Fragment() {
    /** Set when the member is sent to the system location settings. */
    var openedLocationSettings = false
}
