/*
 * Compile-time alias for the mark-all-read done string resource.
 */
package v1

import com.torlanix.web.R

object StringRes {
    const val notify_mark_all_read_done = R.string.notify_mark_all_read_done
}
