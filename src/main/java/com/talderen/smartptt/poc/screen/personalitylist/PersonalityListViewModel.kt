/*
 * Feeds a personality list screen by copying repository data into three LiveData fields the UI
 * observes. The request methods fetch a value once, and the listen methods keep collecting
 * repository flows for as long as the ViewModel lives. Both kinds of method write the same
 * LiveData, so the latest write wins. The emergency state is narrowed to the current user's id
 * from the profile repository.
 */
package com.talderen.smartptt.poc.screen.personalitylist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.PersonalityRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.personality.PersonalityDomainData
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper

import kotlinx.coroutines.launch

class PersonalityListViewModel(
    private val personalityRepository: PersonalityRepository,
    private val emergencyRepository: EmergencyRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {
    val activePersonalityLiveData: MutableLiveData<PersonalityDomainData> = MutableLiveData()
    val personalitiesListLiveData: MutableLiveData<List<PersonalityDomainData>> = MutableLiveData()
    val userEmergencyStateLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun requestActivePersonality() {
        // viewModelScope runs on the main dispatcher, so setting value directly here is allowed.
        viewModelScope.launch { activePersonalityLiveData.value = personalityRepository.activePersonality }
    }

    fun requestEmergencyState() {
        // This runs outside a coroutine; a null result leaves the LiveData unchanged.
        emergencyRepository.getContactEmergencyState(profileRepository.userId)?.let { emergencyDomainData ->
            AboutEmergencyStateHelper.setEmergencyValue(emergencyDomainData, userEmergencyStateLiveData)
        }
    }

    fun requestPersonalitiesList() {
        viewModelScope.launch {
            // toList hands observers a new list rather than the repository's own collection.
            personalitiesListLiveData.value = personalityRepository.personalitiesList.toList()
        }
    }

    /**
     * Each call starts another collector, and it is cancelled only when the ViewModel is cleared.
     */
    fun listenActivePersonalityFlow() {
        viewModelScope.launch {
            personalityRepository.activePersonalityFlow.collect { personalityDomainData -> activePersonalityLiveData.value = personalityDomainData }
        }
    }

    fun listenPersonalitiesListFlow() {
        viewModelScope.launch {
            personalityRepository.personalitiesListFlow.collect { personalitiesList -> personalitiesListLiveData.value = personalitiesList }
        }
    }

    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect { emergencyState ->
                // Only the current user's emergency state is tracked here
                if (emergencyState.id == profileRepository.userId) AboutEmergencyStateHelper.setEmergencyValue(emergencyState, userEmergencyStateLiveData)
            }
        }
    }

    /**
     * No LiveData is written here; the screen sees the change only if the repository reports it
     * later, for example through activePersonalityFlow.
     */
    fun setSelectedPersonality(id: Int) {
        viewModelScope.launch {
            personalityRepository.sendPersonalityChangeActiveRequest(id)
        }
    }

    class Factory(
        private val personalityRepository: PersonalityRepository,
        private val emergencyRepository: EmergencyRepository,
        private val profileRepository: ProfileRepository
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, and the unchecked cast assumes the caller asked for
         * PersonalityListViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PersonalityListViewModel(personalityRepository, emergencyRepository, profileRepository) as T
        }
    }
}
