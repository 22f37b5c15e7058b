/*
 * Picks the scroll position for an end date-time: the first date header on the same day, else the
 * last earlier header.
 */
package com.talderen.smartptt.poc.screen.callhistory

import com.talderen.smartptt.poc.screen.callhistory.data.CallHistoryDateViewData

import org.threeten.bp.LocalDateTime

import timber.log.Timber

internal class CallsTillDateScrollPosition(val callItems: List<Any>, val endDateTimeLocal:
LocalDateTime) {

    suspend operator fun invoke():Int{
        // Only calendar days are compared here, ignoring time of day.
        var sameDatePosition = callItems.indexOfFirst {
            if(it is CallHistoryDateViewData)
                Timber.d( it.dateTime.toLocalDate().toString()+", "+endDateTimeLocal.toLocalDate()+ " " )
            (it is CallHistoryDateViewData && it.dateTime.toLocalDate() == endDateTimeLocal.toLocalDate())
        }
        // No header with the same date: fall back to the last header before the end date
        if(sameDatePosition == -1) {
            // Compares full date-times: headers for days 3 and 1 with an end on day 2 yield the
            // day-1 header's index; -1 if none is earlier.
            sameDatePosition = callItems.indexOfLast {
                (it is CallHistoryDateViewData && it.dateTime.isBefore(
                    endDateTimeLocal
                ))
            }
        }
        return sameDatePosition
    }

}
