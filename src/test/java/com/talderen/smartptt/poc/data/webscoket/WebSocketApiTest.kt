/*
 * Feeds raw text frames to WebSocketApi and checks that each one reaches the matching flow of its
 * WebSocketDao as a parsed object. The receive helper subscribes a collector to every flow of the
 * DAO on the main dispatcher, runs the looper so they start, hands the frame to the socket
 * listener, then waits until enough objects have arrived. Three cases are covered: an unknown
 * identifier is dropped while a known one in the same frame still goes through, a promise response
 * emits both itself and the message it carries, and an outgoing request is written as a single
 * envelope.
 */
package com.talderen.smartptt.poc.data.webscoket

import android.app.Application
import android.os.Looper
import com.talderen.smartptt.poc.data.webscoket.data.core.PromiseResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.personality.PersonalityChangeActiveRequestDto
import com.talderen.smartptt.poc.data.webscoket.data.personality.PersonalityChangeActiveResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.SystemInfoBroadcastDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the data layer alone, without the app's start-up
class WebSocketApiTest {
    /**
     * Every collector appends to received, so the tests read the objects in arrival order.
     */
    private val api = WebSocketApi(WebSocketObjectParser())
    private val scope = CoroutineScope(Dispatchers.Main)
    private val received = mutableListOf<Any>()

    /**
     * Stops the collectors after each test; a new instance starts with a new scope.
     */
    @After
    fun cancel() = scope.cancel()

    /** Collects every flow of the WebSocketDao, then hands the frame to the socket listener and waits for [count] DTOs. */
    private fun receive(frame: String, count: Int) {
        // Reads every field the DAO declares by reflection and treats each one as a
        // MutableSharedFlow, so a field of any other type makes the cast fail.
        WebSocketDao::class.java.declaredFields.forEach { field ->
            field.isAccessible = true
            scope.launch { (field.get(api.webSocketDao) as MutableSharedFlow<*>).collect { received += it!! } }
        }
        // Runs the launched collectors so they are subscribed before the frame arrives and no
        // emission is missed.
        shadowOf(Looper.getMainLooper()).idle()
        api.onTextMessage(null, frame)
        val end = System.currentTimeMillis() + 5000
        while (received.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The extra wait lets objects beyond count still arrive, so a surplus one shows up in the
        // assertions.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun serverFrameReachesItsModuleFlowAndUnknownIdentifierIsIgnored() {
        // One known and one unknown identifier in a single frame; only one object is expected.
        receive("""[{"identifier":"nobody:0/unknown_broadcast","payload":{"name":"x"}},
            {"identifier":"server_objects:0/system_info_broadcast",
             "payload":{"system_id":7,"name":"Central","active":true,"params":{"k":"v"}}}]""", 1)

        // single fails if the unknown identifier produced an object too.
        val info = received.single() as SystemInfoBroadcastDto
        assertEquals(listOf(7, "Central", true, mapOf("k" to "v")), listOf(info.systemId, info.name, info.active, info.params))
    }

    @Test
    fun messageInsidePromiseResponseIsDispatchedToo() {
        // The inner message of the promise response must also be dispatched, so two objects are
        // expected.
        receive("""[{"identifier":"core/promise_response","payload":{"promise_id":3,"state":"finished",
            "identifier":"personality:0/change_active_personality_response",
            "payload":{"active_personality":{"id":2,"name":"Night","switch_timer":0,"hide_contacts":false}}}}]""", 2)

        // The promise response arrives before the message it carries.
        assertEquals(3, (received[0] as PromiseResponseDto).promiseId)
        assertEquals("Night", (received[1] as PersonalityChangeActiveResponseDto).activePersonality?.name)
    }

    @Test
    fun outgoingMessageIsOneEnvelopeWithoutIdentifierInPayload() {
        // Constructor arguments 1 and 2 become promise_id and personality_id, and the identifier
        // stays out of the payload.
        assertEquals("""[{"identifier":"personality:0/change_active_personality_request","payload":{"promise_id":1,"personality_id":2}}]""",
            WebSocketObjectParser().convertToJson(PersonalityChangeActiveRequestDto(1, 2)))
    }
}
