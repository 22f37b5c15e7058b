/*
 * Backs a screen that sends the current profile's settings as a JSON attachment to chosen
 * contacts, and lists contacts filtered by a search text. The search query and highlight colour
 * are stored state that the contact mapping reads, so setSearchQuery stores the text and then
 * reloads the list, and results arrive through contactsLiveData. sendConfiguration reads the
 * profile settings off the main thread and serialises them once. It then builds, registers and
 * sends one message per target before signalling configSentLiveData. Emergency state reaches
 * userEmergencyStateLiveData either by a one-off request or by collecting the repository flow.
 */
package com.talderen.smartptt.poc.screen.settings.configexport

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talderen.smartptt.poc.enums.server_objects.SubscriberType
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.enums.text.TextModifier
import com.talderen.smartptt.poc.manager.AttachmentsManager
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.TextRepository
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainData
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainData
import com.talderen.smartptt.poc.repo.data.text.TextAttachmentDomainData
import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData
import com.talderen.smartptt.poc.screen.settings.configexport.data.DynamicGroupViewData
import com.talderen.smartptt.poc.screen.settings.configexport.data.MobileViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime

class ConfigExportViewModel(
    val profileRepository: ProfileRepository,
    private val textRepository: TextRepository,
    private val contactsRepository: ContactsRepository,
    val emergencyRepository: EmergencyRepository,
    private val attachmentsManager: AttachmentsManager
) : ViewModel() {

    /**
     * Shared by the name filter and the highlighter; an empty query lets contains match every
     * name.
     */
    private var searchQuery = ""
    /**
     * Passed to ForegroundColorSpan as it is; changing it does not rebuild the current list and
     * only affects the next search.
     */
    private var searchQueryColorCode: Int = -1

    /**
     * Holds MobileViewData entries followed by DynamicGroupViewData entries, hence the Any element
     * type.
     */
    val contactsLiveData: MutableLiveData<List<Any>> = MutableLiveData()
    val userEmergencyStateLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Carries no data: each value set marks that one sendConfiguration run has finished its loop.
     */
    val configSentLiveData: MutableLiveData<Unit> = MutableLiveData()


    /**
     * Builds the payload with string templates: String arguments are written inside quotes and the
     * rest as bare JSON literals, under keys that differ from the parameter names (callVolume goes
     * to incoming_volume, alertVolume to outgoing_volume). Many parameters share the type Boolean
     * or Int and the call passes them by position, so a swapped argument still compiles.
     */
    private fun getJsonString(
        isTogglePtt: Boolean,
        isSendLocation: Boolean,
        callVolume: Int,
        callSoundColor: String,
        isEmergency: Boolean,
        reconnectTimeout: Int,
        sendLocationTimeout: Boolean,
        vibration: Boolean,
        silentMode: Boolean,
        sendLocationOnTransmit: String,
        sendLocationOnEmergency: Boolean,
        emergencyTimeout: Int,
        sendLocationTimeoutSec: Int,
        mapCoordinatesFormatEnumData: String,
        alertVolume: Int,
    ) = """{"is_toggle_PTT":$isTogglePtt,
            "is_send_location":$isSendLocation,
            "incoming_volume":$callVolume,
            "call_color_mode":"$callSoundColor",
            "is_emergency_timeout":$isEmergency,
            "reconnect_timeout":$reconnectTimeout,
            "is_location_timeout":$sendLocationTimeout,
            "is_vibration":$vibration,
            "is_silent_mode":$silentMode,
            "transmit_start_send_location":"$sendLocationOnTransmit",
            "is_send_location_emergency":$sendLocationOnEmergency,
            "emergency_timeout_value":$emergencyTimeout,
            "timeout_location":$sendLocationTimeoutSec,
            "location_format":"$mapCoordinatesFormatEnumData",
            "outgoing_volume":$alertVolume}"""

    /**
     * Returns the original text with each found match coloured in searchQueryColorCode, using the
     * query length as the span length. Example: "Alpha Team" with query "team" is uppercased to
     * "ALPHA TEAM", the match is found at 6, and characters 6 to 10 of the original are coloured.
     */
    private fun highlightTextBySearchQuery(sourceString: String): SpannableString {

        var startPos = 0

        // Both sides are uppercased char by char so the first match is found regardless of
        // case, independent of the device language, and each keeps its length.
        val spannableString = SpannableString(sourceString.map { it.uppercaseChar() }.joinToString(""))
        val highlightedString =
            SpannableString(sourceString)

        var indexOfSearchQuery = spannableString.indexOf(searchQuery.map { it.uppercaseChar() }.joinToString(""), startPos)

        while (indexOfSearchQuery >= 0) {

            highlightedString.setSpan(
                ForegroundColorSpan(searchQueryColorCode),
                indexOfSearchQuery,
                indexOfSearchQuery + searchQuery.length,
                0
            )

            // Advancing by one rather than by the query length lets overlapping matches be found
            // too.
            startPos = indexOfSearchQuery + 1

            indexOfSearchQuery = highlightedString.indexOf(searchQuery, startPos)
        }
        return highlightedString!!
    }

    /**
     * Both mappers keep the id and replace the name with its highlighted form, so the result
     * reflects the query and colour stored when the list is built.
     */
    private fun mapDynamicGroupDomainDataToViewData(
        dynamicGroupDomainData: DynamicGroupDomainData,
    ): DynamicGroupViewData {
        return DynamicGroupViewData(
            dynamicGroupDomainData.id,
            highlightTextBySearchQuery(dynamicGroupDomainData.name),
        )
    }

    private fun mapMobileDomainDataToViewData(
        mobileDomainData: MobileDomainData,
    ): MobileViewData {
        return MobileViewData(
            mobileDomainData.id,
            highlightTextBySearchQuery(mobileDomainData.name),
        )
    }

    /**
     * Reads the state once; when the repository returns null for the user, the live data keeps its
     * previous value.
     */
    fun requestEmergencyState() {
        emergencyRepository
            .getContactEmergencyState(profileRepository.userId)
            ?.let { emergencyStateDomainData ->
                userEmergencyStateLiveData.value = emergencyStateDomainData.isEmergency
            }
    }

    /**
     * Sends one message per id in idList, one after another: each send finishes on the IO
     * dispatcher before the next target is built. An empty idList sends nothing but still sets
     * configSentLiveData.
     */
    fun sendConfiguration(idList: List<String>) {
        viewModelScope.launch {
            val jsonData = withContext(Dispatchers.IO) {
                val settingsApp = profileRepository.getCurrentProfileSettingsApp()

                val settingsEmergency = profileRepository.getCurrentProfileSettingsEmergency()

                val settingsLocation = profileRepository.getCurrentProfileSettingsLocation()

                val settingsHardware = profileRepository.getCurrentProfileSettingsHardware()

                val settingsSound = profileRepository.getCurrentProfileSettingsSound()

                val settingsVisual = profileRepository.getCurrentProfileSettingsVisual()

                // Missing settings fall back to fixed values. For example, a null settingsApp
                // gives reconnect_timeout 30 and false for the toggle, vibration and silent flags.
                // Volumes are converted with toInt().
                getJsonString(
                    settingsApp?.togglePtt ?: false,
                    settingsLocation?.shareLocation ?: false,
                    (settingsSound?.incomingCallVolume ?: 0).toInt(),
                    settingsVisual.callStatusIndication?.title ?: "Initial",
                    settingsEmergency?.enableTimeout ?: false,
                    settingsApp?.reconnectTimeout ?: 30,
                    settingsLocation?.isUseSendLocationTimeout ?: false,
                    settingsApp?.vibration ?: false,
                    settingsApp?.silentMode ?: false,
                    settingsLocation?.sendLocationOnTransmit?.title ?: "Don't send",
                    settingsLocation?.isSendLocationOnEmergency ?: false,
                    settingsEmergency?.timeoutValue ?: 10,
                    settingsLocation?.sendLocationTimeoutSec ?: 3,
                    settingsLocation?.mapCoordinatesFormatEnumData?.title ?: "Degrees",
                    (settingsSound?.outgoingCallVolume ?: 0).toInt()
                )
            }
            // The same bytes are reused for every target.
            val byteArray = jsonData.toByteArray()
            // Read once for the whole run; null counts as not in emergency, so no EMERGENCY
            // modifier is added.
            val userEmergencyValue = emergencyRepository.getCurrentUserEmergencyState()?.isEmergency

            idList.forEach { targetId ->
                val newId = textRepository.getPromiseId()
                // The local id is the negated promise id, e.g. promise 42 gives -42; each target's
                // message gets its own.
                val createId = 0L - newId
                val configAttachment =
                    TextAttachmentDomainData(
                        createId,
                        "0",
                        "config-file.json", byteArray.size.toLong(), null, null, byteArray
                    )
                val attachments = listOf(configAttachment)
                // Modifiers are added in a fixed order, so a user in emergency gets [EMERGENCY,
                // ATTACHMENT]; NOT is added only when the list would otherwise be empty.
                val list = ArrayList<TextModifier>()
                if (userEmergencyValue == true) list.add(TextModifier.EMERGENCY)
                if (attachments.isNotEmpty()) list.add(TextModifier.ATTACHMENT)
                if (list.isEmpty()) list.add(TextModifier.NOT)
                val textMessageDomainData = TextMessageDomainData(
                    createId, -1L, profileRepository.userId, targetId, LocalDateTime.now(),
                    "New Configuration", MessageDataStatus.SENT, list,
                    attachments
                )
                // Both maps are keyed by the promise id, not the negative local id.
                textRepository.sentToServerMessagesMap[newId] = textMessageDomainData
                // Both entries are added here, before sendMessage is called, so they already exist
                // while the send runs.
                attachmentsManager.uploadMap[newId] = textMessageDomainData
                // The chat summary is updated only if a chat for this target is already in
                // chatsDomainDataMap; otherwise all four updates are skipped and no chat is
                // created.
                textRepository.chatsDomainDataMap[textMessageDomainData.target]?.apply {
                    lastMessageIsOutgoing = true
                }
                textRepository.chatsDomainDataMap[textMessageDomainData.target]?.apply {
                    lastMessage = textMessageDomainData.message ?: ""
                }
                textRepository.chatsDomainDataMap[textMessageDomainData.target]?.apply {
                    lastMessageCreated = textMessageDomainData.created
                }
                textRepository.chatsDomainDataMap[textMessageDomainData.target]?.apply {
                    lastMessageStatus = MessageDataStatus.SENT
                }

                withContext(Dispatchers.IO) {
                    textRepository.sendMessage(
                        newId,
                        textMessageDomainData
                    )
                }
            }

            // Set on the main thread after every target in the list has been sent.
            configSentLiveData.value = Unit
        }
    }

    /**
     * Stores the query first because the reload reads the field rather than taking an argument.
     */
    fun setSearchQuery(str: String) {
        searchQuery = str

        requestAppropriateContactsBySearchQuery()
    }

    class Factory(
        private val profileRepository: ProfileRepository,
        private val textRepository: TextRepository,
        private val contactsRepository: ContactsRepository,
        private val emergencyRepository: EmergencyRepository,
        private val attachmentsManager: AttachmentsManager
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a ConfigExportViewModel; the unchecked cast holds
         * only when that class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ConfigExportViewModel(
                profileRepository,
                textRepository,
                contactsRepository,
                emergencyRepository,
                attachmentsManager
            ) as T
        }
    }

    /**
     * The collector runs until viewModelScope is cancelled; each call starts another collector
     * writing to the same live data.
     */
    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect(
                EmergencyStateCollector(this@ConfigExportViewModel)
            )
        }
    }

    /**
     * Filtering and highlighting run on the IO dispatcher, and the combined list is published on
     * the main thread. From the mobile map only MOBILE subscribers are kept, while every group
     * whose name contains the query is kept.
     */
    fun requestAppropriateContactsBySearchQuery() {
        viewModelScope.launch {
            val members = withContext(Dispatchers.IO) {
                val users =
                    contactsRepository.mobileDomainDataMap.values.filter { member ->
                        member.type == SubscriberType.MOBILE
                                && member.name
                            .contains(searchQuery)
                    }
                        .map { member -> mapMobileDomainDataToViewData(member) }

                val groups =
                    contactsRepository.dynamicGroupDomainDataMap.values.filter {
                            dynamicGroupDomainData ->
                        dynamicGroupDomainData.name.contains(searchQuery)
                    }
                        .map { dynamicGroupDomainData ->
                            mapDynamicGroupDomainDataToViewData(dynamicGroupDomainData)
                        }

                // Users come first, then groups, each in the iteration order of its map's values.
                users + groups
            }

            contactsLiveData.value = members
        }
    }

    fun setSearchQueryColorCode(searchQueryColorCode: Int) {
        this.searchQueryColorCode = searchQueryColorCode
    }
}
