/*
 * Hides a bottom navigation view when the watched view gets shorter and shows it when the view
 * gets taller, leaving it alone at equal height; for example, a drop from 800 to 500 hides it.
 */
package webui

import android.app.Activity
import android.view.View

interface MenuActionHandler {
    fun onMenuAction()
}

class BottomNavigationLayoutListener(val activity: Activity, val bottomNavigationView: View) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val height = bottom - top
        val oldHeight = oldBottom - oldTop
        if (height < oldHeight) {
            bottomNavigationView.visibility = View.GONE
        } else if (height > oldHeight) {
            bottomNavigationView.visibility = View.VISIBLE
        }
    }
}
