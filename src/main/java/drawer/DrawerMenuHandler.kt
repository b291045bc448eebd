/*
 * Drawer toggle for an activity whose layout holds drawer_layout and toolbar views, with
 * drawer_open and drawer_close descriptions.
 */
package drawer

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import com.torlanix.web.R

class DrawerMenuHandler(activity: AppCompatActivity) : ActionBarDrawerToggle(
    activity, activity.findViewById(R.id.drawer_layout), activity.findViewById(R.id.toolbar), R.string.drawer_open, R.string.drawer_close
)
