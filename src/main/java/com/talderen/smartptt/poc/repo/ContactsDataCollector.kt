/*
 * Turns decoded websocket messages into contact domain data held by a ContactsRepository. Each
 * message passed to emit is converted with one of the repository's create or map methods and
 * merged with any cached entry of the same id. The result is then written into or removed from the
 * matching repository map and published as a pack on contactFlow. The cache maps and the muted id
 * set belong to the repository and are read and changed in place; the collector keeps no state of
 * its own. Messages of any other type are ignored.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.data.webscoket.data.crosspatch.CrossPatchBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.crosspatch.CrossPatchInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.dgna.DynamicGroupBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.dgna.DynamicGroupInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.AbonentInfoBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.ChannelInfoBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.ServerInitializationResponseDto
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchStatus
import com.talderen.smartptt.poc.enums.dgna.DynamicGroupStatus
import com.talderen.smartptt.poc.enums.dgna.DynamicGroupSubscriberStatus
import com.talderen.smartptt.poc.enums.server_objects.ChannelCapabilities
import com.talderen.smartptt.poc.enums.server_objects.SignalingModeTypes
import com.talderen.smartptt.poc.enums.server_objects.SubscriberInfoChangedReasons
import com.talderen.smartptt.poc.repo.data.contacts.ChannelDomainData
import com.talderen.smartptt.poc.repo.data.contacts.CrosspatchDomainData
import com.talderen.smartptt.poc.repo.data.contacts.CrosspatchDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainData
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainData
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.RadioGroupDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.RadioSetDomainData
import com.talderen.smartptt.poc.repo.data.contacts.RadioSetDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.RadioGroupDomainData
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for decoded server messages. Only the message's runtime type picks a branch, and
 * each branch returns after at most one pack emission, except the server initialization branch,
 * which emits three.
 */
class ContactsDataCollector<T>(private val repository: ContactsRepository) : FlowCollector<IJsonSerializable> {

    override suspend fun emit(value: IJsonSerializable) {
        // Throws CancellationException when the collecting coroutine is cancelled, so a cancelled
        // collector neither changes a cache nor emits.
        coroutineContext.ensureActive()

        when(value) {
            is ServerInitializationResponseDto -> {
                // Emits one empty pack each for mobiles, radio sets and radio groups. The
                // repository's cache maps are not cleared by this branch.
                repository.contactFlow.emit(MobileDomainDataPack(emptyMap()))

                repository.contactFlow.emit(RadioSetDomainDataPack(emptyMap()))

                repository.contactFlow.emit(RadioGroupDomainDataPack(emptyMap()))
                return
            }
            is AbonentInfoBroadcastDto -> {
                // Ids that contain "dmr" in any letter case go to the radio set branch below. An
                // id equal to the connected user's id that has no "dmr" matches neither branch, so
                // nothing is cached or emitted for it.
                if (!(value.abonentId.contains("dmr", true) || value.abonentId == repository.connectionInstance.userId)) {
                    val mute = repository.mutedContactsIdSet.contains(value.abonentId)
                    var mobiDomData = repository.createMobileDomainData(value, mute)

                    // When an entry is cached, merge keeps its mute flag over the one just read
                    // from mutedContactsIdSet.
                    repository.mobileDomainDataMap[mobiDomData.id]?.let { old ->
                        mobiDomData = merge(mobiDomData, old)
                    }

                    // The pack is built before the cache changes, so an entry that is being
                    // removed is still emitted once with its data.
                    val contactPack = MobileDomainDataPack(mapOf(mobiDomData.id to mobiDomData))

                    // Only the REMOVED reason deletes the entry; any other reason inserts it or
                    // replaces the cached one.
                    if (value.reason == SubscriberInfoChangedReasons.REMOVED) {
                        repository.mobileDomainDataMap.remove(mobiDomData.id)
                    } else {
                        repository.mobileDomainDataMap[mobiDomData.id] = mobiDomData
                    }

                    repository.contactFlow.emit(contactPack)
                    return
                }
                // Same steps as the mobile branch, but applied to the radio set map and pack type.
                if (value.abonentId.contains("dmr", true)) {
                    val mute = repository.mutedContactsIdSet.contains(value.abonentId)
                    var radioSetData = repository.createRadioSetDomainData(value, mute)

                    repository.radioSetDomainDataMap[radioSetData.id]?.let {old ->
                        radioSetData = merge(radioSetData, old)
                    }

                    val radioSetPack = RadioSetDomainDataPack(mapOf(radioSetData.id to radioSetData))

                    if (value.reason == SubscriberInfoChangedReasons.REMOVED) {
                        repository.radioSetDomainDataMap.remove(radioSetData.id)
                    } else {
                        repository.radioSetDomainDataMap[radioSetData.id] = radioSetData
                    }

                    repository.contactFlow.emit(radioSetPack)
                }
                return
            }
            is ChannelInfoBroadcastDto -> {
                // The channel itself is always cached, whichever group kind follows. Its active
                // flag falls back to the cached value when the broadcast leaves it null.
                var domainData = repository.mapChannelInfoBroadcastDtoToDomainData(value)

                repository.channelDomainDataMap[domainData.id]?.let { old ->
                    domainData = merge(domainData, old)
                }

                repository.channelDomainDataMap[domainData.id] = domainData

                // Channels without INTERCOM_SUPPORT yield radio groups. Channels that support
                // intercom yield dynamic groups instead.
                if (!value.capabilities.contains(ChannelCapabilities.INTERCOM_SUPPORT)) {

                    // Keep only the groups whose id is prefixed with the current channel's signaling mode
                    val mutedGroups = value.groups
                        .filter {
                            // With an empty channel list or an index outside it, every group is
                            // dropped.
                            if (value.channel >= 0 && value.channel < value.channels.size) {
                                // For the five listed modes, a group is kept only if its id starts
                                // with the mode's value string. Any other mode keeps every group.
                                when (value.channels[value.channel].signalingMode) {
                                    SignalingModeTypes.ANALOG,
                                    SignalingModeTypes.MDC,
                                    SignalingModeTypes.DMR,
                                    SignalingModeTypes.V_TONE,
                                    SignalingModeTypes.P_25 -> it.id.startsWith(value.channels[value.channel].signalingMode.value)
                                    else -> true
                                }
                            } else false
                        }
                        .map {groupInfo ->
                            val mute = repository.mutedContactsIdSet.contains(groupInfo.id)
                            // The mute state comes from mutedContactsIdSet and is then replaced by
                            // the cached entry's flag in the next map step.
                            repository.createRadioGroupDomainData(value, groupInfo, mute)
                        }
                        .map{ domDat ->
                            repository.radioGroupDomainDataMap[domDat.id]?.let {old ->
                                merge(domDat, old)
                            } ?: domDat
                        }.associateBy { it.id }

                    // putAll adds or replaces entries but never drops radio groups missing from
                    // this broadcast. The emitted pack holds only the groups that passed the
                    // filter.
                    repository.radioGroupDomainDataMap.putAll(mutedGroups)
                    repository.contactFlow.emit(RadioGroupDomainDataPack(mutedGroups))

                } else {

                    // All listed groups are converted here, with no signaling-mode filter.
                    val muteDgna = value.groups
                        .map{groupInfo ->
                            val mute = repository.mutedContactsIdSet.contains(groupInfo.id)
                            repository.createDynamicGroupDomainData(value, groupInfo, mute)
                        }

                    // Stale dynamic groups of this channel are pruned before merging, so its groups
                    // missing from this channel broadcast leave the map. Groups of other channels
                    // are kept.
                    val listedDgnaIds = muteDgna.map{it.id}
                    // Removing through the values view deletes the matching entries from the map
                    // itself.
                    repository.dynamicGroupDomainDataMap.values.removeAll { it.channelId == domainData.id && it.id !in listedDgnaIds }

                    val mutedGroups = muteDgna
                        .map{ domDat ->
                            repository.dynamicGroupDomainDataMap[domDat.id]?.let {old ->
                                merge(domDat, old)
                            } ?: domDat
                        }.associateBy { it.id }

                    // Only an ACTIVE group in which the connected user is listed with a status
                    // other than REMOVED is cached. A group with null subscribers, or one missing
                    // the user, fails the test. The pack below still carries every merged group.
                    repository.dynamicGroupDomainDataMap.putAll(mutedGroups.filter {
                        (it.value.status == DynamicGroupStatus.ACTIVE) && (it.value.subscribers?.get(repository.connectionInstance.userId)?.let{stat -> stat != DynamicGroupSubscriberStatus.REMOVED} ?: false)
                    })
                    repository.contactFlow.emit(DynamicGroupDomainDataPack(mutedGroups))
                }

                return
            }
            is DynamicGroupBroadcastDto -> {
                val mute = repository.mutedContactsIdSet.contains(value.id)
                val oldData = repository.dynamicGroupDomainDataMap[value.id]
                // The previous entry is handed to the factory and also merged afterwards. For
                // example, a broadcast with null status and a cached ACTIVE entry ends up ACTIVE.
                var domainData = repository.createDynamicGroupDomainData(oldData, value, mute)

                oldData?.let {old ->
                    domainData = merge(domainData, old)
                }

                // Uses the same membership test as the channel branch. Example: an ACTIVE group
                // where the user's status is REMOVED is deleted from the cache but still emitted
                // below.
                if ((domainData.status == DynamicGroupStatus.ACTIVE) && (domainData.subscribers?.get(repository.connectionInstance.userId)?.let{stat -> stat != DynamicGroupSubscriberStatus.REMOVED} ?: false)) {
                    repository.dynamicGroupDomainDataMap[domainData.id] = domainData
                } else {
                    repository.dynamicGroupDomainDataMap.remove(domainData.id)
                }

                repository.contactFlow.emit(DynamicGroupDomainDataPack(mapOf(domainData.id to domainData)))
                return
            }
            is DynamicGroupInitializationResponseDto -> {
                // Same convert, merge and filtered putAll steps as the dynamic group part of the
                // channel branch. It prunes nothing beforehand.
                val mutedGroups = value.groups // value to domain data
                    .map { domainData ->
                        val mute = repository.mutedContactsIdSet.contains(domainData.id)
                        repository.createDynamicGroupDomainData(domainData, mute)
                    }
                    .map { domainData -> // find and possibly merge with old ones
                        repository.dynamicGroupDomainDataMap[domainData.id]?.let {old ->
                            merge(domainData, old)
                        } ?: domainData
                    }.associateBy { it.id }

                repository.dynamicGroupDomainDataMap.putAll(mutedGroups.filter {
                    (it.value.status == DynamicGroupStatus.ACTIVE) && (it.value.subscribers?.get(repository.connectionInstance.userId)?.let{stat -> stat != DynamicGroupSubscriberStatus.REMOVED} ?: false)
                })

                repository.contactFlow.emit(DynamicGroupDomainDataPack(mutedGroups))
                return
            }
            is CrossPatchBroadcastDto -> {
                // Crosspatches are keyed by crossPatchId, and the mute lookup uses that same id.
                val mute = repository.mutedContactsIdSet.contains(value.crossPatchId)
                val oldData = repository.crosspatchDomainDataMap[value.crossPatchId]
                var domainData = repository.createCrosspatchDomainData(oldData, value, mute)

                oldData?.let { old ->
                    domainData = merge(domainData, old)
                }

                val crosspatchPack = CrosspatchDomainDataPack(mapOf(domainData.id to domainData))

                // A status of null after the merge counts as not ACTIVE, so the entry is removed;
                // the pack is emitted either way.
                if (domainData.status == CrossPatchStatus.ACTIVE) {
                    repository.crosspatchDomainDataMap[domainData.id] = domainData
                } else {
                    repository.crosspatchDomainDataMap.remove(domainData.id)
                }

                repository.contactFlow.emit(crosspatchPack)
                return
            }
            is CrossPatchInitializationResponseDto -> {
                // Inactive crosspatches are dropped before conversion. mapNotNull then skips any
                // for which the factory returns null.
                val mutedCrosspatches = value.crossPatches
                    .filter { it.status == CrossPatchStatus.ACTIVE }
                    .mapNotNull {
                        val mute = repository.mutedContactsIdSet.contains(it.crossPatchId)
                        repository.createCrosspatchDomainData(it, mute)
                    }
                    .map { domainData -> // find and possibly merge with old ones
                        repository.crosspatchDomainDataMap[domainData.id]?.let { old ->
                            merge(domainData, old)
                        } ?: domainData
                    }.associateBy { it.id }

                // putAll only adds or replaces entries; cached crosspatches absent from this
                // response stay in the map.
                repository.crosspatchDomainDataMap.putAll(mutedCrosspatches)
                repository.contactFlow.emit(CrosspatchDomainDataPack(mutedCrosspatches))
                return
            }
            else -> return
        }

    }
}

/**
 * Fresh data with what the message does not carry taken from the cached entry: the fields it left
 * null and the mute flag, which is changed locally.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> merge(new: T, old: T): T = when {
    // Types are checked at run time. When the two values are of different types or of an unlisted
    // type, new is returned unchanged, so the unchecked cast to T holds in every branch. The three
    // contact kinds take only mute from the cache.
    new is MobileDomainData && old is MobileDomainData -> new.copy(mute = old.mute)
    new is RadioSetDomainData && old is RadioSetDomainData -> new.copy(mute = old.mute)
    new is RadioGroupDomainData && old is RadioGroupDomainData -> new.copy(mute = old.mute)
    // ChannelDomainData takes nothing from the cache except a null active flag, and its mute is
    // not carried over.
    new is ChannelDomainData && old is ChannelDomainData -> new.copy(active = new.active ?: old.active)
    // Each nullable field falls back to the cached value only when the new one is null. Example:
    // new status null with old ACTIVE gives ACTIVE, while new INACTIVE wins over old ACTIVE.
    new is DynamicGroupDomainData && old is DynamicGroupDomainData -> new.copy(
        channelId = new.channelId ?: old.channelId,
        channelName = new.channelName ?: old.channelName,
        status = new.status ?: old.status,
        subscribers = new.subscribers ?: old.subscribers,
        mute = old.mute
    )
    // As with dynamic groups, status, ownerId and clientId fall back to the cached values only
    // when null, and mute always comes from the cache.
    new is CrosspatchDomainData && old is CrosspatchDomainData -> new.copy(
        status = new.status ?: old.status,
        ownerId = new.ownerId ?: old.ownerId,
        clientId = new.clientId ?: old.clientId,
        mute = old.mute
    )
    else -> new
} as T
