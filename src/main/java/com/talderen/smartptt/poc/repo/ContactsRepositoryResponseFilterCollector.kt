/*
 * Forwards every connection response whose result is not ModuleInitResult.FAILURE to the
 * downstream collector.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.webscoket.data.core.ConnectionResponseDto
import com.talderen.smartptt.poc.enums.core.ModuleInitResult

import kotlinx.coroutines.flow.FlowCollector

internal class ContactsRepositoryResponseFilterCollector(private val collector: FlowCollector<ConnectionResponseDto>) :
    FlowCollector<ConnectionResponseDto> {
    override suspend fun emit(value: ConnectionResponseDto) {
        // Any result other than FAILURE passes, so enum values added later are forwarded by
        // default.
        if (value.result != ModuleInitResult.FAILURE) {
            collector.emit(value)
        }
    }
}
