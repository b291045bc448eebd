/*
 * Horizontal row of a text label and then a red 16-by-16 pixel dot, both exposed so callers can
 * set the text or hide the dot.
 */
package com.torlanix.badge

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class DotTextView(context: Context) : LinearLayout(context) {
    val textView = TextView(context).also { addView(it) }
    val dotView = View(context).also { addView(it, LayoutParams(16, 16)); it.setBackgroundColor(Color.RED) }
}
