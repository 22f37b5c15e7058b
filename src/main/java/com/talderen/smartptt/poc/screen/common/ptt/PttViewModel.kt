/*
 * Turns the current call state, stored contact data and the visual call-status setting into view
 * data for a push-to-talk button and its mute button, published through LiveData. Three
 * derivations (appearance, content, mute) each take a call state and read the repositories
 * directly. Any derivation is re-run whenever a collected flow emits. Collectors are started on
 * viewModelScope by the listen methods and stopped together by cancelJobs. Appearance also depends
 * on the mutable callStatusIndication field, so that field must be set before the appearance is
 * computed.
 */
package com.talderen.smartptt.poc.screen.common.ptt

import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.enums.settings.CallStatusIndicationEnumData
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.contacts.CrosspatchDomainData
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainData
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainData
import com.talderen.smartptt.poc.repo.data.contacts.RadioGroupDomainData
import com.talderen.smartptt.poc.repo.data.contacts.RadioSetDomainData
import com.talderen.smartptt.poc.repo.data.contacts.CrosspatchDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.RadioGroupDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.RadioSetDomainDataPack
import com.talderen.smartptt.poc.screen.common.ptt.data.MuteBtnViewData
import com.talderen.smartptt.poc.screen.common.ptt.data.PttBtnAppearanceViewData
import com.talderen.smartptt.poc.screen.common.ptt.data.PttBtnContentViewData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Holds no call state of its own; every recompute reads connectionInstance.callState or the state
 * just emitted, so results always reflect the latest value known to the connection.
 */
class PttViewModel(
    private val connectionInstance: ConnectionInstance,
    private val profileRepository: ProfileRepository,
    private val contactsRepository: ContactsRepository,
    private val callsManager: CallsManager
) : ViewModel() {

    /**
     * Hands the four shared dependencies to the view model, so the view model never looks them up
     * itself.
     */
    class Factory(
        private val connectionInstance: ConnectionInstance,
        private val profileRepository: ProfileRepository,
        private val contactsRepository: ContactsRepository,
        private val callsManager: CallsManager
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Whatever modelClass is passed, this constructs a PttViewModel and casts it to T, so
            // the result is only usable when PttViewModel was the requested class.
            return PttViewModel(connectionInstance, profileRepository, contactsRepository, callsManager) as T
        }
    }

    /**
     * Stays null until setPttBtnData or the settings collector assigns it; both replace null with
     * INITIAL. While it is null, no appearance branch matches, so the button gets
     * shape_ptt_unknown.
     */
    private var callStatusIndication: CallStatusIndicationEnumData? = null

    /**
     * Written by setPttBtnData, the call-state collector and the settings collector, but not by
     * the contact collector.
     */
    val pttBtnAppearanceLiveData = MutableLiveData<PttBtnAppearanceViewData>()
    /**
     * Written by setPttBtnData and by the call-state and contact collectors.
     */
    val pttBtnContentLiveData = MutableLiveData<PttBtnContentViewData>()
    /**
     * Besides being observed, its current mute flag is read back by toggleMuteState to decide the
     * new value.
     */
    val muteBtnLiveData = MutableLiveData<MuteBtnViewData>()
    val toggleBtnLiveData = MutableLiveData<Boolean>()

    /**
     * The mute flag comes from the first map holding callState.contactId, checked in the order
     * mobile, radio set, radio group, dynamic group, crosspatch; if none has it, false is used.
     * For example, a contact held only in the radio-group map with mute=true gives a visible
     * button showing true during Incoming.
     */
    private fun createMuteBtnViewData(callState: ConnectionInstance.CallState): MuteBtnViewData {
        val muteState: Boolean = contactsRepository.mobileDomainDataMap[callState.contactId]?.mute ?:
            contactsRepository.radioSetDomainDataMap[callState.contactId]?.mute ?:
            (contactsRepository.radioGroupDomainDataMap[callState.contactId]?.mute ?:
            contactsRepository.dynamicGroupDomainDataMap[callState.contactId]?.mute ?:
            contactsRepository.crosspatchDomainDataMap[callState.contactId]?.mute ?: false)

        // The mute button is shown only for Incoming and OutgoingHangTime; every other state hides
        // it and reports false, whatever the stored flag is.
        return when (callState) {
            is ConnectionInstance.CallState.Incoming -> MuteBtnViewData(
                visibility = View.VISIBLE,
                muteState
            )
            is ConnectionInstance.CallState.OutgoingHangTime ->  MuteBtnViewData(
                visibility = View.VISIBLE,
                muteState
            )
            else -> MuteBtnViewData(
                visibility = View.GONE,
                false
            )
        }
    }

    /**
     * A null contactId becomes "", so an Idle state without a contact counts as blank below.
     */
    private fun createPttBtnAppearanceViewData(callState: ConnectionInstance.CallState): PttBtnAppearanceViewData {
        val contactId = callState.contactId ?: ""
        val contactDomainData = contactsRepository.getContactDomainData(contactId)
        // Incoming states are pressable only when canTransmit is exactly true, so null counts as
        // not pressable. Outgoing states are always pressable, Idle only with a non-blank contact,
        // and any other state never.
        val isPressable = when (callState) {
            is ConnectionInstance.CallState.Incoming -> callState.canTransmit == true
            is ConnectionInstance.CallState.IncomingHangTime -> callState.canTransmit == true
            is ConnectionInstance.CallState.Outgoing -> true
            is ConnectionInstance.CallState.OutgoingHangTime -> true
            is ConnectionInstance.CallState.Idle -> contactId.isNotBlank()
            else -> false
        }

        // Branches are tried top to bottom and the first match wins. The drawable depends on the
        // state, the indication and, for Incoming only, the emergency flag; the second value picks
        // a light or dark system colour.
        return when {
            // Example: Incoming, INITIAL, isEmergency true and canTransmit null give
            // shape_ptt_initial_emergency with background_light and a non-pressable button. If
            // isEmergency is null, none of the six Incoming branches match and the state falls to
            // shape_ptt_unknown.
            callState is ConnectionInstance.CallState.Incoming && callStatusIndication == CallStatusIndicationEnumData.INITIAL && callState.isEmergency == true ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_initial_emergency,
                    android.R.color.background_light,
                    isPressable
                )
            callState is ConnectionInstance.CallState.Incoming && callStatusIndication == CallStatusIndicationEnumData.INITIAL && callState.isEmergency == false ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_initial_rx,
                    android.R.color.background_dark,
                    isPressable
                )
            callState is ConnectionInstance.CallState.Incoming && callStatusIndication == CallStatusIndicationEnumData.SMART_PTT && callState.isEmergency == true ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_smart_ptt_emergency,
                    android.R.color.background_dark,
                    isPressable
                )
            callState is ConnectionInstance.CallState.Incoming && callStatusIndication == CallStatusIndicationEnumData.SMART_PTT && callState.isEmergency == false ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_smart_ptt_rx,
                    android.R.color.background_dark,
                    isPressable
                )
            callState is ConnectionInstance.CallState.Incoming && callStatusIndication == CallStatusIndicationEnumData.SMART_PTT_EXPRESS && callState.isEmergency == true ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_smart_ptt_express_emergency,
                    android.R.color.background_light,
                    isPressable
                )
            callState is ConnectionInstance.CallState.Incoming && callStatusIndication == CallStatusIndicationEnumData.SMART_PTT_EXPRESS && callState.isEmergency == false ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_smart_ptt_express_rx,
                    android.R.color.background_light,
                    isPressable
                )

            // Hang time ignores the emergency flag. Incoming and outgoing hang time map to the
            // same drawable and colour for each indication.
            callState is ConnectionInstance.CallState.IncomingHangTime && callStatusIndication == CallStatusIndicationEnumData.INITIAL ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_initial_hangtime,
                    android.R.color.background_light,
                    isPressable
                )
            callState is ConnectionInstance.CallState.IncomingHangTime && callStatusIndication == CallStatusIndicationEnumData.SMART_PTT ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_smart_ptt_hangtime,
                    android.R.color.background_light,
                    isPressable
                )
            callState is ConnectionInstance.CallState.IncomingHangTime && callStatusIndication == CallStatusIndicationEnumData.SMART_PTT_EXPRESS ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_smart_ptt_express_hangtime,
                    android.R.color.background_light,
                    isPressable
                )

            // Outgoing ignores the emergency flag.
            callState is ConnectionInstance.CallState.Outgoing && callStatusIndication == CallStatusIndicationEnumData.INITIAL ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_initial_tx,
                    android.R.color.background_light,
                    isPressable
                )
            callState is ConnectionInstance.CallState.Outgoing && callStatusIndication == CallStatusIndicationEnumData.SMART_PTT ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_smart_ptt_tx,
                    android.R.color.background_dark,
                    isPressable
                )
            callState is ConnectionInstance.CallState.Outgoing && callStatusIndication == CallStatusIndicationEnumData.SMART_PTT_EXPRESS ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_smart_ptt_express_tx,
                    android.R.color.background_light,
                    isPressable
                )

            callState is ConnectionInstance.CallState.OutgoingHangTime && callStatusIndication == CallStatusIndicationEnumData.INITIAL ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_initial_hangtime,
                    android.R.color.background_light,
                    isPressable
                )
            callState is ConnectionInstance.CallState.OutgoingHangTime && callStatusIndication == CallStatusIndicationEnumData.SMART_PTT ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_smart_ptt_hangtime,
                    android.R.color.background_light,
                    isPressable
                )
            callState is ConnectionInstance.CallState.OutgoingHangTime && callStatusIndication == CallStatusIndicationEnumData.SMART_PTT_EXPRESS ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_smart_ptt_express_hangtime,
                    android.R.color.background_light,
                    isPressable
                )

            // These non-blank Idle branches must stay above the plain Idle branches, which do not
            // test the contact and would otherwise capture them.
            callState is ConnectionInstance.CallState.Idle && contactId.isNotBlank() && callStatusIndication == CallStatusIndicationEnumData.INITIAL ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_initial_idle,
                    android.R.color.background_light,
                    isPressable
                )
            callState is ConnectionInstance.CallState.Idle && contactId.isNotBlank() && callStatusIndication == CallStatusIndicationEnumData.SMART_PTT ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_smart_ptt_idle,
                    android.R.color.background_dark,
                    isPressable
                )
            callState is ConnectionInstance.CallState.Idle && contactId.isNotBlank() && callStatusIndication == CallStatusIndicationEnumData.SMART_PTT_EXPRESS ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_smart_ptt_express_idle,
                    android.R.color.background_light,
                    isPressable
                )

            // These are reached only with a blank contact, because non-blank Idle states matched
            // above.
            callState is ConnectionInstance.CallState.Idle && callStatusIndication == CallStatusIndicationEnumData.INITIAL ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_initial_default,
                    android.R.color.background_light,
                    isPressable
                )
            callState is ConnectionInstance.CallState.Idle && callStatusIndication == CallStatusIndicationEnumData.SMART_PTT ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_smart_ptt_default,
                    android.R.color.background_dark,
                    isPressable
                )
            callState is ConnectionInstance.CallState.Idle && callStatusIndication == CallStatusIndicationEnumData.SMART_PTT_EXPRESS ->
                PttBtnAppearanceViewData(
                    R.drawable.shape_ptt_smart_ptt_express_default,
                    android.R.color.background_light,
                    isPressable
                )
            else -> PttBtnAppearanceViewData(
                R.drawable.shape_ptt_unknown,
                android.R.color.background_dark,
                isPressable
            )
        }

    }

    /**
     * The contact lookup uses the same map order as the mute lookup. Mobile and radio-set contacts
     * show only their name; group-like contacts add a source suffix during incoming states. When
     * no contact is found, the result depends on the Idle state, the connection and whether an id
     * is set.
     */
    private fun createPttBtnContentViewData(callState: ConnectionInstance.CallState): PttBtnContentViewData {
        val contactId = callState.contactId ?: ""

        // The connection state is read from the profile repository, but it is compared against
        // ConnectionInstance connection-state types.
        val connectionState = profileRepository.connectionState
        val contactDomainData =
            contactsRepository.mobileDomainDataMap[callState.contactId] ?: contactsRepository.radioSetDomainDataMap[callState.contactId] ?:
            contactsRepository.radioGroupDomainDataMap[callState.contactId] ?: contactsRepository.dynamicGroupDomainDataMap[callState.contactId] ?:
            contactsRepository.crosspatchDomainDataMap[callState.contactId]

        // Only NotConnected and ConnectionLost count as disconnected; any other connection state
        // does not.
        val disconnectedState = connectionState is ConnectionInstance.ConnectionState.NotConnected || connectionState is ConnectionInstance.ConnectionState.ConnectionLost
        // The caller's name is looked up only among mobiles and radio sets and is prefixed with
        // "/", or is empty when not found. Example: radio group "Alpha" on channel "Ch1",
        // receiving from mobile "Unit7", yields title "Alpha/Unit7" and subtitle "Ch1".
        val sourceNamePrompt =
            contactsRepository.mobileDomainDataMap[callState.source]?.name?.let { "/$it" } ?:
            contactsRepository.radioSetDomainDataMap[callState.source]?.name?.let { "/$it" } ?: ""
        // The source suffix applies only while receiving (Incoming or IncomingHangTime); outgoing
        // and idle states show the bare group name.
        val triggerSourceAsPrompt = callState is ConnectionInstance.CallState.Incoming || callState is ConnectionInstance.CallState.IncomingHangTime

        // The typed contact branches come first, so the fallbacks below run only when no map holds
        // the contact.
        return when {
            // Mobile and radio-set titles never get the source suffix, even during incoming
            // states.
            contactDomainData is MobileDomainData -> PttBtnContentViewData(contactDomainData.name, "")
            contactDomainData is RadioSetDomainData -> PttBtnContentViewData(contactDomainData.name, "")
            contactDomainData is RadioGroupDomainData && triggerSourceAsPrompt -> PttBtnContentViewData(contactDomainData.name + sourceNamePrompt, contactDomainData.channelName)
            contactDomainData is RadioGroupDomainData && !triggerSourceAsPrompt -> PttBtnContentViewData(contactDomainData.name, contactDomainData.channelName)
            contactDomainData is DynamicGroupDomainData && triggerSourceAsPrompt -> PttBtnContentViewData(contactDomainData.name + sourceNamePrompt, "")
            contactDomainData is DynamicGroupDomainData && !triggerSourceAsPrompt -> PttBtnContentViewData(contactDomainData.name, "")
            contactDomainData is CrosspatchDomainData && triggerSourceAsPrompt -> PttBtnContentViewData(contactDomainData.name + sourceNamePrompt, "")
            // For a missing contact, the disconnected check comes first, so while disconnected an
            // unknown contact id shows empty text instead of the not-available prompt.
            contactDomainData is CrosspatchDomainData && !triggerSourceAsPrompt -> PttBtnContentViewData(contactDomainData.name, "")
            // No mobile/group types
            callState is ConnectionInstance.CallState.Idle && disconnectedState -> PttBtnContentViewData(
                "", "")
            // Mobile/group types, but no actual data
            callState is ConnectionInstance.CallState.Idle && contactId.isNotBlank() && contactDomainData == null -> PttBtnContentViewData(
                callState.contactId ?: "", "",
                R.string.frag_ptt_default_contact_not_available_title,
                R.string.frag_ptt_default_contact_not_available_info
            )
            // No contact selected
            callState is ConnectionInstance.CallState.Idle && contactId.isBlank() -> PttBtnContentViewData(
                callState.contactId ?: "", "",
                R.string.frag_ptt_select_contact_title
            )
            else -> PttBtnContentViewData("", "")
        }
    }

    /**
     * Returns whatever the calls manager reports for the mapped action.
     */
    fun handlePttAction(motionEvent: MotionEvent): Boolean {
        // Press and release are passed on as 0 and 1, anything else as Int.MIN_VALUE
        val action = when (motionEvent.action) {
            // ACTION_CANCEL and ACTION_MOVE are not matched here, so both reach the calls manager
            // as the unknown action.
            MotionEvent.ACTION_DOWN -> CallsManager.PTT_BUTTON_ACTION_DOWN
            MotionEvent.ACTION_UP -> CallsManager.PTT_BUTTON_ACTION_UP
            else -> CallsManager.PTT_BUTTON_ACTION_UNKNOWN
        }

        return callsManager.handlePttAction(action)
    }

    /**
     * A null argument is stored as INITIAL. The indication must be stored before the appearance is
     * built, because the appearance reads it. All three LiveData values are then rebuilt
     * synchronously from the current call state. Since LiveData.value is assigned directly, this
     * must run on the main thread.
     */
    fun setPttBtnData(callStatusIndicationEnumData: CallStatusIndicationEnumData?) {
        callStatusIndication = callStatusIndicationEnumData ?: CallStatusIndicationEnumData.INITIAL
        pttBtnAppearanceLiveData.value = createPttBtnAppearanceViewData(connectionInstance.callState)
        pttBtnContentLiveData.value = createPttBtnContentViewData(connectionInstance.callState)
        muteBtnLiveData.value = createMuteBtnViewData(connectionInstance.callState)
    }

    /**
     * Does nothing when the current state has no contact id.
     */
    fun toggleMuteState() {
        val pttData = connectionInstance.callState
        val sourceId = pttData.contactId ?: return

        // The old value comes from the displayed mute data rather than the repository. With no
        // value posted yet it counts as false, so the first toggle requests mute=true.
        val oldMuteStatus = muteBtnLiveData.value?.mute == true
        // Only the repository is written, on the IO dispatcher. The mute button does not change
        // here; it changes only when muteBtnLiveData is next rebuilt, for example by the contact
        // collector.
        viewModelScope.launch(Dispatchers.IO) {
            contactsRepository.updateContactMuteStatus(sourceId, !oldMuteStatus)
        }
    }

    /**
     * Cancels every coroutine started in viewModelScope, including all collectors and any pending
     * mute write. The scope itself stays active, so the listen methods can be called again
     * afterwards.
     */
    fun cancelJobs() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * Each call launches one more collector on viewModelScope, whose main dispatcher allows direct
     * assignment to .value. Calling it twice without cancelJobs leaves two collectors writing the
     * same values.
     */
    fun listenCallStateFlow() {
        viewModelScope.launch {
            connectionInstance.callStateFlow
                .collect { callState ->
                    pttBtnAppearanceLiveData.value = createPttBtnAppearanceViewData(callState)
                    pttBtnContentLiveData.value = createPttBtnContentViewData(callState)
                    muteBtnLiveData.value = createMuteBtnViewData(callState)
                }
        }
    }

    /**
     * Content and mute are rebuilt for contact changes, while appearance is left alone because it
     * depends only on call state and indication.
     */
    fun listenContactFlow() {
        viewModelScope.launch {
            contactsRepository.contactFlow
                .collect {
                    // Uses the call state current at emission time, not one captured when
                    // collection began.
                    val callState = connectionInstance.callState
                    // Check if the selected contact is affected by this update. If not - skip.
                    if (it is MobileDomainDataPack && it.mobileMap[callState.contactId] != null || it is RadioSetDomainDataPack && it.radioSetMap[callState.contactId] != null ||
                        it is RadioGroupDomainDataPack && it.radioGroupMap[callState.contactId] != null || it is DynamicGroupDomainDataPack && it.dynamicGroupMap[callState.contactId] != null ||
                        it is CrosspatchDomainDataPack && it.crosspatchMap[callState.contactId] != null) {
                        // Do not update button appearance state.
                        pttBtnContentLiveData.value = createPttBtnContentViewData(callState)
                        // Recomputes only when the emitted pack's map for its contact type
                        // contains the current contact id; updates to other contacts are ignored.
                        muteBtnLiveData.value = createMuteBtnViewData(callState)
                    }
                }
        }
    }

    /**
     * Only the appearance is rebuilt here, since content and mute do not read
     * callStatusIndication.
     */
    fun listenSettingsVisual() {
        viewModelScope.launch {
            // flowOn moves the settings flow upstream onto IO, while the collect block still runs
            // on viewModelScope's main dispatcher, where assigning LiveData.value is allowed.
            profileRepository.getCurrentProfileSettingsVisualFlow()
                .flowOn(Dispatchers.IO)
                .collect { settingsVisual ->
                    callStatusIndication = settingsVisual.callStatusIndication ?: CallStatusIndicationEnumData.INITIAL
                    // Button appearance depends on the call status indication
                    pttBtnAppearanceLiveData.value = createPttBtnAppearanceViewData(connectionInstance.callState)
                }
        }
    }

}
