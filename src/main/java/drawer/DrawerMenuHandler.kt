package drawer

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity

import com.torlanix.web.R

/** The drawer's toggle on the toolbar of the activity's layout. */
class DrawerMenuHandler(activity: AppCompatActivity) : ActionBarDrawerToggle(
    activity, activity.findViewById(R.id.drawer_layout), activity.findViewById(R.id.toolbar), R.string.drawer_open, R.string.drawer_close
)
