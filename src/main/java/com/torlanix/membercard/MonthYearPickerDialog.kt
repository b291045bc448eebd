/*
 * Dialog fragment type adding no members beyond DialogFragment's.
 */
package com.torlanix.membercard

import androidx.fragment.app.DialogFragment

class MonthYearPickerDialog : DialogFragment()
