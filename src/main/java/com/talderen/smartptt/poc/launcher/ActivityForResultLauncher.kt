/*
 * Wraps the AndroidX activity-result API: a caller stores an Intent with request, then launches it
 * with checkResult and gets the ActivityResult in a one-shot callback. The activity is held
 * weakly.
 */
package com.talderen.smartptt.poc.launcher

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.lang.ref.WeakReference

class ActivityForResultLauncher(private val activityWeakReference: WeakReference<ComponentActivity>) {

    private var intent: Intent? = null
    private var resultCallback = fun(result: ActivityResult) {}
    /**
     * Registration runs at construction, so this launcher must be built before the activity is
     * STARTED, as AndroidX requires; an already-cleared activity leaves this null, and checkResult
     * then launches nothing.
     */
    private val resultCheck: ActivityResultLauncher<Intent>? = activityWeakReference.get()
        ?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (activityWeakReference.get() != null) {
                resultCallback.invoke(result)
                // Clearing both after delivery makes each request and checkResult pair one-shot.
                intent = null
                resultCallback = {}
            }
        }

    companion object {
        fun from(activity: ComponentActivity): ActivityForResultLauncher {
            return ActivityForResultLauncher(WeakReference(activity))
        }
    }

    fun checkResult(resultCallback: (ActivityResult) -> Unit) {
        if (activityWeakReference.get() != null) {
            this.resultCallback = resultCallback
            resultCheck?.launch(intent)
        }
    }

    fun request(intent: Intent): ActivityForResultLauncher {
        this.intent = intent
        return this
    }
}
