/*
 * Handles injection for one location-settings fragment: create binds the fragment so the module
 * can resolve its view model, and inject then fills the fragment's fields.
 */
package com.talderen.smartptt.poc.screen.settings.settingslocation

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [SettingsLocationFragmentModule::class])
interface SettingsLocationFragmentSubComponent {

    fun inject(fragment : SettingsLocationFragment)

    @Subcomponent.Factory
    interface Factory {

        fun create(@BindsInstance fragment: SettingsLocationFragment): SettingsLocationFragmentSubComponent
    }
}
