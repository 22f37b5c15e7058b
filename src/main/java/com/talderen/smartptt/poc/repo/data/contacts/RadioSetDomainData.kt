/*
 * Holds one radio subscriber's name, online and mute flags, channel number and type; only id can
 * be reassigned.
 */
package com.talderen.smartptt.poc.repo.data.contacts

import com.talderen.smartptt.poc.enums.server_objects.SubscriberType

data class RadioSetDomainData(
    var id: String,
    val name: String,
    val online: Boolean,
    val channelId: Int,
    val type: SubscriberType,
    val mute: Boolean
)
