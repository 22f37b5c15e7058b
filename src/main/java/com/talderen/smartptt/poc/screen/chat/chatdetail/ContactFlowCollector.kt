/*
 * Asks the view model to reload contact info for contactId whenever an emitted contact data pack
 * touches this chat; values of other types, including null, are ignored, and a pack matching
 * several cases still causes only one request.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainDataPack
import java.util.Collections
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/** FlowCollector<Any?> */
class ContactFlowCollector(private val contactId: String, private val viewModel: ChatDetailViewModel) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        currentCoroutineContext().ensureActive()

        val isTargetGroupChange =
            (value is DynamicGroupDomainDataPack) && value.dynamicGroupMap.containsKey(contactId)
        // Collections.disjoint is false when the two sets share an id, so members {a, b} and keys
        // {b, c} trigger a reload.
        val isGroupMembersChange =
            (value is MobileDomainDataPack) && !Collections.disjoint(
                viewModel.dynamicGroupMembersIdSet,
                value.mobileMap.keys
            )
        val isOtherDialogueMembersChange =
            (value is MobileDomainDataPack) && value.mobileMap.keys.contains(contactId)

        if (isTargetGroupChange || isGroupMembersChange || isOtherDialogueMembersChange) {
            viewModel.requestContactInfo(contactId)
        }
    }
}
