/*
 * Loads call events up to the end of a chosen day, merges them into callEventsList, rebuilds the
 * call items, and publishes them with a status and a scroll position. Loading and item building
 * run on Dispatchers.IO. The LiveData values are set after returning to the caller's context. On a
 * failure, an empty list is published with a Cancelled or Error status.
 */
package com.talderen.smartptt.poc.screen.callhistory

import com.talderen.smartptt.poc.screen.callhistory.data.CallHistoryLoadResultViewData
import com.talderen.smartptt.poc.screen.callhistory.data.Status
import com.talderen.smartptt.poc.utils.LocaleUtils

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

suspend fun CallHistoryViewModel.requestCallsTillDate(
    year: Int,
    month: Int,
    day: Int
) {
    try {
        val minDateTime = LocalDateTime.MIN
        // month is zero-based
        val date = LocalDate.of(year, month + 1, day)
        // The selected day ends at 23:59:59 local time, which is converted to UTC so that the
        // range covers the whole day.
        val timeEnd = LocalTime.of(23, 59, 59)
        val maxDateTime = LocalDateTime.of(date, timeEnd)
        val endTimeStr = LocaleUtils.getISO8601DateTimeString(LocaleUtils.toUTCDateTime(maxDateTime))
        val lastEventTimeStr = callEventsList.lastOrNull()?.dateTime
        // Loading continues from the time of the last held event; with no events held, the start
        // equals the end.
        val startTimeStr = lastEventTimeStr?: endTimeStr
        val newLoadedCalls = withContext(Dispatchers.IO) {
            loadCalls(
                startTime = startTimeStr,
                endTime = endTimeStr
            )
        }
        // distinct drops loaded events that are equal to ones already held.
        callEventsList = (callEventsList + newLoadedCalls).distinct()

        var allCalls = withContext(Dispatchers.IO) { requestNewCallItems() }
        var status: Status = Status.Full()
        if (allCalls.isEmpty()) {
            status = Status.Empty()
        }
        // -1 when no date header is on or before the selected day.
        val scrollPosition = CallsTillDateScrollPosition(allCalls, maxDateTime)()
        tillDateCallsLoadResultLiveData.value = CallHistoryLoadResultViewData(
            callItems = allCalls,
            status = status
        )
        scrollLiveData.value = scrollPosition

    } catch (e: CancellationException) {
        tillDateCallsLoadResultLiveData.value = CallHistoryLoadResultViewData(
            callItems = listOf(),
            status = Status.Cancelled()
        )
    } catch (e: Exception) {
        tillDateCallsLoadResultLiveData.value = CallHistoryLoadResultViewData(
            callItems = listOf(),
            status = Status.Error()
        )
    }
}
