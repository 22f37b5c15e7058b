/*
 * Holds whether the current user is in an emergency, exposed as LiveData. The value comes from a
 * one-shot repository lookup and from a flow filtered by the user's id. The view model also
 * records client event log entries in coroutines.
 */
package com.talderen.smartptt.poc.screen.about

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AboutViewModel(
  private val emergencyRepository: EmergencyRepository,
  private val profileRepository: ProfileRepository,
  private val clientEventLogRepository: ClientEventLogRepository
) : ViewModel() {

  /**
   * Emergency state live data.
   */
  val userEmergencyStateLiveData = MutableLiveData<Boolean>()

  fun requestEmergencyState() {
    emergencyRepository.getContactEmergencyState(profileRepository.userId)
      ?.let { userEmergencyStateLiveData.value = it.isEmergency }
  }

  /**
   * The repository receives the message type first and the string resource second, the reverse of
   * this method's parameter order.
   */
  fun addNewClientEventLogMessage(@StringRes messageStrRes: Int, messageType: Int) {
    viewModelScope.launch {
      clientEventLogRepository.setClientEventLogDomainData(
        messageType, messageStrRes
      )
    }
  }

  fun listenEmergencyFlow() {
    // Collection lasts until viewModelScope is cancelled when the view model is cleared.
    viewModelScope.launch {
      emergencyRepository.getEmergencyStateFlow()
        .collect {
          // Emissions for other contacts are ignored; userId is read on every emission, so the
          // latest value is compared.
          if (it.id == profileRepository.userId) {
            userEmergencyStateLiveData.value = it.isEmergency
          }
        }
    }
  }

  class Factory(
    private val emergencyRepository: EmergencyRepository,
    private val profileRepository: ProfileRepository,
    private val clientEventLogRepository: ClientEventLogRepository
  ) : ViewModelProvider.Factory {

    /**
     * Always builds an AboutViewModel whatever modelClass is, so this factory is only valid when
     * AboutViewModel is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) = AboutViewModel(
      emergencyRepository,
      profileRepository,
      clientEventLogRepository
    ) as T
  }
}
