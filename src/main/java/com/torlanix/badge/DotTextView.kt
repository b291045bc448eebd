package com.torlanix.badge

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** A title with a red dot beside it. */
class DotTextView(context: Context) : LinearLayout(context) {
    val textView = TextView(context)
    val dotView = View(context)

    init {
        addView(textView)
        addView(dotView, LayoutParams(16, 16))
        dotView.setBackgroundColor(Color.RED)
    }
}
