/*
 * Fragment type adding no members beyond Fragment's.
 */
package com.torlanix.module.login.forceresetpassword

import androidx.fragment.app.Fragment

class ForceResetPasswordFragment : Fragment()
