/*
 * Dagger subcomponent whose factory binds the fragment instance, which the module needs to scope
 * the view model, before inject fills its fields.
 */
package com.talderen.smartptt.poc.screen.settings.settingsemergency

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [SettingsEmergencyFragmentModule::class])
interface SettingsEmergencyFragmentSubComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: SettingsEmergencyFragment): SettingsEmergencyFragmentSubComponent
    }

    fun inject(fragment: SettingsEmergencyFragment)
}
