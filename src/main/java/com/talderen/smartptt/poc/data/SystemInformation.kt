/*
 * Singleton UI state: whether the app is in the foreground, with a no-replay flow for observers,
 * and the current fragment as a String and optional Bundle.
 */
package com.talderen.smartptt.poc.data

import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class SystemInformation @Inject constructor() {
    val appIsForegroundFlow = MutableSharedFlow<Boolean>()
    var appIsForeground = false

    var currentFragment: Pair<String, Bundle?>? = null
}
