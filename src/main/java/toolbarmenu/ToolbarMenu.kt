package toolbarmenu

import android.app.Activity
import android.view.Menu
import android.view.MenuItem

import com.torlanix.web.R

interface ToolbarMenuListener {
    fun onActionClick()
    fun onCloseClick()
}

/** Adds the action and close items to [menu]; their clicks go to [listener]. */
class ToolbarMenuController(activity: Activity, menu: Menu, listener: ToolbarMenuListener) {
    private val actionItem = add(menu, ACTION_ID, activity.getString(R.string.toolbar_action)) { listener.onActionClick() }
    private val closeItem = add(menu, CLOSE_ID, activity.getString(R.string.toolbar_close)) { listener.onCloseClick() }

    private fun add(menu: Menu, id: Int, title: String, onClick: () -> Unit): MenuItem {
        val item = menu.add(Menu.NONE, id, Menu.NONE, title)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item.setOnMenuItemClickListener { onClick(); true }
        return item
    }

    /** Menu items show and hide at once, so [animated] changes nothing. */
    fun update(actionVisible: Boolean, closeVisible: Boolean, animated: Boolean) {
        actionItem.isVisible = actionVisible
        closeItem.isVisible = closeVisible
    }

    companion object {
        const val ACTION_ID = 1
        const val CLOSE_ID = 2
    }
}
