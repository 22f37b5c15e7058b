/*
 * Immutable channel record holding subchannels, channel capabilities and group capabilities keyed
 * by string.
 */
package com.talderen.smartptt.poc.repo.data.contacts

import com.talderen.smartptt.poc.enums.server_objects.ChannelCapabilities
import com.talderen.smartptt.poc.enums.server_objects.GroupCapabilities

/**
 * active is nullable, and activeSubChannelId is a bare Int that nothing here checks against
 * subChannels.
 */
data class ChannelDomainData(
    val id: Int,
    val systemId: Int,
    val subscriberId: String,
    val name: String,
    val active: Boolean?,
    val capabilities: List<ChannelCapabilities>,
    val subChannels: List<SubChannelDomainData>,
    val activeSubChannelId: Int,
    val groupsCapability: Map<String, List<GroupCapabilities>>

)
