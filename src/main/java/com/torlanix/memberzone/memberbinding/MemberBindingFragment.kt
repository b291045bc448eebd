/*
 * Fragment type adding no members beyond Fragment's.
 */
package com.torlanix.memberzone.memberbinding

import androidx.fragment.app.Fragment

class MemberBindingFragment : Fragment()
