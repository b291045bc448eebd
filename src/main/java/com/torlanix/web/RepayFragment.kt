package com.torlanix.web

/** The repay page. */
class RepayFragment : RepayAbsFragment()
