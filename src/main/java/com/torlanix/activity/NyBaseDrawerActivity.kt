package com.torlanix.activity

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout

import com.torlanix.web.R

import drawer.DrawerMenuHandler

/** Base of the screens with a drawer; it stays locked closed until [setDrawerMenu] attaches one. */
open class NyBaseDrawerActivity : AppCompatActivity() {
    val actionBarHelper = ActionBarHelper()

    /** The view or null, as the platform gives it, so that callers that know the id is there need no check. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun setDrawerMenu(handler: DrawerMenuHandler) {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawerLayout.addDrawerListener(handler)
        handler.syncState()
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /** Shows the title in the action bar's custom view. */
    class ActionBarHelper {
        fun setTitle(title: String, activity: AppCompatActivity) {
            val actionBar = activity.supportActionBar ?: return
            val titleView = actionBar.customView as? TextView ?: TextView(activity).also { actionBar.customView = it }
            titleView.text = title
        }
    }
}
