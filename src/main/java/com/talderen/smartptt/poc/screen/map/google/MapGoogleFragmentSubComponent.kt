/*
 * Dagger subcomponent that injects MapGoogleFragment with the module's bindings; its factory binds
 * the fragment instance itself.
 */
package com.talderen.smartptt.poc.screen.map.google

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [MapGoogleFragmentModule::class])
interface MapGoogleFragmentSubComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: MapGoogleFragment): MapGoogleFragmentSubComponent
    }

    fun inject(fragment: MapGoogleFragment)
}
