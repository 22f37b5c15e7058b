/*
 * Gathers runtime permissions and callbacks through chained builder calls, then checks them
 * against a weakly held activity. If any permission is missing, it launches the system
 * multi-permission request. The result handler sorts the outcome into granted, denied or
 * never-ask-again and fires the matching callbacks. It can also show a dialog that opens the app's
 * settings page. All pending permissions and callbacks are cleared after each outcome, so the
 * builder calls must be repeated before every check.
 */
package com.talderen.smartptt.poc.launcher.permissions

import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.lang.ref.WeakReference

/**
 * Used to handle permission requests, using the activity result API.
 */
class PermissionLauncher(private val activityWeakReference: WeakReference<ComponentActivity>) {

    private val requiredPermissions = mutableListOf<Permission>()
    /**
     * Registration runs during construction, and AndroidX requires it before the activity reaches
     * STARTED, so the launcher should be created early, such as in onCreate. If the activity is
     * already gone here, this stays null and checkPermission launches nothing.
     */
    private val permissionCheck: ActivityResultLauncher<Array<String>>? = activityWeakReference.get()
        ?.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The handler ignores this map and re-queries each Permission against the activity
            // instead.
            handlePermissionResult(it)
        }

    @StringRes
    private var neverAskTitleRes: Int? = null

    @StringRes
    private var neverAskMsgRes: Int? = null

    private var grantedCallback: () -> Unit = {}
    private var deniedCallback: () -> Unit = {}
    private var neverAskCallback: () -> Unit = {}
    private var detailedCallback: (Map<Permission, Boolean>) -> Unit = {}

    /**
     * Runs after every outcome so a reused launcher starts with no permissions, no dialog texts
     * and no-op callbacks.
     */
    private fun cleanUp() {
        requiredPermissions.clear()
        neverAskTitleRes = null
        neverAskMsgRes = null
        grantedCallback = {}
        detailedCallback = {}
        deniedCallback = {}
        neverAskCallback = {}

    }

    /**
     * A Permission can stand for several platform permission strings, so they are flattened in
     * request order.
     */
    private fun getPermissionStrArray(): Array<String> {
        return requiredPermissions
            .flatMap { it.permissions.toList() }
            .toTypedArray()
    }

    private fun handlePermissionResult(map: Map<String, Boolean>) {
        val activity = activityWeakReference.get() ?: return
        val granted = requiredPermissions.all { it.isGranted(activity) }
        val shouldShowRationale = requiredPermissions.any { it.shouldShowRational(activity) }
        // For example, a permission that stays denied with no rationale gives granted false and
        // rationale false, so neverAskAgain is true. If any permission still wants a rationale,
        // only the denied path runs.
        val neverAskAgain = !(granted || shouldShowRationale)

        // Handles the detailed callback
        detailedCallback(requiredPermissions.associateWith { it.isGranted(activity) })

        // Handles the granted and denied callback
        if (!neverAskAgain && granted) {
            grantedCallback()
        }
        if (!neverAskAgain && !granted) {
            deniedCallback()
        }

        // Not granted and no rationale to show: the never ask again callback will be called
        if (neverAskAgain) {
            neverAskCallback()
        }

        // If the never ask again title and message are set, the dialog will be shown
        if (neverAskAgain && neverAskTitleRes != null && neverAskMsgRes != null) {
            // Both texts were checked just above, but mutable properties cannot be smart-cast,
            // hence the elvis throws.
            MaterialAlertDialogBuilder(activity)
                .setTitle(neverAskTitleRes ?: throw IllegalStateException("neverAskTitleRes can not be null"))
                .setMessage(neverAskMsgRes ?: throw IllegalStateException("neverAskMsgRes can not br null"))
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.cancel()
                }
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package URI points the details screen at this app's own settings.
                    val uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    activity.startActivity(intent)
                }
                .create()
                .show()
        }

        // Resets the requested permissions and callbacks
        cleanUp()
    }

    /**
     * Checks if granted, if not requests permission
     */
    fun checkPermission(granted: (() -> Unit)? = null) {
        // If activity died, return
        val activity = activityWeakReference.get() ?: return

        // A lambda passed here replaces one set through grantedCallback(); passing null keeps the
        // existing one.
        granted?.let {
            grantedCallback = granted
        }

        // Checks if all permissions are granted
        val isGranted = requiredPermissions
            .all { it.isGranted(activity) }

        // If granted, call granted callback
        if (isGranted) {
            // On this path no system dialog appears, the denied and never-ask callbacks are
            // skipped, and the detailed callback reports every permission as true.
            grantedCallback()
            detailedCallback(requiredPermissions.associateWith { true })
            cleanUp()
        } else {
            // If not granted, request permission
            permissionCheck?.launch(getPermissionStrArray())
        }
    }

    /**
     * Adds permissions to be checked
     */
    fun request(vararg permission: Permission): PermissionLauncher {
        // Permissions accumulate across calls until cleanUp, and duplicates are kept.
        requiredPermissions.addAll(permission)
        return this
    }

    fun request(permissionList: List<Permission>): PermissionLauncher {
        requiredPermissions.addAll(permissionList)
        return this
    }

    fun deniedCallback(denied: () -> Unit) : PermissionLauncher {
        deniedCallback = denied
        return this
    }

    /**
     * Will callback each requested permission with its result
     */
    fun detailedCallback(detailed: (Map<Permission, Boolean>) -> Unit) : PermissionLauncher {
        detailedCallback = detailed
        return this
    }

    fun grantedCallback(granted: () -> Unit)  : PermissionLauncher{
        grantedCallback = granted
        return this
    }

    fun neverAskCallback(neverAsk: () -> Unit)  : PermissionLauncher{
        neverAskCallback = neverAsk
        return this
    }

    fun neverAskMessage(@StringRes msgRes: Int)  : PermissionLauncher{
        neverAskMsgRes = msgRes
        return this
    }

    fun neverAskTitle(@StringRes titleRes: Int)  : PermissionLauncher{
        neverAskTitleRes = titleRes
        return this
    }

    companion object {
        /**
         * The activity is wrapped in a WeakReference so the launcher does not keep it alive after
         * it is destroyed.
         */
        @MainThread
        fun from(activity: ComponentActivity): PermissionLauncher {
            return PermissionLauncher(WeakReference(activity))
        }
    }
}
