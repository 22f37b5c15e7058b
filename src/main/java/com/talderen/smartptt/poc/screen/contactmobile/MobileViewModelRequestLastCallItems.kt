/*
 * Builds call items from whatever event list the shared reference holds when called.
 */
package com.talderen.smartptt.poc.screen.contactmobile

import com.talderen.smartptt.poc.repo.data.eventlog.EventLogDomainData
import kotlin.jvm.internal.Ref

private fun MobileViewModel.requestLastCallItems(
    callEventsList: Ref.ObjectRef<List<EventLogDomainData>>,
) = createCallItems(callEventsList.element)
