/*
 * Runs TextRepository instances against StubServer and a shared Room database. The tests cover
 * sending to a contact, sending a picture, unread counts, and the order of status broadcasts.
 * login builds a StubClient with its own RestApi and TextRepository, logs in, and waits for the
 * text module's init response before returning; calling it twice gives two users in one test.
 * Outgoing messages go into sentToServerMessagesMap under a fresh promise id before sendMessage,
 * with the negated promise id as their local message id.
 */
package com.talderen.smartptt.poc.repo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.util.Base64
import com.jakewharton.threetenabp.AndroidThreeTen
import com.talderen.smartptt.poc.data.database.RoomDb
import com.talderen.smartptt.poc.data.webscoket.data.text.MessageBroadcastDto
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.enums.text.TextModifier
import com.talderen.smartptt.poc.repo.data.text.TextAttachmentDomainData
import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData
import com.talderen.smartptt.poc.rest.RestApi
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class TextRepositoryTest {
    @get:Rule
    val server = StubServerRule()
    private val context = RuntimeEnvironment.getApplication()
    private val roomDb = RoomDb.buildDb(context)

    /**
     * ThreeTenABP needs its time-zone data loaded before LocalDateTime.now() is used.
     */
    @Before
    fun initTime() = AndroidThreeTen.init(context)

    @After
    fun closeDb() = roomDb.close()

    @Test
    fun messageSentToContactComesBackAsTheChatsMessage() {
        val alice = login("alice", "alice1")
        val promiseId = alice.getPromiseId()
        val message = TextMessageDomainData(
            -promiseId.toLong(), -1L, "alice@stub", "bob@stub", LocalDateTime.now(), "hello",
            MessageDataStatus.SENT, listOf(TextModifier.NOT), emptyList()
        )
        // Registered under its promise id before sending, so the server's answer can be matched
        // back to it.
        alice.sentToServerMessagesMap[promiseId] = message
        alice.sendMessage(promiseId, message)

        // All three must hold: the pending entry is gone, the message is stored, and bob's chat
        // shows it as the last message.
        waitFor { alice.sentToServerMessagesMap.isEmpty() && alice.messagesMap.isNotEmpty() && alice.chatsDomainDataMap["bob@stub"]?.lastMessage == "hello" }
        val received = alice.messagesMap.values.single()
        // The server's id replaces the local one (minus the promise id)
        assertTrue(received.messageId > 0)
        // The target, the text and the status survive the round trip unchanged.
        assertEquals(listOf("bob@stub", "hello", MessageDataStatus.SENT), listOf(received.target, received.message, received.status))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedPictureReachesTheOtherClientAsAnImagePreview() {
        val alice = login("alice", "alice1")
        val bob = login("bob", "bob1")
        val photo = File(context.cacheDir, "photo.png")
        // A blank 640 by 480 PNG written to the cache directory.
        photo.outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // As ChatDetailFragment picks it: the file's uri is the picture's preview
        val uri = Uri.fromFile(photo)
        val promiseId = alice.getPromiseId()
        val message = TextMessageDomainData(
            -promiseId.toLong(), -1L, "alice@stub", "bob@stub", LocalDateTime.now(), "", MessageDataStatus.SENT,
            listOf(TextModifier.ATTACHMENT), listOf(TextAttachmentDomainData(-promiseId.toLong(), "0", "photo.png", photo.length(), uri.toString(), uri, null))
        )
        alice.sentToServerMessagesMap[promiseId] = message
        alice.sendMessage(promiseId, message)

        waitFor { bob.messagesMap.isNotEmpty() }
        // Bob's chat decodes the preview as Base64 image data
        val preview = Base64.decode(bob.messagesMap.values.single().attachments.single().preview, Base64.DEFAULT)
        val image = BitmapFactory.decodeByteArray(preview, 0, preview.size)
        // 640 × 480 arrives as 256 × 192: both sides are scaled by 0.4, so the aspect ratio is
        // kept.
        assertEquals(listOf(256, 192), listOf(image.width, image.height))
    }

    @Test
    fun unreadCountRisesForMessageFromAnotherClient() {
        val alice = login("alice", "alice1")
        val bob = login("bob", "bob1")
        val promiseId = bob.getPromiseId()
        // NotificationManager adds the new message to the unread count it finds when the message comes
        var unreadWhenItCame: Long? = null
        // Launched, and started by idling the main looper, before bob sends, so the count is read
        // at the moment the broadcast arrives.
        CoroutineScope(Dispatchers.Main).launch {
            alice.messageBroadcastFlow.first()
            // When there is no chat with bob yet, the count is zero.
            unreadWhenItCame = alice.chatsDomainDataMap["bob@stub"]?.unreadMessagesCount ?: 0L
        }
        shadowOf(Looper.getMainLooper()).idle()
        bob.sendMessage(
            promiseId, TextMessageDomainData(
                -promiseId.toLong(), -1L, "bob@stub", "alice@stub", LocalDateTime.now(), "hi alice",
                MessageDataStatus.SENT, listOf(TextModifier.NOT), emptyList()
            )
        )

        waitFor { alice.chatsDomainDataMap["bob@stub"]?.unreadMessagesCount == 1L }
        // The count was zero when the message came and one afterwards, so it rose by exactly this
        // message.
        assertEquals(0L, unreadWhenItCame)
        // The count must also reach the database, which is read on a background thread.
        waitFor { storedUnreadMessagesCount("alice@stub", "bob@stub") == 1L }
    }

    @Test
    fun aStaleStatusBroadcastLeavesTheNewerStatus() {
        val client = StubClient(server.port)
        val alice = login("alice", "alice1", client)
        val statuses = mutableListOf<MessageDataStatus>()
        CoroutineScope(Dispatchers.Main).launch { alice.messageBroadcastFlow.collect { statuses.add(it.status) } }
        CoroutineScope(Dispatchers.Main).launch {
            // Emits on the socket's broadcast flow directly, bypassing the server, so the order of
            // the two broadcasts is fixed.
            val broadcasts = client.webSocketApi.webSocketDao.messageBroadcastFlow
            broadcasts.emit(MessageBroadcastDto(1, 2, "bob@stub", "alice@stub", "hi", LocalDateTime.now(), MessageDataStatus.DELIVERED))
            // This later broadcast carries SENT and must not lower the status that the first one
            // set.
            broadcasts.emit(MessageBroadcastDto(1, 1, status = MessageDataStatus.SENT))
        }
        waitFor { statuses.size == 2 }
        // Both emissions report DELIVERED, so the stale SENT leaves the status as it was.
        assertEquals(listOf(MessageDataStatus.DELIVERED, MessageDataStatus.DELIVERED), statuses)
    }

    // One client of the stand-in, logged in, with the text module initialised
    private fun login(username: String, password: String, client: StubClient = StubClient(server.port)): TextRepository {
        // The RestApi points at the stub server's HTTP address on the same port.
        val restApi = RestApi().apply { createRestDao(context, "http://127.0.0.1:${server.port}") }
        val textRepository = TextRepository_Factory.newInstance(client.connectionInstance, client.webSocketApi, restApi, roomDb)
        client.login(username, password)

        var initialised = false
        // The collector starts before the request is sent, so the response cannot be missed.
        CoroutineScope(Dispatchers.Main).launch { textRepository.textModuleInitResponseFlow.first(); initialised = true }
        shadowOf(Looper.getMainLooper()).idle()
        textRepository.sendTextModuleInitRequest()
        waitFor { initialised }
        return textRepository
    }

    private fun storedUnreadMessagesCount(profileId: String, participantId: String): Long? {
        var count: Long? = null
        // The Room query runs on its own thread, joined before the result is returned. The result
        // is null if no chat row matches.
        Thread {
            count = roomDb.chatsDao().getChatsDbDataList(profileId)
                .singleOrNull { it.profileId == profileId && it.participantId == participantId }?.unreadMessagesCount
        }.apply { start(); join() }
        return count
    }
}
