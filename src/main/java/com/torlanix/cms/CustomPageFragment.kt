package com.torlanix.cms

import androidx.fragment.app.Fragment

/** A CMS page; its content is not part of this module. */
class CustomPageFragment : Fragment()
