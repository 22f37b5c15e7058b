package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsAppDomainData
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] получателя изменения данных профайла.
 *
 * Обновляет таймер переподключения в [ConnectionManager]; без данных профайла используется 30.
 * */
class ProfileSettingsCollector<T: Any?>(
    private val manager: ConnectionManager
): FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // Stops here if the collecting coroutine is already cancelled, so the timer is never
        // written after cancellation.
        currentCoroutineContext().ensureActive()
        // A null value falls back to 30; any value that is not ProfileSettingsAppDomainData fails
        // the cast and throws.
        manager.reconnectTimer = (value as ProfileSettingsAppDomainData?)?.reconnectTimeout ?: 30
    }

}
