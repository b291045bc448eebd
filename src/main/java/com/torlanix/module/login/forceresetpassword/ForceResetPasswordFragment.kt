package com.torlanix.module.login.forceresetpassword

import androidx.fragment.app.Fragment

/** Asks for a new password; its content is not part of this module. */
class ForceResetPasswordFragment : Fragment()
