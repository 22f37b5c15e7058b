/*
 * Checks that a contact muted in one session is muted again at the next login. Both sessions share
 * one Room database. The second ContactsRepository must therefore read the muted id back from it
 * before the server objects arrive.
 */
package com.talderen.smartptt.poc.repo

import android.app.Application
import com.talderen.smartptt.poc.data.database.RoomDb
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactsRepositoryTest {
    @get:Rule
    val server = StubServerRule()
    private val roomDb = RoomDb.buildDb(RuntimeEnvironment.getApplication())

    @After
    fun closeDb() = roomDb.close()

    @Test
    fun mutedContactIsMutedAgainAtTheNextLogin() {
        val first = aliceContacts(mutedIds = emptySet())
        // Muting goes through the repository, and the wait confirms that the in-memory contact
        // shows it.
        first.updateContactMuteStatus("bob@stub", true)
        waitFor { first.mobileDomainDataMap["bob@stub"]?.mute == true }

        val second = aliceContacts(mutedIds = setOf("bob@stub"))
        // getValue throws if bob is missing, so both his presence and his mute flag are checked.
        assertTrue(second.mobileDomainDataMap.getValue("bob@stub").mute)
    }

    // Alice on a new socket: once her stored muted ids are read, the server objects come
    private fun aliceContacts(mutedIds: Set<String>): ContactsRepository {
        val client = StubClient(server.port)
        val contactsRepository = ContactsRepository_Factory.newInstance(client.connectionInstance, client.webSocketApi, roomDb)
        client.login("alice", "alice1")
        // Waits for the stored muted ids first, so the contact list built next already knows them.
        waitFor { contactsRepository.mutedContactsIdSet == mutedIds }
        // The server objects are requested only after that, and they are what fills
        // mobileDomainDataMap.
        ServerObjectRepository_Factory.newInstance(client.connectionInstance, client.webSocketApi)
            .sendServerObjectModuleInitRequest()
        waitFor { contactsRepository.mobileDomainDataMap.containsKey("bob@stub") }
        return contactsRepository
    }
}
