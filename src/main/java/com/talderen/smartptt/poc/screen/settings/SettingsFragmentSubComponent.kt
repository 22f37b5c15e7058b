/*
 * Per-fragment Dagger scope: create binds the fragment instance so the module can scope the view
 * model to it, and inject fills settingsViewModel.
 */
package com.talderen.smartptt.poc.screen.settings

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [SettingsFragmentModule::class])
interface SettingsFragmentSubComponent {

    fun inject(settingsFragment: SettingsFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: SettingsFragment): SettingsFragmentSubComponent
    }
}
