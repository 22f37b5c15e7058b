/*
 * Dagger subcomponent for the settings fragment. The factory binds the fragment instance for the
 * module, and inject fills the fragment's @Inject fields.
 */
package com.talderen.smartptt.poc.screen.settings.settingsapplication

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [SettingsApplicationFragmentModule::class])
interface SettingsApplicationFragmentSubComponent {

    fun inject(fragment: SettingsApplicationFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: SettingsApplicationFragment): SettingsApplicationFragmentSubComponent
    }
}
