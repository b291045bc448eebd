package webhelper

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

interface BackPressHandler {
    /** False when the page does not handle Back. */
    fun handleBackPressed(): Boolean
}

object UrlMatcher {
    fun containsPath(url: String, path: String): Boolean = Uri.parse(url).path?.contains(path) == true
}

object AppInstalledChecker {
    fun isInstalled(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName == null) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
