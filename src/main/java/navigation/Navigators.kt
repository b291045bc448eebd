/*
 * Two navigators: one replaces the content of an activity's container with a fragment, and the
 * other starts a URL as a view-action route.
 */
package navigation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import router.Router

class FragmentNavigator {
    var fragment: Fragment? = null
    var containerId = 0

    fun navigate(activity: FragmentActivity) {
        // fragment must be set first, or the non-null assertion throws.
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment!!).commit()
    }
}

class UrlNavigator private constructor(val url: String) {
    fun open(context: Context?) = Router.createUriRoute(url, 0).navigate(context, null)

    companion object {
        fun forUrl(url: String) = UrlNavigator(url)
    }
}
