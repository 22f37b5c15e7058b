/*
 * Immutable transmit request with promise id, target and modifier; voipSsrc may be null.
 */
package com.talderen.smartptt.poc.repo.data.call

import com.talderen.smartptt.poc.enums.call.CallModifiers

data class TransmitRequestDomainData(
    val promiseId: Int,
    val target: String,
    val modifier: CallModifiers,
    val voipSsrc: Long?
)
