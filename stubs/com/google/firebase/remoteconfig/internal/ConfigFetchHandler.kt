// Stand-in for Firebase Remote Config's ConfigFetchHandler.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Date

class ConfigFetchHandler {
    companion object {
        fun a(handler: ConfigFetchHandler, fetchTask: Task<*>, secondTask: Task<*>, date: Date, task: Task<*>): Task<Date> {
            val failed = listOf(fetchTask, secondTask).firstOrNull { !it.isSuccessful } ?: return Tasks.forResult(date)
            return Tasks.forException(failed.exception!!)
        }
    }
}
