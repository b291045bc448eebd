/*
 * Supplies an activity's intent extras as a Bundle on demand, throwing IllegalStateException when
 * either the intent or its extras are null.
 */
package com.torlanix.web

import android.app.Activity
import android.os.Bundle

class ActivityExtrasProvider(val activity: Activity) : () -> Bundle {
    override fun invoke(): Bundle {
        val extras = if (activity.intent != null) {
            activity.intent.extras ?: throw IllegalStateException("Activity $activity has null extras")
        } else {
            null
        }
        return extras
                ?: throw IllegalStateException("Activity $activity has null intent")
    }
}
