/*
 * Connects to a PTT server as a suspend extension on ConnectionManager. It stores the credentials
 * and server details, opens a websocket, authenticates, then starts initialization of every module
 * the server advertises and waits for all of them together. The call module's answer supplies the
 * VoIP port and SSRC for a datagram socket, and a REST client is then built for the server's HTTP
 * or HTTPS base URL. Each step goes through waitForResult, whose deferred result is awaited before
 * the next step starts, so the order is websocket, authorization, modules, then sockets. Any
 * exception closes the websocket and datagram connections and is returned inside
 * ConnectionServerResult instead of being thrown.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.manager.ConnectionManager.ConnectionServerResult
import com.talderen.smartptt.poc.repo.data.call.CallInitializationResponseDomainData
import com.talderen.smartptt.poc.repo.data.core.ConnectionResponseDomainData
import com.talderen.smartptt.poc.repo.data.servers.ServerDomainData
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.awaitAll

/**
 * The result holds either the authorization response plus the module responses keyed by module
 * name, or only the server and the caught exception.
 */
suspend fun ConnectionManager.connectToServerRequest(
    username: String,
    password: String,
    server: ServerDomainData
): ConnectionServerResult {
    try {
        // These values are written before any network check, and the catch block does not roll
        // them back, so a failed attempt still leaves them stored on the manager.
        updateConnectionInstanceValues(
            newUsername = username,
            newPassword = password,
            newServerName = server.name,
            newServerAddress = server.address,
            newServerPort = server.port,
            newServerUseSSL = server.useSSL
        )

        // error() throws an IllegalStateException with this message, which the catch block below
        // turns into a failed result after closing the sockets.
        if (!networkMonitor.isNetworkAvailable()) {
            error("No_network_error")
        }

        // Cleared before connecting so this attempt starts with no exception left over from an
        // earlier one.
        webSocketApi.webSocketException = null
        // Awaited at once, so the authorization request below is only sent after this wait has
        // finished without throwing.
        waitForResult(
            actionIdentifier = "Creating a websocket connection",
            ConnectWebSocket(this, server),
            stateFilter = WebSocketClosedCheck,
            errorHandler = WebSocketErrorMessage(this),
            resultStateFlow = webSocketApi.wsStateFlow
        ).await()

        // Unlike the websocket step, this wait has a 10-second timeout, and its result comes from
        // the core repository's connection response flow.
        val connectionResponseResult =
            waitForResult(
                actionIdentifier = "Authorization",
                SendAuthRequest(this, username, password),
                timeout = 10.toDuration(DurationUnit.SECONDS),
                stateFilter = ConnectionResponseFailed,
                errorHandler = ConnectionResponseReason,
                resultStateFlow = coreRepository.getCoreConnectionResponseFlow()
            )
        // The awaited value is cast; a value of any other type throws ClassCastException, which
        // lands in the catch block.
        val authResponseDomainData =
            connectionResponseResult.await() as ConnectionResponseDomainData

        // The client id and token from the server are stored on the manager.
        updateConnectionInstanceValues(
            newUserId = authResponseDomainData.clientId,
            newToken = authResponseDomainData.token
        )

        // Only keys present in the server's modules map are initialized, and a null map gives no
        // modules. Each branch starts its wait without awaiting it, so all initializations run
        // concurrently, each with a 20-second timeout. Keys with no branch map to null and are
        // dropped. For modules {"command:0", "foo:2", "call:1"}, two waits start and the final map
        // has two entries.
        val initModules = authResponseDomainData.modules?.keys.orEmpty()
            .map { moduleKey ->
                when (moduleKey) {
                    "command:0" -> {
                        val resultCommand = waitForResult(
                            actionIdentifier = "Command module initialization",
                            CommandModuleInitRequest(this),
                            timeout = 20.toDuration(DurationUnit.SECONDS),
                            resultStateFlow = commandRepository.getCommandModuleInitResponseFlow()
                        )
                        moduleKey to resultCommand
                    }

                    "attachment:0" -> {
                        val resultAttachment =
                            waitForResult(
                                actionIdentifier = "Attachment module initialization",
                                AttachmentModuleInitRequest(this),
                                timeout = 20.toDuration(DurationUnit.SECONDS),
                                resultStateFlow = attachmentRepository.getAttachmentModuleInitResponseFlow()
                            )
                        moduleKey to resultAttachment
                    }

                    "call:1" -> {
                        // Unlike most other modules, the call module wait also gets a failure
                        // filter and a reason handler; its response is required further down.
                        val resultCall = waitForResult(
                            actionIdentifier = "Call module initialization",
                            CallModuleInitRequest(this),
                            timeout = 20.toDuration(DurationUnit.SECONDS),
                            stateFilter = CallInitFailureCheck,
                            errorHandler = CallInitReason,
                            resultStateFlow = callRepository.callModuleInitResponseFlow
                        )
                        moduleKey to resultCall
                    }

                    "dgna:0" -> {
                        val resultDgna = waitForResult(
                            actionIdentifier = "Dynamic group module initialization",
                            DynamicGroupModuleInitRequest(this),
                            timeout = 20.toDuration(DurationUnit.SECONDS),
                            resultStateFlow = dynamicGroupRepository.getDynamicGroupModuleInitResponseFlow()
                        )
                        moduleKey to resultDgna
                    }

                    "text:1" -> {
                        val resultText = waitForResult(
                            actionIdentifier = "Text module initialization",
                            TextModuleInitRequest(this),
                            timeout = 20.toDuration(DurationUnit.SECONDS),
                            resultStateFlow = textRepository.textModuleInitResponseFlow
                        )
                        moduleKey to resultText
                    }

                    "server_objects:0" -> {
                        val resultServerObjects = waitForResult(
                            actionIdentifier = "Server object module initialization",
                            ServerObjectModuleInitRequest(this),
                            timeout = 20.toDuration(DurationUnit.SECONDS),
                            resultStateFlow = serverObjectRepository.getServerObjectModuleInitResponseFlow()
                        )
                        moduleKey to resultServerObjects
                    }

                    "event_log:0" -> {
                        val resultEventLog = waitForResult(
                            actionIdentifier = "Event log module initialization",
                            EventLogModuleInitRequest(this),
                            timeout = 20.toDuration(DurationUnit.SECONDS),
                            resultStateFlow = eventLogRepository.getEventLogModuleInitResponseFlow()
                        )
                        moduleKey to resultEventLog
                    }

                    "personality:0" -> {
                        val resultPersonality = waitForResult(
                            actionIdentifier = "Personality module initialization",
                            PersonalityModuleInitRequest(this),
                            timeout = 20.toDuration(DurationUnit.SECONDS),
                            resultStateFlow = personalityRepository.getPersonalityModuleInitResponseFlow()
                        )
                        moduleKey to resultPersonality
                    }

                    "location:0" -> {
                        val resultLocation = waitForResult(
                            actionIdentifier = "Location module initialization",
                            LocationModuleInitRequest(this),
                            timeout = 20.toDuration(DurationUnit.SECONDS),
                            resultStateFlow = locationRepository.getLocationModuleInitResponseFlow()
                        )
                        moduleKey to resultLocation
                    }

                    "emergency:0" -> {
                        val resultEmergency = waitForResult(
                            actionIdentifier = "Emergency module initialization",
                            EmergencyModuleInitRequest(this),
                            timeout = 20.toDuration(DurationUnit.SECONDS),
                            resultStateFlow = emergencyRepository.getEmergencyModuleInitResponseFlow()
                        )
                        moduleKey to resultEmergency
                    }

                    "cross_patch:0" -> {
                        // This branch passes a lambda that calls the repository directly, where
                        // the other branches pass a request object.
                        val resultCrosspatch = waitForResult(
                            actionIdentifier = "Crosspatch module initialization",
                            { crosspatchRepository.sendCrosspatchModuleInitRequest() },
                            timeout = 20.toDuration(DurationUnit.SECONDS),
                            resultStateFlow = crosspatchRepository.getCrosspatchModuleInitResponseFlow()
                        )
                        moduleKey to resultCrosspatch
                    }

                    else -> null
                }
            }
            .filterNotNull()
            .toMap()
            .let { requesters ->
                // all module initializations are awaited together, keys keep their order
                requesters.keys.zip(requesters.values.awaitAll()).toMap()
            }

        // The full map of module responses is stored on the manager before the sockets are opened.
        updateConnectionInstanceValues(newModulesInitializationResponses = initModules)
        // If the server did not advertise "call:1", the lookup returns null and the cast to a
        // non-null type throws, which fails the whole connection through the catch block.
        val callSocketInitResponse = initModules["call:1"] as CallInitializationResponseDomainData
        // The datagram socket targets the same host as the websocket, using the port and SSRC from
        // the call module's response.
        datagramChannelApi.createDsSocketConnection(
            address = server.address,
            serverVoipPort = callSocketInitResponse.voipPort,
            voipSsrc = callSocketInitResponse.voipSsrc
        )
        val baseUrl = if (server.useSSL) {
            "https://" + server.address + ":" + server.port
        } else {
            "http://" + server.address + ":" + server.port
        }
        restApi.createRestDao(smartPttApp, baseUrl)

        // Success returns the same module map that was stored on the manager.
        return ConnectionServerResult(
            server = server,
            connectionResponseDomainData = authResponseDomainData,
            modulesResponses = initModules
        )
    } catch (e: Exception) {
        // Both connections are closed whatever step failed, including the network check that ran
        // before any socket was opened; the REST client is left untouched.
        webSocketApi.killWebSocketConnection()
        datagramChannelApi.killDatagramSocketConnection()
        // The failure result carries only the server and the exception, with no authorization or
        // module data.
        return ConnectionServerResult(
            server = server,
            exception = e
        )
    }
}
