/*
 * Dagger subcomponent that injects ReconnectFragment; its factory binds the fragment instance so
 * the module can scope the view model to it.
 */
package com.talderen.smartptt.poc.screen.reconnect

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [ReconnectFragmentModule::class])
interface ReconnectFragmentSubComponent {
    fun inject(reconnectFragment: ReconnectFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance reconnectFragment: ReconnectFragment): ReconnectFragmentSubComponent
    }
}
