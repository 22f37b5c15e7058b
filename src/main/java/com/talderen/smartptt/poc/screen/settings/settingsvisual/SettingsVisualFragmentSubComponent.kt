/*
 * Dagger subcomponent whose Factory binds the fragment instance that the module needs, and whose
 * inject fills the fragment's @Inject fields.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [SettingsVisualFragmentModule::class])
interface SettingsVisualFragmentSubComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance settingsVisualFragment: SettingsVisualFragment
        ): SettingsVisualFragmentSubComponent
    }

    fun inject(settingsVisualFragment: SettingsVisualFragment)
}
