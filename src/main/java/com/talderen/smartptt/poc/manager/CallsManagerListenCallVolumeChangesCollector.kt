package com.talderen.smartptt.poc.manager

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun CallsManager.listenCallVolumeChanges() {
    profileRepository.getCurrentProfileSettingsSoundFlow().onEach {
        // Null sound data clears both volumes to null.
        incomingCallVolume = it?.incomingCallVolume
        outgoingCallVolume = it?.outgoingCallVolume
    }.launchIn(scope)
}
