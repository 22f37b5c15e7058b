/*
 * Lets a downstream collector of command init domain data consume raw response dtos: each dto is
 * mapped through the repository and forwarded at once, preserving order and count.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.webscoket.data.command.CommandInitializationResponseDto
import com.talderen.smartptt.poc.repo.data.command.CommandInitializationResponseDomainData

import kotlinx.coroutines.flow.FlowCollector

class CommandModuleInitResponseCollector(
    private val downstream: FlowCollector<CommandInitializationResponseDomainData>,
    private val repository: CommandRepository
) : FlowCollector<CommandInitializationResponseDto> {

    override suspend fun emit(value: CommandInitializationResponseDto) {
        val data = repository.mapCommandInitializationResponseDtoToDomainData(value)
        downstream.emit(data)
    }
}
