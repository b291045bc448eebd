/*
 * Web helpers: a back-press contract, a URL path substring check, and an installed-app check in
 * which null input or a failed package lookup means not installed.
 */
package webhelper

import android.content.Context
import android.net.Uri

interface BackPressHandler {
    fun handleBackPressed(): Boolean
}

object UrlMatcher {
    fun containsPath(url: String, path: String): Boolean = Uri.parse(url).path?.contains(path) == true
}

object AppInstalledChecker {
    fun isInstalled(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName == null) return false
        return runCatching { context.packageManager.getPackageInfo(packageName, 0) }.isSuccess
    }
}
