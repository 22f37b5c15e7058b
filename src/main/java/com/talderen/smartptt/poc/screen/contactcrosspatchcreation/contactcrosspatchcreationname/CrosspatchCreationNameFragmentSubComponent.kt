/*
 * Dagger subcomponent that injects the crosspatch name fragment; its factory binds the fragment
 * instance so the module can reach its NavController and build the graph-scoped view model.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        CrosspatchCreationNameFragmentModule::class
    ]
)
interface CrosspatchCreationNameFragmentSubComponent {
    fun inject(fragment: CrosspatchCreationNameFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: CrosspatchCreationNameFragment): CrosspatchCreationNameFragmentSubComponent
    }
}
