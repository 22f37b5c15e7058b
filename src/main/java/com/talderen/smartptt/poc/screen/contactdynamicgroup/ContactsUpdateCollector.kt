/*
 * Decides whether a contacts update touches this dynamic group screen and, if so, asks the view
 * model to reload contact info. A value may be a dynamic-group pack or a mobile pack. Any other
 * type leaves both flags false, so nothing happens.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainDataPack
import java.util.Collections
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ContactsUpdateCollector<T>(
    private val viewModel: DynamicGroupViewModel
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        var dynamicGroupContainValue = false
        var mobilesContainValue = false
        if (value is DynamicGroupDomainDataPack) {
            // A dynamic-group pack counts only if it contains an entry keyed by this screen's
            // group contact id.
            dynamicGroupContainValue = value.dynamicGroupMap.containsKey(viewModel.groupContactId)
        }
        // Disjoint is false when any subscriber id appears among the updated mobile keys. For
        // example, subscribers {5,7} and keys {7,9} share 7, so the flag becomes true.
        if (value is MobileDomainDataPack) {
            mobilesContainValue =
                !Collections.disjoint(viewModel.subscribersIdSet, value.mobileMap.keys)
        }
        if (dynamicGroupContainValue || mobilesContainValue) {
            viewModel.requestContactInfo()
        }
    }
}
