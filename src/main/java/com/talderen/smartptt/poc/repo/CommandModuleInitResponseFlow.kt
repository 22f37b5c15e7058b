/*
 * Turns the source dto flow into a flow of domain data without buffering or state. Work starts
 * only when a collector subscribes, and it is delegated to the command collector adapter.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.webscoket.data.command.CommandInitializationResponseDto
import com.talderen.smartptt.poc.repo.data.command.CommandInitializationResponseDomainData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every command init response dto of the source flow to domain data.
class CommandModuleInitResponseFlow(
    private val sourceFlow: Flow<CommandInitializationResponseDto>,
    private val repository: CommandRepository
) : Flow<CommandInitializationResponseDomainData> {

    override suspend fun collect(collector: FlowCollector<CommandInitializationResponseDomainData>) {
        // A new adapter is built on each collect call, so every collector maps its own stream; the
        // call suspends while the source runs.
        sourceFlow.collect(
            collector = CommandModuleInitResponseCollector(
                downstream = collector,
                repository = repository
            )
        )
    }
}
