package com.talderen.smartptt.poc.manager

/**
 * Runnable step that asks the text module to initialize.
 */
internal class TextModuleInitRequest(
    private val manager: ConnectionManager
) : () -> Unit {
    override fun invoke() {
        manager.textRepository.sendTextModuleInitRequest()
    }
}
