package com.talderen.smartptt.poc.rest

import com.talderen.smartptt.poc.rest.data.chatmessage.ChatMessageRestData
import com.talderen.smartptt.poc.rest.data.eventlog.EventRestData

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

interface RestDao {

    @GET("/api/text/1/chat_history")
    suspend fun loadMessages(
        @Query("token")             token: String?,
        @Query("limit")             limit: Long?,
        @Query("min_message_id")    minMessageId: Long?,
        @Query("max_message_id")    maxMessageId: Long?,
        @Query("start_time")        startTime: String?,
        @Query("end_time")          endTime: String?,
        @Query("source_id")         sourceId: String?,
        @Query("target_id")         targetId: String?,
        @Query("descending")        descending: Boolean?,
        @Query("with_text")         withText: String?,
        @Query("modifiers_or")      modifiersOr: String?,
        @Query("modifiers_not")     modifiersNot: String?,
        @Query("include")           include: String?
    ): List<ChatMessageRestData>

    @Streaming
    @POST("/api/attachment/0/upload")
    suspend fun uploadAttachment(
        @Query("token")             token: String?,
        @Query("message_id")        messageId: Long,
        @Query("file_id")           fileId: String?,
        @Query("file_name")         fileName: String?,
        @Body                       fileRequestBody: RequestBody?
    ): Response<ResponseBody>

    @Streaming
    @GET("/api/attachment/0/download")
    suspend fun downloadAttachment(
        @Query("token")             token: String?,
        @Query("file_id")           fileId: String?
    ): Response<ResponseBody>

    @GET("/api/event_log/0/events")
    suspend fun loadEvents(
        @Query("token")             token: String?,
        @Query("limit")             limit: Long?,
        @Query("offset")            offset: Long?,
        @Query("private_call")      privateCall: Boolean,
        @Query("start_time")        startTime: String?,
        @Query("end_time")          endTime: String?,
        @Query("source_uid")        sourceUid: String?,
        @Query("target_uid")        targetUid: String?,
        @Query("min_duration")      minDuration: Int?,
        @Query("direction")         direction: Int?,
        @Query("event_type")        eventType: Int?,
        @Query("min_event_id")      minEventId: Long?,
        @Query("max_event_id")      maxEventId: Long?,
        @Query("descending")        descending: Boolean
    ): List<EventRestData>

}
