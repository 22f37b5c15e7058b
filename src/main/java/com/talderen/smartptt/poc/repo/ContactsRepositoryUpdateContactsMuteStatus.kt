/*
 * Sets or clears the mute flag on a list of contacts across five contact kinds and publishes the
 * changes. The suspend extension on ContactsRepository first runs updateMuteStatus on the IO
 * dispatcher. It then builds muted copies of the cached entries from the five in-memory maps,
 * writes them back, and emits one pack per changed kind on contactFlow. The caches are not touched
 * until updateMuteStatus has returned.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.repo.data.contacts.CrosspatchDomainData
import com.talderen.smartptt.poc.repo.data.contacts.CrosspatchDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainData
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainData
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.RadioGroupDomainData
import com.talderen.smartptt.poc.repo.data.contacts.RadioGroupDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.RadioSetDomainData
import com.talderen.smartptt.poc.repo.data.contacts.RadioSetDomainDataPack

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContactsRepository.updateContactsMuteStatusJob(
    contactIdList: List<String>,
    mute: Boolean
) {
    // These maps hold only the changed copies, so a kind whose map stays empty emits nothing.
    val mobileDomainDataMapNew = mutableMapOf<String, MobileDomainData>()
    val radioSetDomainDataMapNew = mutableMapOf<String, RadioSetDomainData>()
    val radioGroupDomainDataMapNew = mutableMapOf<String, RadioGroupDomainData>()
    val dynamicGroupDomainDataMapNew =
        mutableMapOf<String, DynamicGroupDomainData>()
    val crosspatchDomainDataMapNew = mutableMapOf<String, CrosspatchDomainData>()

    // withContext suspends until the call returns, so if it throws, no cache is changed and
    // nothing is emitted.
    withContext(Dispatchers.IO) {
        updateMuteStatus(mute, this@updateContactsMuteStatusJob, contactIdList)
    }

    // An id found in several maps gets a copy in each, ids found in no map are skipped, and a
    // repeated id just rewrites the same key. Example: ["a","b"] with "a" only in the mobile map
    // yields one MobileDomainDataPack holding one entry.
    for (contactId in contactIdList) {
        mobileDomainDataMap[contactId]?.let {
            mobileDomainDataMapNew[contactId] = it.copy(mute = mute)
        }
        radioSetDomainDataMap[contactId]?.let {
            radioSetDomainDataMapNew[contactId] = it.copy(mute = mute)
        }
        radioGroupDomainDataMap[contactId]?.let {
            radioGroupDomainDataMapNew[contactId] = it.copy(mute = mute)
        }
        dynamicGroupDomainDataMap[contactId]?.let {
            dynamicGroupDomainDataMapNew[contactId] =
                it.copy(mute = mute)
        }
        crosspatchDomainDataMap[contactId]?.let {
            crosspatchDomainDataMapNew[contactId] =
                it.copy(mute = mute)
        }
    }


    // Packs go out in a fixed order: mobile, radio set, radio group, dynamic group, crosspatch.
    if (mobileDomainDataMapNew.isNotEmpty()) {
        val pack = MobileDomainDataPack(mobileDomainDataMapNew)
        // The cache is written before emit, so the map already holds the muted copy when the pack
        // goes out.
        mobileDomainDataMap.putAll(mobileDomainDataMapNew)
        contactFlow.emit(pack)
    }

    if (radioSetDomainDataMapNew.isNotEmpty()) {
        val pack = RadioSetDomainDataPack(radioSetDomainDataMapNew)
        radioSetDomainDataMap.putAll(radioSetDomainDataMapNew)
        contactFlow.emit(pack)
    }

    if (radioGroupDomainDataMapNew.isNotEmpty()) {
        radioGroupDomainDataMap.putAll(radioGroupDomainDataMapNew)
        val pack = RadioGroupDomainDataPack(radioGroupDomainDataMap)
        contactFlow.emit(pack)
    }

    if (dynamicGroupDomainDataMapNew.isNotEmpty()) {
        val pack = DynamicGroupDomainDataPack(dynamicGroupDomainDataMapNew)
        dynamicGroupDomainDataMap.putAll(dynamicGroupDomainDataMapNew)
        contactFlow.emit(pack)
    }

    if (crosspatchDomainDataMapNew.isNotEmpty()) {
        val pack = CrosspatchDomainDataPack(crosspatchDomainDataMapNew)
        crosspatchDomainDataMap.putAll(crosspatchDomainDataMapNew)
        contactFlow.emit(pack)
    }
}
