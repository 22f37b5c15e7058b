/*
 * Builds and posts the app's status-bar notifications for connection status, active calls, missed
 * calls, emergency changes and chat messages, with texts in one of four languages. Each kind has a
 * create…Channel method that registers its channel and a show… method that turns a data object
 * into a Notification and posts it. On Android 8 and later the channel must exist before its show
 * method runs, or the system drops the notification. All visible text and channel names come from
 * getLocalizedString, keyed by the companion constants and the shared lang field, so a language
 * change affects only notifications built afterwards and channel names only once the channel is
 * created again. Notification IDs decide replacement: connection and call use fixed IDs, missed
 * calls and emergencies take IDs from their data, and chat IDs are derived from the contact name.
 */
package com.talderen.smartptt.poc.notifications

import android.app.Notification
import android.app.Notification.VISIBILITY_PUBLIC
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.CATEGORY_CALL
import androidx.core.app.NotificationCompat.CATEGORY_MESSAGE
import androidx.core.app.NotificationCompat.CATEGORY_SERVICE
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.IconCompat
import androidx.navigation.NavDeepLinkBuilder

import com.talderen.smartptt.poc.MainActivity
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.broadcastreceiver.DefaultNotificationDismissedReceiver
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.enums.settings.ProfileLanguageEnumData
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.notifications.data.CallNotificationData
import com.talderen.smartptt.poc.notifications.data.ChatNotificationData
import com.talderen.smartptt.poc.notifications.data.ConnectionNotificationData
import com.talderen.smartptt.poc.notifications.data.EmergencyNotificationData
import com.talderen.smartptt.poc.notifications.data.MissedCallNotificationData
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragment
import com.talderen.smartptt.poc.screen.home.HomeFragment

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.abs

import org.threeten.bp.ZoneOffset

/**
 * A single shared instance, so lang and the notification manager are one value for every caller.
 */
@Singleton
class NotificationsHandler @Inject constructor(
  private val smartPttApp: SmartPttApp
) {

  /**
   * Built from the application context; every post and cancel below goes through this one manager.
   */
  private val notificationManager = NotificationManagerCompat.from(smartPttApp)
  /**
   * Language used for every lookup. It starts as simplified Chinese until setLanguage or a direct
   * assignment changes it, and any value other than the four handled in getLocalizedString yields
   * empty strings.
   */
  var lang: ProfileLanguageEnumData = ProfileLanguageEnumData.SIMPLIFIED_CHINESE

  /**
   * Maps each connection state to a status key. The when is used as a value and has no else
   * branch, so every subtype of ConnectionState needs a branch, and adding a state fails to
   * compile until it is mapped here. Several states share a text: ConnectionLost and NotConnected
   * both show not-connected, Reconnecting shows connecting, and NetworkWaiting and
   * ReconnectWaiting both show waiting.
   */
  private fun connectionStateToString(connectionState: ConnectionInstance.ConnectionState) =
      when (connectionState) {
      is ConnectionInstance.ConnectionState.Connected -> getLocalizedString (CONNECTED)
      is ConnectionInstance.ConnectionState.Connecting -> getLocalizedString (CONNECTING)
      is ConnectionInstance.ConnectionState.ConnectionLost -> getLocalizedString (NOT_CONNECTED)
      is ConnectionInstance.ConnectionState.NetworkWaiting -> getLocalizedString ( CONNECT_WAITING )
      is ConnectionInstance.ConnectionState.NotConnected -> getLocalizedString (NOT_CONNECTED)
      is ConnectionInstance.ConnectionState.ReconnectWaiting -> getLocalizedString (CONNECT_WAITING)
      is ConnectionInstance.ConnectionState.Reconnecting -> getLocalizedString (CONNECTING)
    }

  /**
   * Looks up text by key and current lang through a chain of conditions checked top to bottom, and
   * the first match wins. An unknown key, or a key with no row for the current language, falls
   * through to the empty string. The templated keys read strings[0], so callers must pass at least
   * one argument for them or indexing throws. Example: CONNECTED with RUSSIAN returns
   * "Подключено".
   */
  private fun getLocalizedString(dictionaryPointer: String, vararg strings: String): String =
    when {
      dictionaryPointer == DEFAULT_CHANNEL_DESC && lang == ProfileLanguageEnumData.ENGLISH -> "Default"
      dictionaryPointer == DEFAULT_CHANNEL_DESC && lang == ProfileLanguageEnumData.SIMPLIFIED_CHINESE -> "预设"
      dictionaryPointer == DEFAULT_CHANNEL_DESC && lang == ProfileLanguageEnumData.RUSSIAN -> "По умолчанию"
      dictionaryPointer == DEFAULT_CHANNEL_DESC && lang == ProfileLanguageEnumData.TRADITIONAL_CHINESE -> "預設"

      dictionaryPointer == CALL_CHANNEL_DESC && lang == ProfileLanguageEnumData.ENGLISH -> "Call"
      dictionaryPointer == CALL_CHANNEL_DESC && lang == ProfileLanguageEnumData.SIMPLIFIED_CHINESE -> "呼叫"
      dictionaryPointer == CALL_CHANNEL_DESC && lang == ProfileLanguageEnumData.RUSSIAN -> "Вызов"
      dictionaryPointer == CALL_CHANNEL_DESC && lang == ProfileLanguageEnumData.TRADITIONAL_CHINESE -> "稱呼"

      dictionaryPointer == EMERGENCY_CHANNEL_DESC && lang == ProfileLanguageEnumData.ENGLISH -> "Emergency"
      dictionaryPointer == EMERGENCY_CHANNEL_DESC && lang == ProfileLanguageEnumData.SIMPLIFIED_CHINESE -> "紧急情况"
      dictionaryPointer == EMERGENCY_CHANNEL_DESC && lang == ProfileLanguageEnumData.RUSSIAN -> "Режим тревоги"
      dictionaryPointer == EMERGENCY_CHANNEL_DESC && lang == ProfileLanguageEnumData.TRADITIONAL_CHINESE -> "緊急狀況"

      dictionaryPointer == MESSAGE_CHANNEL_DESC && lang == ProfileLanguageEnumData.ENGLISH -> "Message"
      dictionaryPointer == MESSAGE_CHANNEL_DESC && lang == ProfileLanguageEnumData.SIMPLIFIED_CHINESE -> "短信"
      dictionaryPointer == MESSAGE_CHANNEL_DESC && lang == ProfileLanguageEnumData.RUSSIAN -> "Сообщение"
      dictionaryPointer == MESSAGE_CHANNEL_DESC && lang == ProfileLanguageEnumData.TRADITIONAL_CHINESE -> "訊息"

      dictionaryPointer == MISSED_CALL_CHANNEL_DESC && lang == ProfileLanguageEnumData.ENGLISH -> "Missed call"
      dictionaryPointer == MISSED_CALL_CHANNEL_DESC && lang == ProfileLanguageEnumData.SIMPLIFIED_CHINESE -> "未接来电"
      dictionaryPointer == MISSED_CALL_CHANNEL_DESC && lang == ProfileLanguageEnumData.RUSSIAN -> "Пропущенный вызов"
      dictionaryPointer == MISSED_CALL_CHANNEL_DESC && lang == ProfileLanguageEnumData.TRADITIONAL_CHINESE -> "未接來電"

      dictionaryPointer == CONNECTING && lang == ProfileLanguageEnumData.ENGLISH -> "Connecting"
      dictionaryPointer == CONNECTING && lang == ProfileLanguageEnumData.SIMPLIFIED_CHINESE -> "连接"
      dictionaryPointer == CONNECTING && lang == ProfileLanguageEnumData.RUSSIAN -> "Подключение"
      dictionaryPointer == CONNECTING && lang == ProfileLanguageEnumData.TRADITIONAL_CHINESE -> "正在連接"

      dictionaryPointer == CONNECTED && lang == ProfileLanguageEnumData.ENGLISH -> "Connected"
      dictionaryPointer == CONNECTED && lang == ProfileLanguageEnumData.SIMPLIFIED_CHINESE -> "已连接"
      dictionaryPointer == CONNECTED && lang == ProfileLanguageEnumData.RUSSIAN -> "Подключено"
      dictionaryPointer == CONNECTED && lang == ProfileLanguageEnumData.TRADITIONAL_CHINESE -> "連接的"

      dictionaryPointer == NOT_CONNECTED && lang == ProfileLanguageEnumData.ENGLISH -> "Not Connected"
      dictionaryPointer == NOT_CONNECTED && lang == ProfileLanguageEnumData.SIMPLIFIED_CHINESE -> "未连接"
      dictionaryPointer == NOT_CONNECTED && lang == ProfileLanguageEnumData.RUSSIAN -> "Не подключено"
      dictionaryPointer == NOT_CONNECTED && lang == ProfileLanguageEnumData.TRADITIONAL_CHINESE -> "未連接"

      dictionaryPointer == CONNECT_WAITING && lang == ProfileLanguageEnumData.ENGLISH -> "Waiting for connection"
      dictionaryPointer == CONNECT_WAITING && lang == ProfileLanguageEnumData.SIMPLIFIED_CHINESE -> "等待连接"
      dictionaryPointer == CONNECT_WAITING && lang == ProfileLanguageEnumData.RUSSIAN -> "Ожидание подключения"
      dictionaryPointer == CONNECT_WAITING && lang == ProfileLanguageEnumData.TRADITIONAL_CHINESE -> "等待連接"

      dictionaryPointer == OUTGOING_CALL_TITLE && lang == ProfileLanguageEnumData.ENGLISH -> "Outgoing call"
      dictionaryPointer == OUTGOING_CALL_TITLE && lang == ProfileLanguageEnumData.SIMPLIFIED_CHINESE -> "呼出"
      dictionaryPointer == OUTGOING_CALL_TITLE && lang == ProfileLanguageEnumData.RUSSIAN -> "Исходящий вызов"
      dictionaryPointer == OUTGOING_CALL_TITLE && lang == ProfileLanguageEnumData.TRADITIONAL_CHINESE -> "撥出電話"

      dictionaryPointer == INCOMING_CALL_TITLE && lang == ProfileLanguageEnumData.ENGLISH -> "Incoming call"
      dictionaryPointer == INCOMING_CALL_TITLE && lang == ProfileLanguageEnumData.SIMPLIFIED_CHINESE -> "呼入"
      dictionaryPointer == INCOMING_CALL_TITLE && lang == ProfileLanguageEnumData.RUSSIAN -> "Входящий вызов"
      dictionaryPointer == INCOMING_CALL_TITLE && lang == ProfileLanguageEnumData.TRADITIONAL_CHINESE -> "來電"

      dictionaryPointer == EMERGENCY && lang == ProfileLanguageEnumData.ENGLISH -> "Emergency"
      dictionaryPointer == EMERGENCY && lang == ProfileLanguageEnumData.SIMPLIFIED_CHINESE -> "紧急情况"
      dictionaryPointer == EMERGENCY && lang == ProfileLanguageEnumData.RUSSIAN -> "Режим тревоги"
      dictionaryPointer == EMERGENCY && lang == ProfileLanguageEnumData.TRADITIONAL_CHINESE -> "緊急狀況"

      dictionaryPointer == EMERGENCY_ACTIVATED_TITLE && lang == ProfileLanguageEnumData.ENGLISH -> "Emergency activated"
      dictionaryPointer == EMERGENCY_ACTIVATED_TITLE && lang == ProfileLanguageEnumData.SIMPLIFIED_CHINESE -> "紧急启动"
      dictionaryPointer == EMERGENCY_ACTIVATED_TITLE && lang == ProfileLanguageEnumData.RUSSIAN -> "Включение режима тревоги"
      dictionaryPointer == EMERGENCY_ACTIVATED_TITLE && lang == ProfileLanguageEnumData.TRADITIONAL_CHINESE -> "緊急啟動"

      // Only the first argument is used. ENGLISH with "Unit 7" gives "Unit 7 turned on emergency".
      dictionaryPointer == EMERGENCY_ACTIVATED_TEXT && lang == ProfileLanguageEnumData.ENGLISH -> "${strings[0]} turned on emergency"
      dictionaryPointer == EMERGENCY_ACTIVATED_TEXT && lang == ProfileLanguageEnumData.SIMPLIFIED_CHINESE -> "${strings[0]} 已开启紧急模式"
      dictionaryPointer == EMERGENCY_ACTIVATED_TEXT && lang == ProfileLanguageEnumData.RUSSIAN -> "${strings[0]} включил режим тревоги"
      dictionaryPointer == EMERGENCY_ACTIVATED_TEXT && lang == ProfileLanguageEnumData.TRADITIONAL_CHINESE -> "${strings[0]} 開啟緊急狀況"

      dictionaryPointer == EMERGENCY_CLEARED_TITLE && lang == ProfileLanguageEnumData.ENGLISH -> "Emergency deactivated"
      dictionaryPointer == EMERGENCY_CLEARED_TITLE && lang == ProfileLanguageEnumData.SIMPLIFIED_CHINESE -> "紧急停用"
      dictionaryPointer == EMERGENCY_CLEARED_TITLE && lang == ProfileLanguageEnumData.RUSSIAN -> "Отключение режима тревоги"
      dictionaryPointer == EMERGENCY_CLEARED_TITLE && lang == ProfileLanguageEnumData.TRADITIONAL_CHINESE -> "緊急停用"

      // Mirrors the activation template. ENGLISH with "Unit 7" gives "Unit 7 turned off
      // emergency".
      dictionaryPointer == EMERGENCY_CLEARED_TEXT && lang == ProfileLanguageEnumData.ENGLISH -> "${strings[0]} turned off emergency"
      dictionaryPointer == EMERGENCY_CLEARED_TEXT && lang == ProfileLanguageEnumData.SIMPLIFIED_CHINESE -> "${strings[0]} 已关闭紧急情况"
      dictionaryPointer == EMERGENCY_CLEARED_TEXT && lang == ProfileLanguageEnumData.RUSSIAN -> "${strings[0]} отключил режим тревоги"
      dictionaryPointer == EMERGENCY_CLEARED_TEXT && lang == ProfileLanguageEnumData.TRADITIONAL_CHINESE -> "${strings[0]} 關閉緊急情況"

      // The count arrives already formatted as a string, so "3" in English gives "New messages:
      // 3".
      dictionaryPointer == CHAT_NEW_MESSAGES && lang == ProfileLanguageEnumData.ENGLISH -> "New messages: ${strings[0]}"
      dictionaryPointer == CHAT_NEW_MESSAGES && lang == ProfileLanguageEnumData.SIMPLIFIED_CHINESE -> "新短信: ${strings[0]}"
      dictionaryPointer == CHAT_NEW_MESSAGES && lang == ProfileLanguageEnumData.RUSSIAN -> "Новых сообщений: ${strings[0]}"
      dictionaryPointer == CHAT_NEW_MESSAGES && lang == ProfileLanguageEnumData.TRADITIONAL_CHINESE -> "新訊息: ${strings[0]}"

      dictionaryPointer == MISSED_CALL_TITLE && lang == ProfileLanguageEnumData.ENGLISH -> "Missed call"
      dictionaryPointer == MISSED_CALL_TITLE && lang == ProfileLanguageEnumData.SIMPLIFIED_CHINESE -> "未接来电"
      dictionaryPointer == MISSED_CALL_TITLE && lang == ProfileLanguageEnumData.RUSSIAN -> "Пропущенный вызов"
      dictionaryPointer == MISSED_CALL_TITLE && lang == ProfileLanguageEnumData.TRADITIONAL_CHINESE -> "未接來電"

      // Ignores lang and returns the sender name unchanged, so chat sender names are never
      // translated.
      dictionaryPointer == CHAT_NEW_MESSAGE_FROM -> strings[0]

      else -> ""
    }

  /**
   * Same effect as assigning lang. Notifications already posted and channel names already
   * registered keep the old language until they are rebuilt or re-created.
   */
  fun setLanguage(newLang: ProfileLanguageEnumData) {
    lang = newLang
  }

  companion object {
    /**
     * Public so other classes can refer to the connection notification. It serves as the notify
     * ID, as the request code of the dismissal broadcast, and as that broadcast's extra.
     */
    const val DEFAULT_NOTIFICATION_ID = 1
    /**
     * Because this ID is fixed, a new call notification replaces the previous one, and
     * cancelCallNotification removes whichever call notification is showing.
     */
    private const val CALL_NOTIFICATION_ID = 2
    private const val MISSED_CALL_SUMMARY_NOTIFICATION_ID = 4

    private const val MISSED_CALL_NOTIFICATION_COUNTER_MIN = 20
    private const val MISSED_CALL_NOTIFICATION_COUNTER_MAX = 30

    private const val EMERGENCY_NOTIFICATION_COUNTER_MIN = 10
    private const val EMERGENCY_NOTIFICATION_COUNTER_MAX = 20

    /**
     * Offset added to the absolute hash of the chat contact name in showChatNotification to form
     * chat notification IDs.
     */
    private const val MESSAGE_NOTIFICATION_COUNTER_MIN = 100

    /**
     * Channel IDs persist on the device. Changing one of these values registers a new channel and
     * leaves the old channel, with its user settings, in place.
     */
    private const val CHANNEL_DEFAULT_ID = "ELCOM_NOTIFICATION_CHANNEL_DEFAULT"
    private const val CHANNEL_CALL_ID = "ELCOM_NOTIFICATION_CHANNEL_CALL"
    private const val CHANNEL_EMERGENCY_ID = "ELCOM_NOTIFICATION_CHANNEL_EMERGENCY"
    private const val CHANNEL_MESSAGE_ID = "ELCOM_NOTIFICATION_CHANNEL_MESSAGE"
    private const val CHANNEL_MISSED_CALL_ID = "ELCOM_NOTIFICATION_CHANNEL_MISSED_CALL"

    /**
     * Passed to setGroup in showEmergencyNotification so that emergency notifications share one
     * group.
     */
    private const val GROUP_KEY_EMERGENCY = "com.android.example.EMERGENCY"
    private const val GROUP_KEY_MISSED_CALL = "com.android.example.MISSED_CALL"

    // Localizable Strings
    private const val DEFAULT_CHANNEL_DESC = "DEFAULT_CHANNEL_DESC"
    /**
     * Dictionary keys are compared by value in getLocalizedString. Each must stay distinct,
     * otherwise the earlier branch answers for both keys.
     */
    private const val CALL_CHANNEL_DESC = "CALL_CHANNEL_DESC"
    private const val EMERGENCY_CHANNEL_DESC = "EMERGENCY_CHANNEL_DESC"
    private const val MESSAGE_CHANNEL_DESC = "MESSAGE_CHANNEL_DESC"
    private const val MISSED_CALL_CHANNEL_DESC = "MISSED_CALL_CHANNEL_DESC"
    private const val CONNECTING = "CONNECTING"
    private const val CONNECTED = "CONNECTED"
    private const val NOT_CONNECTED = "NOT_CONNECTED"
    private const val CONNECT_WAITING = "CONNECT_WAITING"
    private const val ACTION_START = "ACTION_START"
    private const val CALL_START_FOREGROUND = "CALL_START_FOREGROUND"
    private const val OUTGOING_CALL_TITLE = "OUTGOING_CALL_TITLE"
    private const val INCOMING_CALL_TITLE = "INCOMING_CALL_TITLE"
    private const val EMERGENCY = "EMERGENCY"
    private const val EMERGENCY_ACTIVATED_TITLE = "EMERGENCY_ACTIVATED_TITLE"
    private const val EMERGENCY_ACTIVATED_TEXT = "EMERGENCY_ACTIVATED_TEXT"
    private const val EMERGENCY_CLEARED_TITLE = "EMERGENCY_CLEARED_TITLE"
    private const val EMERGENCY_CLEARED_TEXT = "EMERGENCY_CLEARED_TEXT"
    private const val CHAT_NEW_MESSAGE_FROM = "CHAT_NEW_MESSAGE_FROM"
    private const val CHAT_NEW_MESSAGES = "CHAT_NEW_MESSAGES"
    private const val MISSED_CALL_TITLE = "MISSED_CALL_TITLE"
  }

  /**
   * The persistent connection channel gets low importance with no lights, vibration or sound, so
   * status updates stay quiet.
   */
  fun createDefaultNotificationsChannel() {
    val channel = NotificationChannel(
        CHANNEL_DEFAULT_ID,
        getLocalizedString(DEFAULT_CHANNEL_DESC),
        NotificationManager.IMPORTANCE_LOW
    )
    channel.enableLights(false)
    channel.enableVibration(false)
    // A null sound removes the channel's default notification sound.
    channel.setSound(null, null)
    // Public visibility shows the full content on the lock screen.
    channel.lockscreenVisibility = VISIBILITY_PUBLIC

    // If a channel with this ID already exists, the platform updates only its name and
    // description. Importance, sound and vibration set here apply only on first creation.
    notificationManager.createNotificationChannel(channel)
  }

  fun cancelDefaultNotification() {
  }

  /**
   * Builds the ongoing connection-status notification, posts it under DEFAULT_NOTIFICATION_ID and
   * also returns the built Notification to the caller. Calling it again with a new state replaces
   * the shown notification, because the ID never changes.
   */
  fun showDefaultNotification(
    connectionNotificationData: ConnectionNotificationData
  ): Notification {
    val title = connectionStateToString(connectionNotificationData.connectionState)

    // The bold span covers the whole title, and EXCLUSIVE_EXCLUSIVE keeps any text inserted at
    // either end from becoming bold.
    val titleString = SpannableString(title)
    titleString.setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        title.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Tapping opens MainActivity. This request code and Intent match those in
    // showCallNotification, so the system gives both notifications the same PendingIntent.
    val intent = Intent(SmartPttApp.get(), MainActivity::class.java)
    val pendingIntent =
      PendingIntent.getActivity(
              SmartPttApp.get(),
              0,
              intent,
              PendingIntent.FLAG_IMMUTABLE)

    // This broadcast fires when the notification is removed and carries the notification ID for
    // the receiver. Using the ID as the request code keeps this PendingIntent apart from others
    // aimed at the same receiver.
    val intentDismissed = Intent(SmartPttApp.get(), DefaultNotificationDismissedReceiver::class.java)
    intentDismissed.putExtra("com.stack.notificationId", DEFAULT_NOTIFICATION_ID)
    val pendingIntentDismissed = PendingIntent.getBroadcast(
        SmartPttApp.get(),
        DEFAULT_NOTIFICATION_ID,
        intentDismissed,
        PendingIntent.FLAG_IMMUTABLE)

    val builder = NotificationCompat.Builder(smartPttApp, CHANNEL_DEFAULT_ID).run {
      setSmallIcon(R.drawable.ic_notification_app)
      setContentTitle(titleString)
      setContentIntent(pendingIntent)
      setDeleteIntent(pendingIntentDismissed)
      setCategory(CATEGORY_SERVICE)
      // Priority matters only below Android 8; from Android 8 on, the channel's low importance
      // governs how the notification is shown.
      setPriority(NotificationCompat.PRIORITY_MAX)
      // Ongoing, so the user cannot swipe it away in normal use.
      setOngoing(true)
      build()
    }

    notificationManager.notify(DEFAULT_NOTIFICATION_ID, builder)
    return builder
  }

  /**
   * High importance makes call notifications prominent, while disabled sound, vibration and lights
   * keep them silent.
   */
  fun createCallNotificationsChannel() {
    val channel = NotificationChannel(
        CHANNEL_CALL_ID,
        getLocalizedString(CALL_CHANNEL_DESC),
        NotificationManager.IMPORTANCE_HIGH
    )

    channel.enableLights(false)
    channel.enableVibration(false)
    channel.setSound(null, null)
    channel.lockscreenVisibility = VISIBILITY_PUBLIC
    notificationManager.createNotificationChannel(channel)
  }

  /**
   * Builds a call notification from the call state and contact data and posts it under the fixed
   * call ID. A call state other than the four handled here leaves the title empty.
   */
  fun showCallNotification(
    callNotificationData: CallNotificationData
  ) {
    val title = when {
      callNotificationData.callState is ConnectionInstance.CallState.Incoming -> getLocalizedString(INCOMING_CALL_TITLE)
      callNotificationData.callState is ConnectionInstance.CallState.IncomingHangTime -> getLocalizedString(INCOMING_CALL_TITLE)
      callNotificationData.callState is ConnectionInstance.CallState.Outgoing -> getLocalizedString(OUTGOING_CALL_TITLE)
      callNotificationData.callState is ConnectionInstance.CallState.OutgoingHangTime -> getLocalizedString(OUTGOING_CALL_TITLE)
      else -> ""
    }
    val titleString = SpannableString(title)
    titleString.setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        title.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Adds a slash prefix only when a caller name exists. "Bob" becomes "/Bob", and null becomes
    // an empty suffix.
    val groupCallerName = if (callNotificationData.groupCallerContactName == null) "" else "/${callNotificationData.groupCallerContactName}"
    // Hang-time states count as the same direction as the live call, so the title and text stay
    // the same through hang time.
    val isIncoming = callNotificationData.callState is ConnectionInstance.CallState.Incoming || callNotificationData.callState is ConnectionInstance.CallState.IncomingHangTime
    val isOutgoing = callNotificationData.callState is ConnectionInstance.CallState.Outgoing || callNotificationData.callState is ConnectionInstance.CallState.OutgoingHangTime

    // Worked example: RADIO_GROUP named "Alpha" with caller "Bob" gives "Alpha/Bob" when incoming
    // and "Alpha" when outgoing. MOBILE and RADIO_STATION ignore the caller. A group type that is
    // neither incoming nor outgoing, or any other contact type, gives "".
    val text = when {
      callNotificationData.contactType == ContactType.MOBILE -> callNotificationData.contactName
      callNotificationData.contactType == ContactType.RADIO_STATION -> callNotificationData.contactName
      callNotificationData.contactType == ContactType.RADIO_GROUP && isIncoming -> "${callNotificationData.contactName}$groupCallerName"
      callNotificationData.contactType == ContactType.RADIO_GROUP && isOutgoing -> callNotificationData.contactName
      callNotificationData.contactType == ContactType.DYNAMIC_GROUP && isIncoming -> "${callNotificationData.contactName}$groupCallerName"
      callNotificationData.contactType == ContactType.DYNAMIC_GROUP && isOutgoing -> callNotificationData.contactName
      callNotificationData.contactType == ContactType.CROSS_PATCH && isIncoming -> "${callNotificationData.contactName}$groupCallerName"
      callNotificationData.contactType == ContactType.CROSS_PATCH && isOutgoing -> callNotificationData.contactName
      else -> ""
    }

    val intent = Intent(SmartPttApp.get(), MainActivity::class.java)
    val pendingIntent =
      PendingIntent.getActivity(
              SmartPttApp.get(),
              0,
              intent,
              PendingIntent.FLAG_IMMUTABLE)

    // isEmergencyCall is compared with true, so a null value picks the normal drawable rather than
    // the emergency one.
    val imageResource = when (callNotificationData.contactType) {
      ContactType.MOBILE -> if (callNotificationData.callState.isEmergencyCall == true) R.drawable.shape_circle_phone_emergency else R.drawable.shape_circle_phone
      ContactType.RADIO_STATION -> if (callNotificationData.callState.isEmergencyCall == true) R.drawable.shape_circle_radio_set_emergency else R.drawable.shape_circle_radio_set
      ContactType.RADIO_GROUP -> if (callNotificationData.callState.isEmergencyCall == true) R.drawable.shape_circle_radio_group_emergency else R.drawable.shape_circle_radio_group
      ContactType.DYNAMIC_GROUP -> if (callNotificationData.callState.isEmergencyCall == true) R.drawable.shape_circle_dynamic_group_emergency else R.drawable.shape_circle_dynamic_group
      ContactType.CROSS_PATCH -> if (callNotificationData.callState.isEmergencyCall == true) R.drawable.shape_circle_cross_patch_emergency else R.drawable.shape_circle_cross_patch
      else -> -1
    }
    // Without a drawable (other contact types) the icon is null and the notification is shown
    // without a large icon.
    val icon = if (imageResource == -1) null else ResourcesCompat.getDrawable(smartPttApp.resources, imageResource, null)?.toBitmap()

    val builder = NotificationCompat.Builder(smartPttApp, CHANNEL_CALL_ID).run {
      setSmallIcon(R.drawable.ic_notification_app)
      setContentTitle(titleString)
      setContentText(text)
      setContentIntent(pendingIntent)
      // Auto-cancel removes the notification when the user taps it.
      setAutoCancel(true)
      setLargeIcon(icon)
      setCategory(CATEGORY_CALL)
      setPriority(NotificationCompat.PRIORITY_MAX)
      build()
    }

    // The fixed ID means only one call notification exists at a time, and each post overwrites the
    // last.
    notificationManager.notify(CALL_NOTIFICATION_ID, builder)
  }

  /**
   * Removes the current call notification, whichever call posted it.
   */
  fun cancelCallNotification() {
    notificationManager.cancel(CALL_NOTIFICATION_ID)
  }

  /**
   * Nothing is turned off here, so unlike the call and emergency channels, missed calls keep the
   * system's default sound and vibration.
   */
  fun createMissedCallNotificationsChannel() {
    val channel = NotificationChannel(
        CHANNEL_MISSED_CALL_ID,
        getLocalizedString(MISSED_CALL_CHANNEL_DESC),
        NotificationManager.IMPORTANCE_HIGH
    )

    channel.lockscreenVisibility = VISIBILITY_PUBLIC
    notificationManager.createNotificationChannel(channel)
  }

  /**
   * Builds a missed-call notification whose tap opens the home destination of the navigation graph
   * with the contact's bundle from HomeFragment.createBundle.
   */
  fun showMissedCallNotification(
    missedCallNotificationData: MissedCallNotificationData
  ) {
    val bundle = HomeFragment.createBundle(missedCallNotificationData.contactId)
    val pendingIntent = NavDeepLinkBuilder(smartPttApp)
        .setGraph(R.xml.nav_graph)
        .setDestination(R.id.homeFragment)
        .setArguments(bundle)
        .createPendingIntent()

    // Only mobile and radio-station contacts get a large icon and a contact name. Other types show
    // no icon and empty text.
    val imageResource = when (missedCallNotificationData.contactType) {
      ContactType.MOBILE -> R.drawable.shape_circle_phone
      ContactType.RADIO_STATION -> R.drawable.shape_circle_radio_set
      else -> -1
    }
    val icon = if (imageResource == -1) null else ResourcesCompat.getDrawable(smartPttApp.resources, imageResource, null)?.toBitmap()
    val title = getLocalizedString(MISSED_CALL_TITLE)

    val titleString = SpannableString(title)
    titleString.setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        title.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    val text = when (missedCallNotificationData.contactType) {
      ContactType.MOBILE -> missedCallNotificationData.contactName
      ContactType.RADIO_STATION -> missedCallNotificationData.contactName
      else -> ""
    }

    val builder = NotificationCompat.Builder(smartPttApp, CHANNEL_MISSED_CALL_ID).run {
      setSmallIcon(R.drawable.ic_notification_app)
      setContentTitle(titleString)
      setContentText(text)
      setContentIntent(pendingIntent)
      setAutoCancel(true)
      setLargeIcon(icon)
      setCategory(CATEGORY_CALL)
      setPriority(NotificationCompat.PRIORITY_MAX)
      build()
    }

    // The ID comes from the data, so distinct IDs show several missed calls side by side and a
    // repeated ID replaces the earlier one. cancelMissedCallNotification must receive the same ID
    // to remove it.
    notificationManager.notify(missedCallNotificationData.notificationId, builder)
  }

  fun cancelMissedCallNotification(notificationId: Int) {
    notificationManager.cancel(notificationId)
  }

  /**
   * Emergency notifications use high importance but are silent, without lights or vibration on the
   * channel.
   */
  fun createEmergencyNotificationsChannel() {
    val channel = NotificationChannel(
        CHANNEL_EMERGENCY_ID,
        getLocalizedString(EMERGENCY_CHANNEL_DESC),
        NotificationManager.IMPORTANCE_HIGH
    )

    channel.enableLights(false)
    channel.lockscreenVisibility = VISIBILITY_PUBLIC
    channel.enableVibration(false)
    channel.setSound(null, null)
    notificationManager.createNotificationChannel(channel)
  }

  /**
   * One notification covers both activation and clearing. isEmergency picks the title, the text
   * template and the emergency or normal icon variant. Tapping opens the home destination with the
   * contact's bundle.
   */
  fun showEmergencyNotification(
    emergencyNotificationData: EmergencyNotificationData
  ) {
    val createBundle = HomeFragment.createBundle(emergencyNotificationData.contactId)
    val pendingIntent = NavDeepLinkBuilder(smartPttApp)
        .setGraph(R.xml.nav_graph)
        .setDestination(R.id.homeFragment)
        .setArguments(createBundle)
        .createPendingIntent()

    val imageResource = when (emergencyNotificationData.contactType) {
      ContactType.MOBILE -> if (emergencyNotificationData.isEmergency) R.drawable.shape_circle_phone_emergency else R.drawable.shape_circle_phone
      ContactType.RADIO_STATION -> if (emergencyNotificationData.isEmergency) R.drawable.shape_circle_radio_set_emergency else R.drawable.shape_circle_radio_set
      ContactType.RADIO_GROUP -> if (emergencyNotificationData.isEmergency) R.drawable.shape_circle_radio_group_emergency else R.drawable.shape_circle_radio_group
      ContactType.DYNAMIC_GROUP -> if (emergencyNotificationData.isEmergency) R.drawable.shape_circle_dynamic_group_emergency else R.drawable.shape_circle_dynamic_group
      ContactType.CROSS_PATCH -> if (emergencyNotificationData.isEmergency) R.drawable.shape_circle_cross_patch_emergency else R.drawable.shape_circle_cross_patch
      else -> -1
    }
    val icon = if (imageResource == -1) null else ResourcesCompat.getDrawable(smartPttApp.resources, imageResource, null)?.toBitmap()

    val title = if (emergencyNotificationData.isEmergency) getLocalizedString(EMERGENCY_ACTIVATED_TITLE) else getLocalizedString(
        EMERGENCY_CLEARED_TITLE
    )
    val titleString = SpannableString(title)
    titleString.setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        title.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // The contact name fills the template. Clearing for "Unit 7" in English reads "Unit 7 turned
    // off emergency".
    val text = if (emergencyNotificationData.isEmergency) getLocalizedString(EMERGENCY_ACTIVATED_TEXT, emergencyNotificationData.contactName) else getLocalizedString(
        EMERGENCY_CLEARED_TEXT,
        emergencyNotificationData.contactName
    )

    val builder = NotificationCompat.Builder(SmartPttApp.get(), CHANNEL_EMERGENCY_ID).run {
      setSmallIcon(R.drawable.ic_notification_app)
      setContentTitle(titleString)
      setContentText(text)
      setLargeIcon(icon)
      // Red light with 100 ms on and 100 ms off, set on the notification itself.
      setLights(Color.RED, 100, 100)
      setPriority(NotificationCompat.PRIORITY_MAX)
      // Emergency notifications are tagged with the shared emergency group key.
      setGroup(GROUP_KEY_EMERGENCY)
      setContentIntent(pendingIntent)
      build()
    }

    val numberId = emergencyNotificationData.notificationId

    // Any notification with this ID is removed first, so the new one is posted fresh rather than
    // changed in place.
    notificationManager.cancel(numberId)
    notificationManager.notify(numberId, builder)
  }


  /**
   * Message channel with high importance and default sound and vibration, shown in full on the
   * lock screen.
   */
  fun createMessageNotificationsChannel() {
    val channel = NotificationChannel(
        CHANNEL_MESSAGE_ID,
        getLocalizedString(MESSAGE_CHANNEL_DESC),
        NotificationManager.IMPORTANCE_HIGH
    )
    channel.lockscreenVisibility = VISIBILITY_PUBLIC

    notificationManager.createNotificationChannel(channel)
  }


  /**
   * Posts one conversation-style notification per chat, holding only the messages in this data
   * object. Because a repost replaces the earlier notification, the list must contain every
   * message that should stay visible.
   */
  fun showChatNotification(
    chatNotificationData: ChatNotificationData
  ) {
    // Derived from the contact name, so every post for the same name replaces the same
    // notification. Example: "Bob".hashCode() is 66*31*31 + 111*31 + 98 = 66965, giving ID 100 +
    // 66965 = 67065.
    val notificationId =
        MESSAGE_NOTIFICATION_COUNTER_MIN + abs(chatNotificationData.chatContactName.hashCode())

    // Tapping opens the chat detail destination for this contact through the navigation graph.
    val bundle = ChatDetailFragment.createBundle(chatNotificationData.chatContactId)
    val pendingIntent = NavDeepLinkBuilder(smartPttApp)
        .setGraph(R.xml.nav_graph)
        .setDestination(R.id.chatDetailFragment)
        .setArguments(bundle)
        .createPendingIntent()

    // The style's own user, built with the chat contact's name and the phone-circle icon.
    val me = Person.Builder()
        .setIcon(IconCompat.createWithResource(smartPttApp, R.drawable.shape_circle_phone))
        .setName(chatNotificationData.chatContactName)
        .build()

    val messagingStyle = NotificationCompat.MessagingStyle(me)

    val notificationTitle = SpannableString(chatNotificationData.chatContactName)
    notificationTitle.setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        chatNotificationData.chatContactName.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // The bold contact name becomes the conversation title shown above the messages.
    messagingStyle.setConversationTitle(notificationTitle)
    // Only dynamic groups are flagged as group conversations; every other contact type shows as a
    // one-to-one chat.
    if (chatNotificationData.chatContactType == ContactType.DYNAMIC_GROUP) {
      messagingStyle.setGroupConversation(true)
    }

    // Messages are added in list order, and each gets a new Person whose name is the bold sender
    // name. Timestamps keep whole seconds only, so a creation time of 1000 epoch seconds becomes
    // 1000000 ms.
    chatNotificationData.chatMessageNotificationDataList.forEach {
      val string = getLocalizedString(CHAT_NEW_MESSAGE_FROM, it.chatMessageContactName)
      val string1 = SpannableString(string)
      string1.setSpan(
          StyleSpan(Typeface.BOLD),
          0,
          string.length,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      val user = Person.Builder()
          .setIcon(IconCompat.createWithResource(smartPttApp, R.drawable.shape_circle_phone))
          .setName(string1)
          .build()
      // The creation time is read as UTC and converted to epoch milliseconds for the message timestamp.
      messagingStyle.addMessage(it.chatMessageText, it.chatMessageCreated.toEpochSecond(ZoneOffset.UTC) * 1000, user)
    }

    val builder = NotificationCompat.Builder(smartPttApp, CHANNEL_MESSAGE_ID).run {
      // Chat notifications use their own small icon instead of the app icon used by the other
      // kinds.
      setSmallIcon(R.drawable.ic_chat_black)
      setStyle(messagingStyle)
      setContentIntent(pendingIntent)
      // Auto-cancel removes the conversation notification once the user taps it.
      setAutoCancel(true)
      setCategory(CATEGORY_MESSAGE)
      setPriority(NotificationCompat.PRIORITY_MAX)
      build()
    }

    // Posted under the name-derived ID, so chats whose contact names hash to the same value share
    // one notification slot.
    notificationManager.notify(notificationId, builder)
  }

}
