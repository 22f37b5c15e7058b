/*
 * Wraps the manager's attachment module init request as a no-argument function.
 */
package com.talderen.smartptt.poc.manager

internal class AttachmentModuleInitRequest(
    private val manager: ConnectionManager
) : () -> Unit {
    override fun invoke() {
        manager.attachmentRepository.sendAttachmentModuleInitRequest()
    }
}
