/*
 * Concrete fragment that adds nothing to RepayAbsFragment.
 */
package com.torlanix.web

class RepayFragment : RepayAbsFragment()
