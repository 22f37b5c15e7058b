/*
 * Models runtime permissions as a sealed set of singleton objects, each holding the manifest
 * permission strings it covers in permissions. Callers ask an object whether it is granted,
 * whether a rationale should be shown, or whether the user has reached the never-ask state. The
 * base isGranted requires every listed string, and several objects override it for version-based
 * or either-or rules. The companion maps a single permission string back to its grouping object.
 */
package com.talderen.smartptt.poc.launcher.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

sealed class Permission constructor(
    vararg val permissions: String,
) {
    /**
     * Below Android 13 both write and read must be granted; from 13 on it returns true without any
     * check.
     */
    object Storage : Permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE) {
        override fun isGranted(context: Context): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                val permission1Granted = ContextCompat.checkSelfPermission(
                    context,
                    permissions[0]
                ) == PackageManager.PERMISSION_GRANTED

                val permission2Granted = ContextCompat.checkSelfPermission(
                    context,
                    permissions[1]
                ) == PackageManager.PERMISSION_GRANTED

                return permission1Granted && permission2Granted
            }
            return true
        }
    }

    /**
     * Either fine or coarse is enough: with only coarse granted, false || true gives true.
     */
    object Location : Permission(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION) {
        override fun isGranted(context: Context): Boolean {
            val permission1Granted = ContextCompat.checkSelfPermission(
                context,
                permissions[0]
            ) == PackageManager.PERMISSION_GRANTED

            val permission2Granted = ContextCompat.checkSelfPermission(
                context,
                permissions[1]
            ) == PackageManager.PERMISSION_GRANTED

            return permission1Granted || permission2Granted
        }
    }

    /**
     * permissions[0] is the storage entry that the shared helper skips from Android 13 on, so only
     * the camera check remains there.
     */
    object Camera : Permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA) {
        override fun isGranted(context: Context): Boolean = isStorageBelowTiramisuAndSecondGranted(context)
    }

    /**
     * Uses the base isGranted, which requires its one permission.
     */
    object RecordAudio : Permission(android.Manifest.permission.RECORD_AUDIO)

    object BluetoothConnect : Permission(android.Manifest.permission.BLUETOOTH_CONNECT)

    /**
     * Android 13 and above short-circuits to true before the check runs.
     */
    object WriteExternalStorage : Permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) {
        override fun isGranted(context: Context): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, permissions[0]) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * The reverse of WriteExternalStorage: below Android 13 it counts as granted, and only from 13
     * on is the permission checked.
     */
    object PostNotifications : Permission(android.Manifest.permission.POST_NOTIFICATIONS) {
        override fun isGranted(context: Context): Boolean {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, permissions[0]) == PackageManager.PERMISSION_GRANTED
        }
    }

    object IgnoreBatteryOptimizations :
        Permission(android.Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)

    object MandatoryForFeatureOne : Permission(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.ACCESS_FINE_LOCATION
    ) {
        // The storage half only matters below Android 13; fine location is always required.
        override fun isGranted(context: Context): Boolean = isStorageBelowTiramisuAndSecondGranted(context)
    }

    // permissions[0] is a storage permission, which counts as granted from Android 13 on;
    // permissions[1] must always be granted.
    protected fun isStorageBelowTiramisuAndSecondGranted(context: Context): Boolean {
        // The || short-circuits, so on Android 13 and above checkSelfPermission is not called for
        // permissions[0].
        val permission1Granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, permissions[0]) == PackageManager.PERMISSION_GRANTED
        val permission2Granted = ContextCompat.checkSelfPermission(
            context,
            permissions[1]
        ) == PackageManager.PERMISSION_GRANTED
        return permission1Granted && permission2Granted
    }

    // True when not all permissions are granted and no rationale would be shown anymore.
    fun neverAsk(activity: ComponentActivity): Boolean {
        val permissionsGranted = permissions.all {
            ContextCompat.checkSelfPermission(
                activity,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

        val shouldShowRequestPermissionRationale = permissions.any {
            activity.shouldShowRequestPermissionRationale(it)
        }

        // Example: nothing granted and no rationale gives !(false || false) = true; if any
        // permission still wants a rationale, the result is false. Unlike isGranted, this uses the
        // plain all-granted check, so overrides such as Location's either-or rule are not
        // consulted.
        return !(permissionsGranted || shouldShowRequestPermissionRationale)
    }

    open fun isGranted(context: Context): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Any single permission asking for a rationale is enough to return true.
     */
    fun shouldShowRational(activity: ComponentActivity): Boolean {
        return permissions.any {
            activity.shouldShowRequestPermissionRationale(it)
        }
    }

    companion object {
        /**
         * Only camera, the two location strings and the two storage strings map to an object;
         * WRITE_EXTERNAL_STORAGE resolves to Storage, not WriteExternalStorage, and any other
         * string throws IllegalArgumentException.
         */
        fun from(permission: String): Permission {
            return when (permission) {
                android.Manifest.permission.CAMERA -> Camera
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                -> Location

                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                -> Storage

                else -> throw IllegalArgumentException("Unknown permission: $permission")
            }
        }
    }
}
