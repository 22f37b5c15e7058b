/*
 * Dagger subcomponent for this screen: create binds the fragment instance into the graph so the
 * module can take it as a parameter, and inject fills the fragment's @Inject fields.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [SettingsVisualFilterContactsFragmentModule::class])
interface SettingsVisualFilterContactsFragmentSubComponent {

    fun inject(fragment: SettingsVisualFilterContactsFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: SettingsVisualFilterContactsFragment): SettingsVisualFilterContactsFragmentSubComponent
    }
}
