/*
 * Pairs a sub-channel's name with its signaling mode as one immutable value.
 */
package com.talderen.smartptt.poc.repo.data.contacts

import com.talderen.smartptt.poc.enums.server_objects.SignalingModeTypes

data class SubChannelDomainData(val name: String, val signalingMode: SignalingModeTypes)
