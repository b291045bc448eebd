/*
 * Lists browse history stored as one comma-separated preference string; records is read once, and
 * refreshList redraws after it changes.
 */
package com.torlanix.category.salepagelisthistory

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment

class SalePageListHistoryFragment : Fragment() {
    val prefs: SharedPreferences by lazy { requireContext().getSharedPreferences("com.torlanix.browse", Context.MODE_PRIVATE) }
    val records: MutableList<String> by lazy {
        // Splitting an empty string gives one empty item, which the filter drops; "p1,p2" becomes
        // [p1, p2].
        prefs.getString("com.torlanix.browse.record", "")!!.split(',').filter { it.isNotEmpty() }.toMutableList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val listView = ListView(requireContext())
        // The adapter is given records itself, so edits to records appear after refreshList.
        listView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, records)
        return listView
    }

    /**
     * Needs the view to exist, since it casts the fragment's view.
     */
    fun refreshList() = ((view as ListView).adapter as ArrayAdapter<*>).notifyDataSetChanged()
}
