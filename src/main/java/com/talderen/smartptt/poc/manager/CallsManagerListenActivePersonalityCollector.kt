/*
 * Every active-personality emission sets the selected contact to that personality's default
 * contact, or null.
 */
package com.talderen.smartptt.poc.manager

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun CallsManager.listenActivePersonality() = personalityRepository.activePersonalityFlow.onEach {
    setSelectedContactId(it?.defaultContact)
}.launchIn(scope)
