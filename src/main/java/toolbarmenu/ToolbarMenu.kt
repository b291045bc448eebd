/*
 * Adds two always-shown toolbar items and forwards their clicks to a listener; update shows or
 * hides each item.
 */
package toolbarmenu

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import com.torlanix.web.R

interface ToolbarMenuListener {
    fun onActionClick()
    fun onCloseClick()
}

class ToolbarMenuController(activity: Activity, menu: Menu, listener: ToolbarMenuListener) {
    private val actionItem = menu.add(Menu.NONE, ACTION_ID, Menu.NONE, R.string.toolbar_action)
    private val closeItem = menu.add(Menu.NONE, CLOSE_ID, Menu.NONE, R.string.toolbar_close)

    init {
        actionItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // Returning true marks the click handled, so the activity's options item handling does not
        // also receive it.
        actionItem.setOnMenuItemClickListener { listener.onActionClick(); true }
        closeItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        closeItem.setOnMenuItemClickListener { listener.onCloseClick(); true }
    }

    fun update(actionVisible: Boolean, closeVisible: Boolean, animated: Boolean) {
        actionItem.isVisible = actionVisible
        closeItem.isVisible = closeVisible
    }

    companion object {
        /**
         * Fixed item IDs; other items in the same menu should not reuse 1 or 2.
         */
        const val ACTION_ID = 1
        const val CLOSE_ID = 2
    }
}
