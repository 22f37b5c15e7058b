/*
 * Keeps in-memory caches of the contacts known from the websocket server, each keyed by id: mobile
 * subscribers, radio sets, radio groups, dynamic groups and crosspatches, plus channels keyed by
 * number. The cached data answers lookups, contact type checks, subscription queries and
 * subscriber breakdowns, and works out which related contacts follow when one contact is muted or
 * unmuted. Construction launches three listeners on one main-thread scope: one for connection
 * state, one for core connection responses, and one for the merged contact broadcast and
 * initialization flows. Each listener's collector is given this repository and works with its maps
 * and its internal factory helpers. Update requests for crosspatches and dynamic groups are sent
 * straight through the websocket API and do not change the caches.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState
import com.talderen.smartptt.poc.data.database.RoomDb
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi
import com.talderen.smartptt.poc.data.webscoket.data.crosspatch.CrossPatchBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.crosspatch.CrossPatchUpdateRequestDto
import com.talderen.smartptt.poc.data.webscoket.data.dgna.DynamicGroupBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.dgna.DynamicGroupUpdateRequestDto
import com.talderen.smartptt.poc.data.webscoket.data.dgna.DynamicGroupUpdateResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.AbonentInfoBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.ChannelDto
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.ChannelInfoBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.GroupDto
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchResourceStatus
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchStatus
import com.talderen.smartptt.poc.enums.dgna.DynamicGroupStatus
import com.talderen.smartptt.poc.enums.dgna.DynamicGroupSubscriberStatus
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.repo.data.contacts.ChannelDomainData
import com.talderen.smartptt.poc.repo.data.contacts.ContactInfoDomainData
import com.talderen.smartptt.poc.repo.data.contacts.CrosspatchDomainData
import com.talderen.smartptt.poc.repo.data.contacts.CrosspatchSubscribersInfoDomainData
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainData
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupSubscribersInfoDomainData
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainData
import com.talderen.smartptt.poc.repo.data.contacts.RadioGroupDomainData
import com.talderen.smartptt.poc.repo.data.contacts.RadioSetDomainData
import com.talderen.smartptt.poc.repo.data.contacts.SubChannelDomainData
import com.talderen.smartptt.poc.repo.data.dynamicgroup.DynamicGroupUpdateResponseDomainData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge

/**
 * A singleton, so each injection graph shares one set of caches and one set of listeners, and the
 * init block starts those listeners once, at construction.
 */
@Singleton
class ContactsRepository @Inject constructor(
    internal val connectionInstance: ConnectionInstance,
    private val webSocketApi: WebSocketApi,
    internal val roomDb: RoomDb,
) {
    /**
     * Created with no replay and no buffer, so emit suspends until every subscriber has taken the
     * value, and a value emitted while nobody is subscribed is lost.
     */
    val contactFlow = MutableSharedFlow<Any>()

    /**
     * Uses a plain Job rather than a supervisor job, so an uncaught exception in any launched
     * coroutine cancels the shared Job and with it every other listener. Map reads and writes
     * launched here run on the main thread.
     */
    private val contactsRepoScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Keyed by Int, unlike the contact maps. It is left out of getAllContactIds, the contact
     * lookups and clearCachedData.
     */
    val channelDomainDataMap: MutableMap<Int, ChannelDomainData> = mutableMapOf()
    /**
     * A contact id is looked up in these maps in a fixed order: mobile, radio set, radio group,
     * dynamic group, crosspatch. If an id sits in more than one map, the earliest map in that
     * order wins.
     */
    val mobileDomainDataMap: MutableMap<String, MobileDomainData> = mutableMapOf()
    val radioSetDomainDataMap: MutableMap<String, RadioSetDomainData> = mutableMapOf()
    val radioGroupDomainDataMap: MutableMap<String, RadioGroupDomainData> = mutableMapOf()
    val dynamicGroupDomainDataMap: MutableMap<String, DynamicGroupDomainData> =
        mutableMapOf()
    val crosspatchDomainDataMap: MutableMap<String, CrosspatchDomainData> = mutableMapOf()

    /**
     * Replaced as a whole rather than changed in place, and reset to empty whenever the caches are
     * cleared.
     */
    internal var mutedContactsIdSet: Set<String> = setOf()

    /**
     * Adding key sets with + builds a set union, so an id found in two maps is listed once. The
     * list keeps the order of the maps, mobile ids first. Channels are not included.
     */
    fun getAllContactIds(): List<String> {
        return (
                mobileDomainDataMap.keys +
                        radioSetDomainDataMap.keys +
                        radioGroupDomainDataMap.keys +
                        dynamicGroupDomainDataMap.keys +
                        crosspatchDomainDataMap.keys
                ).toList()
    }

    /**
     * Returns the raw domain object as Any. Callers must check its type, as isContactMuted does,
     * and get null for unknown ids and for channel ids.
     */
    fun getContactDomainData(contactId: String): Any? {
        return mobileDomainDataMap[contactId]
            ?: radioSetDomainDataMap[contactId]
            ?: radioGroupDomainDataMap[contactId]
            ?: dynamicGroupDomainDataMap[contactId]
            ?: crosspatchDomainDataMap[contactId]
    }

    /**
     * For a mobile id, lists the active dynamic groups that hold it as a subscriber not marked
     * REMOVED. For a radio or dynamic group id, lists the active crosspatches that hold it as a
     * resource not marked REMOVED. Radio sets, crosspatches and unknown ids get an empty list.
     * Example: mobile M is listed in active group D1 as ACTIVE, in inactive D2, and in active D3
     * as REMOVED; the result is [D1].
     */
    fun getContactSubscriptions(contactId: String): List<String> {
        val mobileDomainData = mobileDomainDataMap[contactId]
        if (mobileDomainData != null) {
            return dynamicGroupDomainDataMap.filter {
                // The containsKey check is required because get on a missing id returns null.
                // Since null differs from REMOVED, the status test alone would let every group
                // that lacks the id through. Dynamic groups with null subscribers never match.
                it.value.status == DynamicGroupStatus.ACTIVE &&
                        it.value.subscribers?.containsKey(contactId) == true &&
                        it.value.subscribers?.get(contactId) != DynamicGroupSubscriberStatus.REMOVED
            }.keys.toList()
        }
        // Reached only when the id is not a mobile, so an id cached both as a mobile and as a
        // group only gets its dynamic group subscriptions.
        val groupDomainData = radioGroupDomainDataMap[contactId]
            ?: dynamicGroupDomainDataMap[contactId]
        if (groupDomainData != null) {
            return crosspatchDomainDataMap.filter {
                it.value.status == CrossPatchStatus.ACTIVE &&
                        it.value.resources.containsKey(contactId) &&
                        it.value.resources[contactId] != CrossPatchResourceStatus.REMOVED
            }.keys.toList()
        }
        return listOf()
    }

    /**
     * The branches follow the same map order as getContactDomainData. Only mobiles and radio sets
     * carry a real online flag; all three group kinds are always reported offline. Unknown ids
     * return null.
     */
    fun getContactInfoDomainData(contactId: String): ContactInfoDomainData? {
        val mobileDomainData = mobileDomainDataMap[contactId]
        val radioSetDomainData = radioSetDomainDataMap[contactId]
        val radioGroupDomainData = radioGroupDomainDataMap[contactId]
        val dynamicGroupDomainData = dynamicGroupDomainDataMap[contactId]
        val crosspatchDomainData = crosspatchDomainDataMap[contactId]
        return when {
            mobileDomainData != null -> {
                ContactInfoDomainData(
                    mobileDomainData.id,
                    mobileDomainData.name,
                    ContactType.MOBILE,
                    mobileDomainData.mute,
                    mobileDomainData.online
                )
            }
            radioSetDomainData != null -> {
                ContactInfoDomainData(
                    radioSetDomainData.id,
                    radioSetDomainData.name,
                    ContactType.RADIO_STATION,
                    radioSetDomainData.mute,
                    radioSetDomainData.online
                )
            }
            radioGroupDomainData != null -> {
                ContactInfoDomainData(
                    radioGroupDomainData.id,
                    radioGroupDomainData.name,
                    ContactType.RADIO_GROUP,
                    radioGroupDomainData.mute,
                    false
                )
            }
            dynamicGroupDomainData != null -> {
                ContactInfoDomainData(
                    dynamicGroupDomainData.id,
                    dynamicGroupDomainData.name,
                    ContactType.DYNAMIC_GROUP,
                    dynamicGroupDomainData.mute,
                    false
                )
            }
            crosspatchDomainData != null -> {
                ContactInfoDomainData(
                    crosspatchDomainData.id,
                    crosspatchDomainData.name,
                    ContactType.CROSS_PATCH,
                    crosspatchDomainData.mute,
                    false
                )
            }
            else -> null
        }
    }

    /**
     * Group means radio group, dynamic group or crosspatch. Null and unknown ids return false.
     */
    fun isGroupDomainData(contactId: String?): Boolean {
        if (contactId == null) return false
        val groupDomainData = radioGroupDomainDataMap[contactId]
            ?: dynamicGroupDomainDataMap[contactId]
            ?: crosspatchDomainDataMap[contactId]
        return groupDomainData != null
    }

    /**
     * Private means mobile or radio set. Null and unknown ids return false.
     */
    fun isPrivateDomainData(contactId: String?): Boolean {
        if (contactId == null) return false
        val privateDomainData = mobileDomainDataMap[contactId] ?: radioSetDomainDataMap[contactId]
        return privateDomainData != null
    }

    /**
     * Reads the websocket API's current promiseId when the request is built. The id list becomes
     * the resources field. The status defaults to ACTIVE, so another status must be passed
     * explicitly, for example to end the crosspatch. The cached crosspatch map is not touched.
     */
    fun sendCrosspatchUpdateRequest(
        id: String,
        name: String,
        subIdList: List<String>,
        status: CrossPatchStatus = CrossPatchStatus.ACTIVE,
    ) {
        val payload = CrossPatchUpdateRequestDto(
            id = id,
            promiseId = webSocketApi.promiseId,
            status = status,
            name = name,
            resources = subIdList
        )
        webSocketApi.sendMessage(payload)
    }

    /**
     * Mirrors the crosspatch request, but the ids become subscribers. The cached dynamic group map
     * is not touched.
     */
    fun sendDynamicGroupUpdateRequest(
        id: String,
        name: String,
        subIdList: List<String>,
        status: DynamicGroupStatus = DynamicGroupStatus.ACTIVE,
    ) {
        val payload = DynamicGroupUpdateRequestDto(
            id = id,
            promiseId = webSocketApi.promiseId,
            status = status,
            name = name,
            subscribers = subIdList
        )
        webSocketApi.sendMessage(payload)
    }

    /**
     * Reads the mute flag stored on the cached domain object, not mutedContactsIdSet. An unknown
     * id counts as unmuted.
     */
    fun isContactMuted(id: String): Boolean {
        return when (val contactDomainData = getContactDomainData(id)) {
            is MobileDomainData -> contactDomainData.mute
            is RadioSetDomainData -> contactDomainData.mute
            is DynamicGroupDomainData -> contactDomainData.mute
            is RadioGroupDomainData -> contactDomainData.mute
            is CrosspatchDomainData -> contactDomainData.mute
            else -> false
        }
    }

    /**
     * Works out the whole cascade before anything changes. As a result, the mute checks inside the
     * mute cascade see the state from before this call.
     */
    fun updateContactMuteStatus(contact: String, mute: Boolean) {
        if (mute) {
            updateContactsMuteStatus(getMuteCascadeListByContactId(contact), mute)
        } else {
            updateContactsMuteStatus(getUnmuteCascadeListByContactId(contact), mute)
        }
    }

    /**
     * Only launches the update on the main scope and returns at once, before
     * updateContactsMuteStatusJob has run.
     */
    fun updateContactsMuteStatus(contactIdList: List<String>, mute: Boolean) {
        contactsRepoScope.launch {
            updateContactsMuteStatusJob(contactIdList, mute)
        }
    }

    // A crosspatch is muted along with its resources only when all of its other active resources are muted too
    private fun getMuteCascadeListByContactId(contactId: String): List<String> {
        // An unknown id gives an empty list, so nothing gets updated. The set always holds the
        // contact itself and absorbs duplicates found through different resources.
        val contactDomainData = getContactDomainData(contactId) ?: return emptyList()
        val muteCascadeSet = mutableSetOf(contactId)
        when (contactDomainData) {
            is CrosspatchDomainData -> {
                val activeResources = contactDomainData.resources.filter {
                    it.value == CrossPatchResourceStatus.ACTIVE
                }
                // Every active resource is muted together with the crosspatch. Then each active
                // crosspatch that the resource belongs to is checked to see whether it should
                // follow.
                activeResources.keys.forEach {
                    muteCascadeSet.add(it)
                    val resourceContactSubscriptions = getContactSubscriptions(it)
                    val resourceContactSubscriptionsMuteCascadeIds =
                        resourceContactSubscriptions.filter { subId ->
                            val crosspatchDomainData = crosspatchDomainDataMap[subId]
                            // Collects the other crosspatch's active resources that are still
                            // unmuted. If a subscription id is not a cached crosspatch, this is
                            // null, and the == true test below rejects it.
                            val activeResourceContactSubscriptionsResourceIds =
                                crosspatchDomainData?.resources?.filter { resource ->
                                    resource.value == CrossPatchResourceStatus.ACTIVE &&
                                            !isContactMuted(resource.key)
                                }?.keys
                            // The crosspatch joins only if every one of its still-unmuted active
                            // resources is already in the cascade. Example: C1 has G1 and G2. G2
                            // is also in C2 with G3. With G3 unmuted, C2 is left alone; with G3
                            // already muted, C2's unmuted set {G2} minus the cascade is empty, so
                            // C2 is muted too. A crosspatch with no unmuted active resources
                            // always joins.
                            activeResourceContactSubscriptionsResourceIds
                                ?.minus(muteCascadeSet)
                                ?.isEmpty() == true
                        }
                    // The set grows while the loop runs. A crosspatch that shares several
                    // resources is checked again for each of them, so it can pass on a later
                    // resource after failing on an earlier one, once more resources are in the
                    // set.
                    muteCascadeSet.addAll(resourceContactSubscriptionsMuteCascadeIds)
                }
            }
            is DynamicGroupDomainData,
            is RadioGroupDomainData -> {
                // For a group, the cascade holds only the group's own id when its active
                // crosspatches are checked. So a crosspatch follows only if this group is its last
                // unmuted active resource. Mobiles and radio sets match no branch and mute only
                // themselves.
                val contactSubscriptions = getContactSubscriptions(contactId)
                val contactSubscriptionsMuteCascadeIds = contactSubscriptions.filter {
                    val crosspatchDomainData = crosspatchDomainDataMap[it]
                    val activeResourceContactSubscriptionsResourceIds =
                        crosspatchDomainData?.resources?.filter { resource ->
                            resource.value == CrossPatchResourceStatus.ACTIVE &&
                                    !isContactMuted(resource.key)
                        }?.keys
                    activeResourceContactSubscriptionsResourceIds?.minus(muteCascadeSet)?.isEmpty() == true
                }
                muteCascadeSet.addAll(contactSubscriptionsMuteCascadeIds)
            }
        }
        return muteCascadeSet.toList()
    }

    /**
     * Unmuting has no all-others condition. Unmuting a crosspatch unmutes all its active resources
     * and every active crosspatch those resources belong to. Unmuting a group unmutes every active
     * crosspatch that holds it. Example: unmuting C1 with G1, where G1 is also in C2, gives [C1,
     * G1, C2].
     */
    private fun getUnmuteCascadeListByContactId(contactId: String): List<String> {
        val contactDomainData = getContactDomainData(contactId) ?: return emptyList()
        val unmuteCascadeSet = mutableSetOf(contactId)
        when (contactDomainData) {
            is CrosspatchDomainData -> {
                val activeResources = contactDomainData.resources.filter {
                    it.value == CrossPatchResourceStatus.ACTIVE
                }
                activeResources.keys.forEach {
                    unmuteCascadeSet.add(it)
                    val resourceContactSubscriptions = getContactSubscriptions(it)
                    unmuteCascadeSet.addAll(resourceContactSubscriptions)
                }
            }
            is DynamicGroupDomainData,
            is RadioGroupDomainData -> {
                val contactSubscriptions = getContactSubscriptions(contactId)
                unmuteCascadeSet.addAll(contactSubscriptions)
            }
        }
        return unmuteCascadeSet.toList()
    }

    /**
     * Throws for an id missing from the dynamic group map. Null subscribers give all empty
     * collections. Subscribers marked REMOVED are skipped. The linked sets keep the order of the
     * group's subscriber map.
     */
    fun getDynamicGroupSubscribersInfoDomainData(dynamicGroupId: String): DynamicGroupSubscribersInfoDomainData {
        val dynamicGroupDomainData =
            dynamicGroupDomainDataMap[dynamicGroupId] ?: throw Exception(
                "Dynamic group must not be null"
            )
        val subscribers = LinkedHashSet<String>()
        val unknownAbonents = LinkedHashSet<String>()
        val mobileAbonents = LinkedHashSet<String>()
        val mobileDomainDataList = mutableListOf<MobileDomainData>()
        val onlineMobileDomainDataList = mutableListOf<MobileDomainData>()
        val offlineMobileDomainDataList = mutableListOf<MobileDomainData>()
        dynamicGroupDomainData.subscribers?.forEach { subscriber ->
            if (subscriber.value == DynamicGroupSubscriberStatus.REMOVED) return@forEach
            subscribers.add(subscriber.key)
            // The current user is counted among the subscribers, but is kept out of the mobile,
            // online, offline and unknown breakdowns.
            if (subscriber.key == connectionInstance.userId) return@forEach
            val mobileDomainData = mobileDomainDataMap[subscriber.key]
            if (mobileDomainData != null) {
                mobileAbonents.add(subscriber.key)
                mobileDomainDataList.add(mobileDomainData)
            }
            // Known mobiles are split by their online flag. Any subscriber not in the mobile map,
            // including a cached radio set, is counted as unknown.
            if (mobileDomainData?.online == true) {
                onlineMobileDomainDataList.add(mobileDomainData)
            }
            if (mobileDomainData?.online == false) {
                offlineMobileDomainDataList.add(mobileDomainData)
            }
            if (mobileDomainData == null) {
                unknownAbonents.add(subscriber.key)
            }
        }
        return DynamicGroupSubscribersInfoDomainData(
            subscribers,
            unknownAbonents,
            mobileAbonents,
            mobileDomainDataList,
            onlineMobileDomainDataList,
            offlineMobileDomainDataList
        )
    }

    /**
     * Throws for an id missing from the crosspatch map. Resources marked REMOVED are skipped.
     * Every other resource goes into abonents, but only resources found in the matching map go
     * into subscribers.
     */
    fun getCrosspatchSubscribersInfoDomainData(crosspatchId: String): CrosspatchSubscribersInfoDomainData {
        val crosspatchDomainData =
            crosspatchDomainDataMap[crosspatchId] ?: throw Exception(
                "Crosspatch must not be null"
            )
        val abonents = LinkedHashSet<String>()
        val subscribers = LinkedHashSet<String>()
        val unknownRadioGroups = LinkedHashSet<String>()
        val unknownDynamicGroups = LinkedHashSet<String>()
        val radioGroups = LinkedHashSet<String>()
        val dynamicGroups = LinkedHashSet<String>()
        val radioGroupDomainDataList = mutableListOf<RadioGroupDomainData>()
        val dynamicGroupDomainDataList = mutableListOf<DynamicGroupDomainData>()
        crosspatchDomainData.resources.forEach { resource ->
            if (resource.value == CrossPatchResourceStatus.REMOVED) return@forEach
            abonents.add(resource.key)
            val radioGroupDomainData = radioGroupDomainDataMap[resource.key]
            val dynamicGroupDomainData = dynamicGroupDomainDataMap[resource.key]
            // The kind of a resource comes from its id text, not from which map holds it. An id
            // containing this text is looked up only among dynamic groups; any other id is looked
            // up only among radio groups. So a radio group whose id contains the text ends up in
            // unknownDynamicGroups.
            val isDynamicGroupResource =
                resource.key.contains("smartptt", ignoreCase = true)
            if (radioGroupDomainData != null && !isDynamicGroupResource) {
                radioGroups.add(resource.key)
                radioGroupDomainDataList.add(radioGroupDomainData)
                subscribers.add(resource.key)
            }
            if (radioGroupDomainData == null && !isDynamicGroupResource) {
                unknownRadioGroups.add(resource.key)
            }
            if (dynamicGroupDomainData != null && isDynamicGroupResource) {
                dynamicGroups.add(resource.key)
                dynamicGroupDomainDataList.add(dynamicGroupDomainData)
                subscribers.add(resource.key)
            }
            if (dynamicGroupDomainData == null && isDynamicGroupResource) {
                unknownDynamicGroups.add(resource.key)
            }
        }
        return CrosspatchSubscribersInfoDomainData(
            abonents,
            subscribers,
            unknownRadioGroups,
            unknownDynamicGroups,
            radioGroups,
            dynamicGroups,
            radioGroupDomainDataList,
            dynamicGroupDomainDataList
        )
    }

    /**
     * Builds from the broadcast alone. A null name becomes an empty string and null capabilities
     * become an empty list. If a resource id repeats in the list, associate keeps its last status.
     */
    internal fun createCrosspatchDomainData(dto: CrossPatchBroadcastDto, mute: Boolean): CrosspatchDomainData {
        return CrosspatchDomainData(
            dto.crossPatchId,
            dto.status,
            dto.name ?: "",
            dto.ownerId,
            dto.clientId,
            dto.capabilities ?: emptyList(),
            dto.resources.associate { it.id to it.status },
            mute
        )
    }

    // Merges the resource statuses of the broadcast into the already known ones
    internal fun createCrosspatchDomainData(
        domainData: CrosspatchDomainData?,
        dto: CrossPatchBroadcastDto,
        mute: Boolean,
    ): CrosspatchDomainData {
        // Resources known before but missing from this broadcast keep their old status. Resources
        // in the broadcast overwrite theirs. All other fields come only from the broadcast. A null
        // domainData gives the broadcast's resources alone.
        val resources = domainData?.resources?.toMutableMap() ?: mutableMapOf()
        resources.putAll(dto.resources.associate { it.id to it.status })
        return CrosspatchDomainData(
            dto.crossPatchId,
            dto.status,
            dto.name ?: "",
            dto.ownerId,
            dto.clientId,
            dto.capabilities ?: emptyList(),
            resources,
            mute
        )
    }

    /**
     * Built from channel info, so the status and subscribers are null. Because of that,
     * getContactSubscriptions never lists this group for a mobile, and its subscriber breakdown is
     * all empty.
     */
    internal fun createDynamicGroupDomainData(
        channelInfoBroadcastDto: ChannelInfoBroadcastDto,
        groupDto: GroupDto,
        mute: Boolean,
    ): DynamicGroupDomainData {
        return DynamicGroupDomainData(
            groupDto.id,
            groupDto.name,
            channelInfoBroadcastDto.channelId,
            channelInfoBroadcastDto.name,
            null,
            null,
            mute
        )
    }

    /**
     * Built from a dynamic group broadcast, which carries no channel, so both channel fields are
     * null.
     */
    internal fun createDynamicGroupDomainData(dto: DynamicGroupBroadcastDto, mute: Boolean): DynamicGroupDomainData {
        return DynamicGroupDomainData(
            dto.id,
            dto.name,
            null,
            null,
            dto.status,
            dto.subscribers.associate { it.id to it.status },
            mute
        )
    }

    // Merges the subscriber statuses of the broadcast into the already known ones
    internal fun createDynamicGroupDomainData(
        domainData: DynamicGroupDomainData?,
        dto: DynamicGroupBroadcastDto,
        mute: Boolean,
    ): DynamicGroupDomainData {
        // Merges subscribers the same way as the crosspatch merge. The channel fields are always
        // set to null, even when domainData had them.
        val subscribers = domainData?.subscribers?.toMutableMap() ?: mutableMapOf()
        subscribers.putAll(dto.subscribers.associate { it.id to it.status })
        return DynamicGroupDomainData(dto.id, dto.name, null, null, dto.status, subscribers, mute)
    }

    /**
     * A missing presence value is treated as offline.
     */
    internal fun createMobileDomainData(dto: AbonentInfoBroadcastDto, mute: Boolean): MobileDomainData {
        return MobileDomainData(
            dto.abonentId,
            dto.name,
            dto.presence ?: false,
            dto.channelId,
            dto.type,
            mute
        )
    }

    internal fun createRadioGroupDomainData(
        channelInfoBroadcastDto: ChannelInfoBroadcastDto,
        groupDto: GroupDto,
        mute: Boolean,
    ): RadioGroupDomainData {
        return RadioGroupDomainData(
            groupDto.id,
            groupDto.name,
            channelInfoBroadcastDto.channelId,
            channelInfoBroadcastDto.name,
            mute
        )
    }

    /**
     * Takes exactly the same fields as the mobile factory and differs only in the type it returns.
     */
    internal fun createRadioSetDomainData(dto: AbonentInfoBroadcastDto, mute: Boolean): RadioSetDomainData {
        return RadioSetDomainData(
            dto.abonentId,
            dto.name,
            dto.presence ?: false,
            dto.channelId,
            dto.type,
            mute
        )
    }

    private fun mapChannelDtoToSubChannelDomainData(dto: ChannelDto): SubChannelDomainData {
        return SubChannelDomainData(dto.name, dto.signalingMode)
    }

    /**
     * Groups with null capabilities map to an empty list. If a group id repeats, toMap keeps the
     * last entry.
     */
    internal fun mapChannelInfoBroadcastDtoToDomainData(dto: ChannelInfoBroadcastDto): ChannelDomainData {
        return ChannelDomainData(
            dto.channelId,
            dto.systemId,
            dto.subscriberId,
            dto.name,
            dto.active,
            dto.capabilities,
            dto.channels.map { mapChannelDtoToSubChannelDomainData(it) },
            dto.channel,
            dto.groups.map { it.id to it.capabilities.orEmpty() }.toMap()
        )
    }

    private fun mapDynamicGroupUpdateResponseDtoToDomainData(
        dto: DynamicGroupUpdateResponseDto,
    ): DynamicGroupUpdateResponseDomainData {
        return DynamicGroupUpdateResponseDomainData(dto.id, dto.message, dto.type)
    }

    private fun listenConnectionState() {
        contactsRepoScope.launch {
            // Cached contacts are dropped once the connection is lost or closed, so lookups return
            // nothing until new data arrives after reconnecting. The core connection response
            // collector started in init serves every later connection.
            connectionInstance.stateFlow.filterConnectionState()
                .collect(ConnectionStateCollector(this@ContactsRepository))
        }
    }

    /**
     * The seven flows are merged into one stream. The collector is called for one element at a
     * time, in arrival order, on the main thread. So broadcasts and initialization responses from
     * different flows are never handled at the same time.
     */
    private fun listenContactsData() {
        contactsRepoScope.launch {
            merge(
                webSocketApi.webSocketDao.serverInitializationResponseFlow,
                webSocketApi.webSocketDao.abonentInfoBroadcastFlow,
                webSocketApi.webSocketDao.channelInfoBroadcastFlow,
                webSocketApi.webSocketDao.dynamicGroupBroadcastFlow,
                webSocketApi.webSocketDao.dynamicGroupInitializationResponseFlow,
                webSocketApi.webSocketDao.crossPatchBroadcastFlow,
                webSocketApi.webSocketDao.crossPatchInitializationResponseFlow
            ).collect(ContactsDataCollector<Any>(this@ContactsRepository))
        }
    }

    /**
     * flowOn moves only the filter and map steps before it onto the IO dispatcher. The muted-ids
     * collector still runs on the main thread within the repository scope.
     */
    private fun listenCoreConnectionResponseFlow() {
        contactsRepoScope.launch {
            webSocketApi.webSocketDao.coreConnectionResponseFlow
                .filterCoreConnectionResponse()
                .mapCoreConnectionResponse(this@ContactsRepository).flowOn(Dispatchers.IO)
                .collect(ContactsRepositoryMutedIdsCollector(this@ContactsRepository))
        }
    }

    /**
     * The maps are cleared in place, so anyone holding a reference to them sees them empty. The
     * channel map is left as it is.
     */
    internal fun clearCachedData() {
        mobileDomainDataMap.clear()
        radioSetDomainDataMap.clear()
        radioGroupDomainDataMap.clear()
        dynamicGroupDomainDataMap.clear()
        crosspatchDomainDataMap.clear()
        mutedContactsIdSet = setOf()
    }

    /**
     * Each listener is only launched here. With the main dispatcher, the coroutines start after
     * the constructor returns, in this order.
     */
    init {
        listenConnectionState()
        listenCoreConnectionResponseFlow()
        listenContactsData()
    }
}
