/*
 * Copies the emergency flag from an emergency-state record into the given LiveData, replacing
 * whatever value it held.
 */
package com.talderen.smartptt.poc.screen.about

import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData

import androidx.lifecycle.MutableLiveData

object AboutEmergencyStateHelper {
    fun setEmergencyValue(data: EmergencyStateDomainData, userEmergencyState: MutableLiveData<Boolean>) {
        userEmergencyState.value = data.isEmergency
    }
}
