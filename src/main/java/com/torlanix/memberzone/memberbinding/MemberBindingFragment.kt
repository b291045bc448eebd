package com.torlanix.memberzone.memberbinding

import androidx.fragment.app.Fragment

/** Binds a member card; its content is not part of this module. */
class MemberBindingFragment : Fragment()
