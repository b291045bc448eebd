/*
 * Base activity that keeps its drawer locked closed until a drawer toggle is attached, and sets
 * action bar titles through a helper.
 */
package com.torlanix.activity

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.torlanix.web.R
import drawer.DrawerMenuHandler

open class NyBaseDrawerActivity : AppCompatActivity() {
    val actionBarHelper = ActionBarHelper()

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Every layout set here must contain drawer_layout, or the non-null assertion throws.
        findViewById<DrawerLayout>(R.id.drawer_layout)!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun setDrawerMenu(handler: DrawerMenuHandler) {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        drawerLayout.addDrawerListener(handler)
        handler.syncState()
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    class ActionBarHelper {
        fun setTitle(title: String, activity: AppCompatActivity) {
            val actionBar = activity.supportActionBar ?: return
            // Reuses a TextView custom view if one is set, so repeated titles update one view;
            // with no action bar the call does nothing.
            val titleView = actionBar.customView as? TextView ?: TextView(activity).also { actionBar.customView = it }
            titleView.text = title
        }
    }
}
