package com.torlanix.membercard

import androidx.fragment.app.DialogFragment

/** Picks a card's expiry month and year; its content is not part of this module. */
class MonthYearPickerDialog : DialogFragment()
