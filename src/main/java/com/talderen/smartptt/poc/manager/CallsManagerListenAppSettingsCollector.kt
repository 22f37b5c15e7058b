/*
 * Mirrors the current profile's togglePtt setting into toggleBtn, or null when no settings are
 * emitted.
 */
package com.talderen.smartptt.poc.manager

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun CallsManager.listenAppSettings() {
    profileRepository.getCurrentProfileSettingsAppFlow().onEach {
        toggleBtn = it?.togglePtt
    }.launchIn(scope)

}
