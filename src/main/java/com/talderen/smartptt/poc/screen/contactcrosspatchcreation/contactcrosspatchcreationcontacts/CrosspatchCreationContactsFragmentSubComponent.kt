/*
 * Dagger subcomponent for one fragment instance. Its factory binds the fragment so the module's
 * providers can take it, and inject fills the fragment's fields.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [CrosspatchCreationContactsFragmentModule::class])
interface CrosspatchCreationContactsFragmentSubComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: CrosspatchCreationContactsFragment): CrosspatchCreationContactsFragmentSubComponent
    }

    fun inject(fragment: CrosspatchCreationContactsFragment)
}
