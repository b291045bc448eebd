/*
 * Builds one dot-badged tab per notify_tabs entry in a horizontal row that callers can count and
 * index.
 */
package com.torlanix.notify

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.torlanix.badge.DotTextView
import com.torlanix.web.R

class NotifyTabFragment : Fragment() {
    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var tabLayout: NotifyTabLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        tabLayout = NotifyTabLayout(requireContext())
        for (title in resources.getStringArray(R.array.notify_tabs)) {
            tabLayout.addView(DotTextView(requireContext()).apply { textView.text = title })
        }
        return tabLayout
    }

    class NotifyTabLayout(context: Context) : LinearLayout(context) {
        fun getTabCount() = childCount

        /**
         * Tabs are the row's children in array order, so index i holds the i-th title.
         */
        fun getTabView(index: Int): View = getChildAt(index)
    }
}
