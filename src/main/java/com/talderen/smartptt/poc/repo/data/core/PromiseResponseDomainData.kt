/*
 * Describes a promise's resolution: event and promise ids, result state, an optional inner
 * identifier and an optional raw Jackson JSON payload.
 */
package com.talderen.smartptt.poc.repo.data.core

import com.talderen.smartptt.poc.enums.core.PromiseResult
import com.fasterxml.jackson.databind.JsonNode

data class PromiseResponseDomainData(
    val eventId: Long,
    val promiseId: Int,
    val state: PromiseResult,
    val innerIdentifier: String?,
    val payload: JsonNode?
)
