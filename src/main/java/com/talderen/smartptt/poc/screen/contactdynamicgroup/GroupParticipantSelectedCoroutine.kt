/*
 * Marks a contact as selected in the calls manager, falling back to the group contact when no
 * contact id is given.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

class GroupParticipantSelectedCoroutine(
    private val contactId: String?,
    private val viewModel: DynamicGroupViewModel
) {
    suspend fun run() {
        if (contactId != null) {
            viewModel.callsManager.setSelectedContactId(contactId)
        } else {
            viewModel.callsManager.setSelectedContactId(viewModel.groupContactId)
        }
    }
}
