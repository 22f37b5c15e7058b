/*
 * Built once per fragment: its factory binds the ClientEventLogFragment instance for the module to
 * use, and inject fills the fragment's fields.
 */
package com.talderen.smartptt.poc.screen.clienteventlog

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [ClientEventLogFragmentModule::class]
)
interface ClientEventLogFragmentSubComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: ClientEventLogFragment) : ClientEventLogFragmentSubComponent
    }

    fun inject(fragment: ClientEventLogFragment)
}
