package com.talderen.smartptt.poc.repo

import android.app.Application
import android.os.Looper
import com.jakewharton.threetenabp.AndroidThreeTen
import com.talderen.smartptt.poc.data.database.RoomDb
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.enums.text.TextModifier
import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData
import com.talderen.smartptt.poc.rest.RestApi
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
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextRepositoryTest {
    @get:Rule
    val server = StubServerRule()
    private val context = RuntimeEnvironment.getApplication()
    private val roomDb = RoomDb.buildDb(context)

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
        alice.sentToServerMessagesMap[promiseId] = message
        alice.sendMessage(promiseId, message)

        waitFor { alice.sentToServerMessagesMap.isEmpty() && alice.messagesMap.isNotEmpty() && alice.chatsDomainDataMap["bob@stub"]?.lastMessage == "hello" }
        val received = alice.messagesMap.values.single()
        // The server's id replaces the local one (minus the promise id)
        assertTrue(received.messageId > 0)
        assertEquals(listOf("bob@stub", "hello", MessageDataStatus.SENT), listOf(received.target, received.message, received.status))
    }

    @Test
    fun unreadCountRisesForMessageFromAnotherClient() {
        val alice = login("alice", "alice1")
        val bob = login("bob", "bob1")
        val promiseId = bob.getPromiseId()
        bob.sendMessage(
            promiseId, TextMessageDomainData(
                -promiseId.toLong(), -1L, "bob@stub", "alice@stub", LocalDateTime.now(), "hi alice",
                MessageDataStatus.SENT, listOf(TextModifier.NOT), emptyList()
            )
        )

        waitFor { alice.chatsDomainDataMap["bob@stub"]?.unreadMessagesCount == 1L }
        waitFor { storedUnreadMessagesCount("alice@stub", "bob@stub") == 1L }
    }

    // One client of the stand-in, logged in, with the text module initialised
    private fun login(username: String, password: String): TextRepository {
        val client = StubClient(server.port)
        val restApi = RestApi().apply { createRestDao(context, "http://127.0.0.1:${server.port}") }
        val textRepository = TextRepository_Factory.newInstance(client.connectionInstance, client.webSocketApi, restApi, roomDb)
        client.login(username, password)

        var initialised = false
        CoroutineScope(Dispatchers.Main).launch { textRepository.textModuleInitResponseFlow.first(); initialised = true }
        shadowOf(Looper.getMainLooper()).idle()
        textRepository.sendTextModuleInitRequest()
        waitFor { initialised }
        return textRepository
    }

    private fun storedUnreadMessagesCount(profileId: String, participantId: String): Long? {
        var count: Long? = null
        Thread {
            count = roomDb.chatsDao().getChatsDbDataList(profileId)
                .singleOrNull { it.profileId == profileId && it.participantId == participantId }?.unreadMessagesCount
        }.apply { start(); join() }
        return count
    }
}
