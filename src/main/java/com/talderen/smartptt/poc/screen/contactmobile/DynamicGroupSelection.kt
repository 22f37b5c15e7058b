/*
 * Marks a contact as selected in the calls manager: the given dynamic-group contact, or the
 * screen's own mobile contact when contactId is null.
 */
package com.talderen.smartptt.poc.screen.contactmobile

suspend fun selectDynamicGroupContact(viewModel: MobileViewModel, contactId: String?) {
    viewModel.callsManager.also { callsManager ->
        if (contactId != null) {
            callsManager.setSelectedContactId(contactId)
        } else {
            callsManager.setSelectedContactId(viewModel.mobileContactId)
        }
    }
}
