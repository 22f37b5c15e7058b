/*
 * Dagger subcomponent whose factory binds the fragment instance, so the module can scope the view
 * model to it; inject fills the fragment's @Inject fields.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [DynamicGroupCreationContactsFragmentModule::class])
interface DynamicGroupCreationContactsFragmentSubComponent {
    fun inject(fragment: DynamicGroupCreationContactsFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: DynamicGroupCreationContactsFragment): DynamicGroupCreationContactsFragmentSubComponent
    }
}
