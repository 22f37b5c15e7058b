/*
 * Converts event-log traffic from two transports into domain objects. On the WebSocket path,
 * sendEventLogModuleInitRequest sends a request and returns nothing, and the reply arrives
 * separately on the DAO's response flow, which getEventLogModuleInitResponseFlow maps item by
 * item. On the REST path, loadCalls suspends on a query to the REST DAO and converts every
 * returned record. The class keeps no state beyond the two injected APIs.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.webscoket.WebSocketApi
import com.talderen.smartptt.poc.data.webscoket.data.eventlog.EventLogInitializationRequestDto
import com.talderen.smartptt.poc.data.webscoket.data.eventlog.EventLogInitializationResponseDto
import com.talderen.smartptt.poc.repo.data.eventlog.EventLogDomainData
import com.talderen.smartptt.poc.repo.data.eventlog.EventLogInitializationResponseDomainData
import com.talderen.smartptt.poc.rest.RestApi
import com.talderen.smartptt.poc.rest.data.eventlog.EventRestData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.map

@Singleton
class EventLogRepository @Inject constructor(
    private val webSocketApi: WebSocketApi,
    private val restApi: RestApi
) {

    // Response

    private fun mapEventLogInitializationResponseDtoToDomainData(dto: EventLogInitializationResponseDto): EventLogInitializationResponseDomainData {
        // Copies result and reasons unchanged, so nothing is validated or defaulted at this layer.
        return EventLogInitializationResponseDomainData(
            result = dto.result,
            reasons = dto.reasons
        )
    }

    /**
     * The mapping runs on each emission only while a caller collects, and this repository adds no
     * buffering of its own.
     */
    fun getEventLogModuleInitResponseFlow() = webSocketApi.webSocketDao.eventLogInitializationResponseFlow
        .map {dto ->
            mapEventLogInitializationResponseDtoToDomainData(dto)
        }

    // Rest

    private fun mapEventRestDataToDomainData(
        restData: EventRestData
    ): EventLogDomainData {
        // This is a field-for-field copy with matching names and no conversion, so a type change
        // in the REST model must be matched in the domain model.
        return EventLogDomainData(
            addInfo = restData.addInfo,
            dateTime = restData.dateTime,
            description = restData.description,
            direction = restData.direction,
            duration = restData.duration,
            eventId = restData.eventId,
            eventType = restData.eventType,
            soundFile = restData.soundFile,
            sourceName = restData.sourceName,
            sourceUid = restData.sourceUid,
            success = restData.success,
            targetName = restData.targetName,
            targetUid = restData.targetUid,
            userName = restData.userName,
            statusMessage = restData.statusMessage
        )
    }

    suspend fun loadCalls(
        token: String?,
        limit: Long?,
        offset: Long? = null,
        privateCall: Boolean,
        startTime: String? = null,
        endTime: String? = null,
        sourceUid: String? = null,
        targetUid: String?,
        minDuration: Int? = null,
        direction: Int? = null,
        eventType: Int,
        minEventId: Long? = null,
        maxEventId: Long? = null,
        descending: Boolean
    ): List<EventLogDomainData> {
        // Every filter is forwarded as given, and the optional ones default to null here; how null
        // is read is up to the REST DAO.
        val retDataList = restApi.restDao.loadEvents(
            token = token,
            limit = limit,
            offset = offset,
            privateCall = privateCall,
            startTime = startTime,
            endTime = endTime,
            sourceUid = sourceUid,
            targetUid = targetUid,
            minDuration = minDuration,
            direction = direction,
            eventType = eventType,
            minEventId = minEventId,
            maxEventId = maxEventId,
            descending = descending
        )
        // Size and order are kept: three REST records give three domain records in the same order,
        // and an empty result gives an empty list.
        return retDataList.map {
            mapEventRestDataToDomainData(it)
        }
    }

    // Request

    fun sendEventLogModuleInitRequest() {
        // Nothing comes back from this call, so the matching reply has to be observed on
        // getEventLogModuleInitResponseFlow.
        webSocketApi.sendMessage(EventLogInitializationRequestDto())
    }
}
