package com.talderen.smartptt.poc.repo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.util.Base64
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.data.database.RoomDb
import com.talderen.smartptt.poc.data.database.data.ChatDbData
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi
import com.talderen.smartptt.poc.data.webscoket.data.text.AttachmentObject
import com.talderen.smartptt.poc.data.webscoket.data.text.ChatBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.text.MessageBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.text.MessageRequestDto
import com.talderen.smartptt.poc.data.webscoket.data.text.SystemInfo
import com.talderen.smartptt.poc.data.webscoket.data.text.TextInitializationRequestDto
import com.talderen.smartptt.poc.data.webscoket.data.text.TextInitializationResponseDto
import com.talderen.smartptt.poc.enums.core.PromiseResult
import com.talderen.smartptt.poc.enums.text.ChatDataStatus
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.enums.text.TextModifier
import com.talderen.smartptt.poc.repo.data.text.ChatDomainData
import com.talderen.smartptt.poc.repo.data.text.TextAttachmentDomainData
import com.talderen.smartptt.poc.repo.data.text.TextInitializationResponseDomainData
import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData
import com.talderen.smartptt.poc.repo.data.text.TextMessageRequestDomainData
import com.talderen.smartptt.poc.rest.RestApi
import com.talderen.smartptt.poc.rest.data.chatmessage.ChatMessageRestData

import java.io.ByteArrayOutputStream
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

import org.threeten.bp.LocalDateTime

/**
 * Chats and messages of the text module: summaries and new messages over the websocket, history
 * over REST, and the unread count of each chat kept in Room for the current user.
 */
@Singleton
class TextRepository @Inject constructor(
    private val connectionInstance: ConnectionInstance,
    private val webSocketApi: WebSocketApi,
    private val restApi: RestApi,
    private val roomDb: RoomDb,
) {

    /**
     * Collectors run on the main dispatcher, so the maps below are written from one thread.
     */
    private val textRepoScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // One writer at a time, in order, so a later unread count never loses to an earlier one
    private val chatsDbDispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * Keyed by the chat partner: the other party of a private chat, the group of a group chat.
     */
    val chatsDomainDataMap: MutableMap<String, ChatDomainData> = mutableMapOf()
    val chatsFlow = MutableSharedFlow<List<ChatDomainData>>()
    val chatFlow = MutableSharedFlow<ChatDomainData>()

    /**
     * Messages received in this session, in arrival order, keyed by message id.
     */
    val messagesMap: MutableMap<Long, TextMessageDomainData> = mutableMapOf()
    val messageBroadcastFlow = MutableSharedFlow<TextMessageDomainData>()

    /**
     * Own messages not yet taken by the server, keyed by the promise id they were sent with.
     */
    val sentToServerMessagesMap: MutableMap<Int, TextMessageDomainData> = mutableMapOf()

    val textModuleInitResponseFlow: Flow<TextInitializationResponseDomainData>
        get() = webSocketApi.webSocketDao.textInitializationResponseFlow.map {
            mapTextInitializationResponseDtoToDomainData(it, emptyMap())
        }

    init {
        listenConnectionState()
        listenTextData()
        listenCorePromiseResponse()
    }

    fun getPromiseId(): Int = webSocketApi.promiseId

    fun getChats(): List<ChatDomainData> = chatsDomainDataMap.values.toList()

    fun sendTextModuleInitRequest() {
        webSocketApi.sendMessage(TextInitializationRequestDto())
    }

    /**
     * The caller keeps the message in sentToServerMessagesMap under promiseId until the server
     * answers.
     */
    fun sendMessage(promiseId: Int, message: TextMessageDomainData) {
        sendMessageRequest(
            TextMessageRequestDomainData(
                promiseId = promiseId,
                target = message.target,
                message = message.message,
                modifiers = message.modifier,
                system = SystemInfo(attachments = message.attachments.map {
                    AttachmentObject(it.id, it.name, it.size, createPreview(it))
                })
            )
        )
    }

    /**
     * A picked picture or video (one with a preview) goes out with a small JPEG of the picture, or
     * of the video's frame, in Base64, as every client decodes it; with no picture to be had it has
     * none and shows as a document.
     */
    private fun createPreview(attachment: TextAttachmentDomainData): String? {
        val uri = attachment.uri ?: return attachment.preview
        attachment.preview ?: return null
        val app = SmartPttApp.get()
        val picture = try {
            app.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                ?: MediaMetadataRetriever().run {
                    try {
                        setDataSource(app, uri)
                        frameAtTime
                    } finally {
                        release()
                    }
                }
        } catch (e: Exception) {
            null
        } ?: return null
        val scale = minOf(1f, 256f / maxOf(picture.width, picture.height))
        val preview = Bitmap.createScaledBitmap(
            picture, maxOf(1, (picture.width * scale).toInt()), maxOf(1, (picture.height * scale).toInt()), true
        )
        val jpeg = ByteArrayOutputStream().also { preview.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Sends a new status (delivered, read) of a received message and stores the chat's unread
     * count, which the caller has already lowered.
     */
    fun sendMessageUpdate(messageId: Long, targetId: String, status: MessageDataStatus) {
        sendMessageRequest(
            TextMessageRequestDomainData(
                promiseId = webSocketApi.promiseId,
                target = targetId,
                message = null,
                status = status,
                messageId = messageId,
                modifiers = listOf(TextModifier.NOT)
            )
        )
        storeUnreadMessagesCounts()
    }

    /**
     * Chat history from the server, newest first when isSorted. type is the own user id for a
     * private chat and empty for a group chat; since and before bound the message ids.
     */
    suspend fun loadMessages(
        token: String?,
        limit: Long?,
        since: Long? = null,
        before: Long? = null,
        type: String,
        targetId: String,
        isSorted: Boolean = true,
        filter: String? = null,
    ): List<TextMessageDomainData> =
        restApi.restDao.loadMessages(
            token, limit, since, before, null, null, type.ifEmpty { null }, targetId, isSorted, filter,
            null, null, null
        ).map { mapChatMessageRestDataToDomainData(it) }

    private fun sendMessageRequest(request: TextMessageRequestDomainData) {
        webSocketApi.sendMessage(
            MessageRequestDto(
                request.promiseId,
                request.target,
                request.message,
                request.status,
                request.messageId,
                request.modifiers,
                request.system
            )
        )
    }

    // A private chat is keyed by the other party, a group chat by the group
    private fun getParticipantId(source: String?, target: String): String =
        if (target == connectionInstance.userId) source ?: target else target

    private fun mapTextInitializationResponseDtoToDomainData(
        dto: TextInitializationResponseDto,
        unreadMessagesCounts: Map<String, Long>,
    ) = TextInitializationResponseDomainData(
        result = dto.result,
        reasons = dto.reasons,
        capabilities = dto.capabilities,
        lastUpdateId = dto.lastUpdateId,
        chats = dto.chats.map { mapChatBroadcastDtoToDomainData(it, unreadMessagesCounts) }
    )

    private fun mapChatBroadcastDtoToDomainData(
        dto: ChatBroadcastDto,
        unreadMessagesCounts: Map<String, Long>,
    ): ChatDomainData {
        val participantId = getParticipantId(dto.source, dto.target)
        return ChatDomainData(
            participantId = participantId,
            chatStatus = dto.status,
            unreadMessagesCount = unreadMessagesCounts[participantId] ?: 0,
            lastMessageIsOutgoing = dto.lastMessage.source == connectionInstance.userId,
            lastMessage = dto.lastMessage.message,
            lastMessageCreated = dto.lastMessage.created,
            lastMessageStatus = dto.lastMessage.status,
            lastMessageAttachmentsCount = dto.lastMessage.systemInfo.attachments?.size?.toLong() ?: 0
        )
    }

    /**
     * A broadcast may carry only what changed; the rest is taken from the same message received
     * before.
     */
    private fun mapMessageBroadcastDtoToDomainData(dto: MessageBroadcastDto): TextMessageDomainData {
        val old = messagesMap[dto.messageId]
        return TextMessageDomainData(
            messageId = dto.messageId,
            updateId = dto.updateId,
            source = dto.source ?: old?.source ?: "",
            target = dto.target ?: old?.target ?: "",
            created = dto.created ?: old?.created ?: LocalDateTime.now(),
            message = dto.message ?: old?.message,
            status = dto.status ?: old?.status ?: MessageDataStatus.UNKNOWN,
            modifier = dto.modifiers ?: old?.modifier ?: emptyList(),
            attachments = dto.system?.attachments?.map {
                TextAttachmentDomainData(dto.messageId, it.id, it.name, it.size, it.preview, null, null)
            } ?: old?.attachments ?: emptyList()
        )
    }

    private fun mapChatMessageRestDataToDomainData(restData: ChatMessageRestData) =
        TextMessageDomainData(
            messageId = restData.messageId,
            updateId = restData.updateId,
            source = restData.source,
            target = restData.target,
            created = restData.created,
            message = restData.message,
            status = restData.status,
            modifier = restData.modifiers,
            attachments = restData.systemInfo.attachments.orEmpty().map {
                TextAttachmentDomainData(restData.messageId, it.id, it.name, it.size, it.preview, null, null)
            }
        )

    /**
     * One collector takes the module response and the broadcasts in the order they arrive, so a
     * message never lands in a chat list that is being rebuilt.
     */
    private fun listenTextData() {
        textRepoScope.launch {
            merge(
                webSocketApi.webSocketDao.textInitializationResponseFlow,
                webSocketApi.webSocketDao.chatBroadcastFlow,
                webSocketApi.webSocketDao.messageBroadcastFlow
            ).collect {
                when (it) {
                    is TextInitializationResponseDto -> catchTextInitializationResponse(it)
                    is ChatBroadcastDto -> catchChatBroadcast(it)
                    is MessageBroadcastDto -> catchMessageBroadcast(it)
                }
            }
        }
    }

    private suspend fun catchTextInitializationResponse(dto: TextInitializationResponseDto) {
        val userId = connectionInstance.userId
        val unreadMessagesCounts = withContext(chatsDbDispatcher) {
            roomDb.chatsDao().getChatsDbDataList(userId)
                .filter { it.profileId == userId }
                .associate { it.participantId to it.unreadMessagesCount }
        }
        chatsDomainDataMap.clear()
        mapTextInitializationResponseDtoToDomainData(dto, unreadMessagesCounts).chats.forEach {
            chatsDomainDataMap[it.participantId] = it
        }
        chatsFlow.emit(chatsDomainDataMap.values.toList())
    }

    private suspend fun catchChatBroadcast(dto: ChatBroadcastDto) {
        val participantId = getParticipantId(dto.source, dto.target)
        // The unread count is kept here, not taken from the server
        val unreadMessagesCount = chatsDomainDataMap[participantId]?.unreadMessagesCount ?: 0
        val chat = mapChatBroadcastDtoToDomainData(dto, mapOf(participantId to unreadMessagesCount))
        chatsDomainDataMap[participantId] = chat
        chatFlow.emit(chat)
        chatsFlow.emit(chatsDomainDataMap.values.toList())
    }

    private suspend fun catchMessageBroadcast(dto: MessageBroadcastDto) {
        val old = messagesMap[dto.messageId]
        val message = mapMessageBroadcastDtoToDomainData(dto)
        // An update that comes after a newer one of the same message leaves the newer state
        if (old == null || message.updateId >= old.updateId) messagesMap[message.messageId] = message
        val current = messagesMap.getValue(message.messageId)
        // Emitted before it is counted: its listeners add the new message to the unread count
        messageBroadcastFlow.emit(current)

        val isOutgoing = current.source == connectionInstance.userId
        val participantId = getParticipantId(current.source, current.target)
        val chat = chatsDomainDataMap.getOrPut(participantId) {
            ChatDomainData(participantId, ChatDataStatus.ACTIVE, 0, isOutgoing, null, current.created, null, 0)
        }
        // A message another client sent counts as unread once, when it first arrives not yet read
        if (old == null && !isOutgoing && current.status != MessageDataStatus.READ) {
            chat.unreadMessagesCount++
            storeUnreadMessagesCounts()
        }
        // A newer message, or a new status of the last one, becomes the chat's last message
        if (!current.created.isBefore(chat.lastMessageCreated)) {
            chat.lastMessageIsOutgoing = isOutgoing
            chat.lastMessage = current.message
            chat.lastMessageCreated = current.created
            chat.lastMessageStatus = current.status
            chat.lastMessageAttachmentsCount = current.attachments.size.toLong()
        }

        chatFlow.emit(chat)
        chatsFlow.emit(chatsDomainDataMap.values.toList())
    }

    // An own message leaves the pending map once the server has taken it; the server's copy
    // comes by message broadcast and history
    private fun listenCorePromiseResponse() {
        textRepoScope.launch {
            webSocketApi.webSocketDao.corePromiseResponseFlow.collect { dto ->
                if (dto.state == PromiseResult.FINISHED || dto.state == PromiseResult.GRANTED) {
                    sentToServerMessagesMap.remove(dto.promiseId)
                }
            }
        }
    }

    private fun listenConnectionState() {
        textRepoScope.launch {
            connectionInstance.stateFlow.collect {
                if (it is ConnectionInstance.ConnectionState.NotConnected ||
                    it is ConnectionInstance.ConnectionState.ConnectionLost
                ) {
                    clearCachedData()
                }
            }
        }
    }

    /**
     * Replaces the stored unread counts of the current user with those of the chats held now.
     */
    private fun storeUnreadMessagesCounts() {
        val userId = connectionInstance.userId
        val chatsDbDataList = chatsDomainDataMap.values.map {
            ChatDbData(profileId = userId, participantId = it.participantId, unreadMessagesCount = it.unreadMessagesCount)
        }
        textRepoScope.launch(chatsDbDispatcher) {
            roomDb.chatsDao().replaceChatsDbData(userId, chatsDbDataList)
        }
    }

    internal fun clearCachedData() {
        chatsDomainDataMap.clear()
        messagesMap.clear()
    }
}
