/*
 * Turns app state into system notifications for calls, chat messages, emergencies and missed
 * calls, and passes the profile language to the notification handler. Creating the instance
 * creates the notification channels and then starts five collectors on one main-thread scope. Each
 * collector reads the current state from the repositories and the connection and system
 * information, then asks NotificationsHandler to show or cancel a notification. Two rotating id
 * counters and a caller-to-id map are shared state, and only these collectors use them.
 */
package com.talderen.smartptt.poc.manager

import android.os.Build
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.data.SystemInformation
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.notifications.NotificationsHandler
import com.talderen.smartptt.poc.notifications.data.CallNotificationData
import com.talderen.smartptt.poc.notifications.data.ChatNotificationData
import com.talderen.smartptt.poc.notifications.data.EmergencyNotificationData
import com.talderen.smartptt.poc.notifications.data.MissedCallNotificationData
import com.talderen.smartptt.poc.repo.CallRepository
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.TextRepository
import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragment
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Injected as a single instance, and constructing it starts every listener, so notifications flow
 * for as long as the scope lives; no code in this class cancels that scope.
 */
@Singleton
class NotificationManager @Inject constructor(
    private val smartPttApp: SmartPttApp,
    private val connectionInstance: ConnectionInstance,
    private val systemInformation: SystemInformation,
    private val connectionManager: ConnectionManager,
    private val callsManager: CallsManager,
    private val clientEventLogRepository: ClientEventLogRepository,
    private val profileRepository: ProfileRepository,
    private val textRepository: TextRepository,
    private val contactsRepository: ContactsRepository,
    private val emergencyRepository: EmergencyRepository,
    private val callRepository: CallRepository,
    private val notificationsHandler: NotificationsHandler
) {

    companion object {
        /**
         * Emergency ids run from 10 to 20, and the first one handed out is 11 because the counter
         * is advanced before it is returned.
         */
        private const val EMERGENCY_NOTIFICATION_COUNTER_MIN: Int = 10
        private const val EMERGENCY_NOTIFICATION_COUNTER_MAX: Int = 20

        private const val MESSAGE_NOTIFICATION_COUNTER_MIN: Int = 100

        /**
         * Missed-call ids run from 20 to 30, and the first one handed out is 21.
         */
        private const val MISSED_CALL_NOTIFICATION_COUNTER_MIN: Int = 20
        private const val MISSED_CALL_NOTIFICATION_COUNTER_MAX: Int = 30
    }

    /**
     * Collection runs on the main dispatcher, so the counters and the map are read and written on
     * one thread. Under a plain Job, an exception that escapes one collector cancels the scope and
     * with it every other listener.
     */
    private val notificationManagerScope: CoroutineScope =
        CoroutineScope(Dispatchers.Main + Job())

    /**
     * Holds the last emergency id handed out, not the next one.
     */
    private var emergencyNotificationIdCounter: Int = EMERGENCY_NOTIFICATION_COUNTER_MIN

    private var missedCallNotificationIdCounter: Int = MISSED_CALL_NOTIFICATION_COUNTER_MIN

    /**
     * Maps a caller's contact id to the id of the missed-call notification showing for that
     * caller, so a later event can update or cancel the same notification.
     */
    private val missedCallsNotificationIdMap: MutableMap<String, Int> =
        mutableMapOf()


    /**
     * The channels are created before the listeners start, so that a notification posted by an
     * early emission on Android O and later has its channel.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationsHandler.createDefaultNotificationsChannel()
            notificationsHandler.createCallNotificationsChannel()
            notificationsHandler.createEmergencyNotificationsChannel()
            notificationsHandler.createMessageNotificationsChannel()
            notificationsHandler.createMissedCallNotificationsChannel()
        }

        listenAppSettings()
        listenCallsAndForegroundBackgroundModeChange()
        listenMessageBroadcastFlow()
        listenEmergencyStateFlow()
        listenMissedCallBroadcastFlow()
    }

    /**
     * Advances, then returns, so ids repeat with a period of eleven. For example, a counter at 19
     * gives 20, and at 20 it wraps back to 10.
     */
    private fun getEmergencyNotificationIdCounter(): Int {
        emergencyNotificationIdCounter =
            if (emergencyNotificationIdCounter < EMERGENCY_NOTIFICATION_COUNTER_MAX) {
                emergencyNotificationIdCounter + 1
            } else {
                EMERGENCY_NOTIFICATION_COUNTER_MIN
            }
        return emergencyNotificationIdCounter
    }

    /**
     * Same rotation as the emergency counter: at 29 it returns 30, and at 30 it returns 20, so
     * eleven callers can hold distinct ids at once.
     */
    private fun getMissedCallNotificationIdCounter(): Int {
        missedCallNotificationIdCounter =
            if (missedCallNotificationIdCounter < MISSED_CALL_NOTIFICATION_COUNTER_MAX) {
                missedCallNotificationIdCounter + 1
            } else {
                MISSED_CALL_NOTIFICATION_COUNTER_MIN
            }
        return missedCallNotificationIdCounter
    }

    /**
     * A null settings value is ignored. flowOn moves only the upstream work to IO, and setLanguage
     * still runs on the main thread.
     */
    private fun listenAppSettings() {
        notificationManagerScope.launch {
            profileRepository.getCurrentProfileSettingsAppFlow().flowOn(Dispatchers.IO).collect {
                it?.run {
                    notificationsHandler.setLanguage(this.language)
                }
            }
        }
    }

    /**
     * Both flows are merged and the emitted value is ignored. Every emission from either flow
     * re-reads the current call state and foreground flag, so a change in either one re-evaluates
     * all four checks.
     */
    private fun listenCallsAndForegroundBackgroundModeChange() {
        notificationManagerScope.launch {
            flowOf(
                connectionInstance.callStateFlow,
                systemInformation.appIsForegroundFlow
            ).flattenMerge().collect {
                //App in background and call started by me
                if (!systemInformation.appIsForeground && connectionInstance.callState is ConnectionInstance.CallState.Outgoing) {

                    // For an outgoing call, the contact shown is the one selected in CallsManager,
                    // not one taken from the call state. An unknown contact ends this emission.
                    val contactId = callsManager.selectedContactId

                    contactsRepository.getContactInfoDomainData(contactId)?.run {

                        notificationsHandler.showCallNotification(
                            CallNotificationData(
                                this.name,
                                this.contactType,
                                null,
                                connectionInstance.callState
                            )
                        )
                    } ?: return@collect

                }

                //App in background and call incoming
                if (!systemInformation.appIsForeground && connectionInstance.callState is ConnectionInstance.CallState.Incoming) {

                    // A missing contact id on the incoming state ends handling of this emission,
                    // so no notification is shown.
                    val destContactId = connectionInstance.callState.contactId ?: return@collect

                    contactsRepository.getContactInfoDomainData(destContactId)?.run {

                        // The caller's name is looked up only when the state carries a source. An
                        // unknown source gives a null name in the notification data.
                        val sourceContact =
                            connectionInstance.callState.source?.let { contactsRepository.getContactInfoDomainData(it) }

                        notificationsHandler.showCallNotification(
                            CallNotificationData(
                                this.name,
                                this.contactType,
                                sourceContact?.name,
                                connectionInstance.callState
                            )
                        )
                    } ?: return@collect


                }

                //cancel call notification if call is Idle
                if (connectionInstance.callState is ConnectionInstance.CallState.Idle) {
                    // Idle cancels the notification whether the app is in the foreground or not.
                    notificationsHandler.cancelCallNotification()
                }

                //cancel call notification if user open app
                if (systemInformation.appIsForeground) {
                    // Bringing the app to the foreground cancels the notification even while a
                    // call is still active.
                    notificationsHandler.cancelCallNotification()
                }

            }
        }
    }

    /**
     * Each emission, including one with isEmergency false, posts a notification under a fresh
     * rotating id. After eleven emissions the ids wrap, and the oldest id is reused. Emissions for
     * unknown contacts are dropped.
     */
    private fun listenEmergencyStateFlow() {
        notificationManagerScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect {
                contactsRepository.getContactInfoDomainData(it.id)?.run {

                    notificationsHandler.showEmergencyNotification(
                        EmergencyNotificationData(
                            getEmergencyNotificationIdCounter(),
                            this.id,
                            this.name,
                            this.contactType,
                            it.isEmergency
                        )
                    )

                }

            }
        }
    }

    /**
     * Only messages from someone else that have the SENT status go on. Each one is turned into a
     * short history of its chat, which is then shown unless that chat is open in the foreground.
     */
    private fun listenMessageBroadcastFlow() {
        notificationManagerScope.launch {

            textRepository.messageBroadcastFlow
                .filter { textMessage ->
                    textMessage.source != profileRepository.userId && textMessage.status == MessageDataStatus.SENT
                }
                .map { textMessage ->

                    val data = textRepository.chatsDomainDataMap[textMessage.source]

                    // The unread count comes from the chat entry keyed by the message's source. A
                    // missing entry counts as zero unread.
                    val unreadCount = data?.unreadMessagesCount

                    // One more than the unread count is taken, so the new message is included. For
                    // example, 2 unread gives the last 3 related messages.
                    val takeMessagesCount = ((unreadCount ?: 0L) + 1L).toInt()

                    val relatedMessagesList = mutableListOf<TextMessageDomainData>()

                    textRepository.messagesMap.values.forEach {
                        // For a message addressed to the user, this keeps stored messages from the
                        // same sender. Otherwise it keeps stored messages sent to the same target,
                        // which is the group.
                        if ((if (textMessage.target == profileRepository.userId) it.source else it.target) == if (textMessage.target == profileRepository.userId) textMessage.source else textMessage.target) {
                            relatedMessagesList.add(it)
                        }
                    }

                    // The messages kept are the last ones in the iteration order of
                    // messagesMap.values.
                    relatedMessagesList.takeLast(takeMessagesCount)
                }
                .collect { messages ->
                    messages.lastOrNull()?.also { lastMessage ->

                        val contactType =
                            if (lastMessage.target == profileRepository.userId) ContactType.MOBILE else ContactType.DYNAMIC_GROUP

                            val contactId =
                                if (contactType == ContactType.MOBILE) lastMessage.source else lastMessage.target

                                // If the chat contact is unknown, no notification is shown for
                                // this message.
                                contactsRepository.getContactInfoDomainData(contactId)?.run {


                            //notification will be shown if one of these cases
                            //app in not in foreground
                            //OR
                            //app is in foreground but user doesn't open this chat or maybe another chat or another screen
                            //OR
                            //chat opened but it is background mode

                            val appIsInForeground = systemInformation.appIsForeground
                            // The current fragment is a pair. Its first part is compared with a
                            // class's canonical name, and its second part is read for the
                            // "contact_id" argument.
                            val openedFragmentOnForeground =
                                systemInformation.currentFragment?.first
                            val currentFragmentContactId =
                                systemInformation.currentFragment?.second?.getString("contact_id")
                            var fragmentContactIdMatched = false

                            // The open chat is matched on the chat contact: the sender, or the
                            // group for a group message.
                            if (currentFragmentContactId == contactId) {
                                fragmentContactIdMatched = true
                            }

                            // A notification is suppressed only when the app is in the foreground
                            // and ChatDetailFragment is open for the chat of the last message.
                            // Any other screen, another chat or background mode shows it.
                            if (!(ChatDetailFragment()::class.java.canonicalName == openedFragmentOnForeground && fragmentContactIdMatched) || !appIsInForeground) {

                                // The list keeps the order of the messages. A null message body is
                                // shown as an empty string.
                                val messagesDetails = mutableListOf<ChatNotificationData.ChatMessageNotificationData>()
                                messages.forEach {
                                    // messages whose sender is unknown are skipped
                                    contactsRepository.getContactInfoDomainData(it.source)?.let { sender ->
                                        messagesDetails.add(
                                            ChatNotificationData.ChatMessageNotificationData(
                                                sender.name,
                                                it.created,
                                                it.message ?: ""
                                            )
                                        )
                                    }
                                }
                                // The notification carries the chat contact, meaning the sender or
                                // the group, and not each message's sender.
                                notificationsHandler.showChatNotification(
                                    ChatNotificationData(
                                        this.id,
                                        this.name,
                                        this.contactType,
                                        messagesDetails
                                    )
                                )
                            }
                        } ?: return@collect
                    }
                }
        }
    }

    /**
     * Missed-call events either show or update a notification for each caller, or cancel the one
     * recorded for that caller. Events whose caller is not a known contact are ignored.
     */
    private fun listenMissedCallBroadcastFlow() {
        notificationManagerScope.launch {
            callRepository.missedCallBroadcastFlow.collect {
                contactsRepository.getContactInfoDomainData(it.callerId)?.run {

                    if (it.isCallWasAnswered || it.expired) {
                        // remove returns the stored id only if one existed, so an answered or
                        // expired call cancels only a notification this manager recorded.
                        missedCallsNotificationIdMap.remove(this.id)?.run {
                            notificationsHandler.cancelMissedCallNotification(this)
                        }
                    } else {
                        // getOrPut reuses the caller's existing id, so a second missed call from
                        // the same caller replaces that notification instead of adding one. A
                        // caller without an entry takes the next counter id. After an answered or
                        // expired call removes the entry, the next miss gets a new id.
                        val id =
                            missedCallsNotificationIdMap.getOrPut(this.id) { getMissedCallNotificationIdCounter() }
                        notificationsHandler.showMissedCallNotification(
                            MissedCallNotificationData(
                                id,
                                this.id,
                                this.name,
                                this.contactType
                            )
                        )
                    }
                }
            }
        }
    }

}
