/*
 * Dagger subcomponent that injects DynamicGroupCreationNameFragment. Its factory binds the
 * fragment instance, which the module's ViewModel provider then takes as a parameter.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [DynamicGroupCreationNameFragmentModule::class])
interface DynamicGroupCreationNameFragmentSubComponent {

    fun inject(fragment: DynamicGroupCreationNameFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: DynamicGroupCreationNameFragment): DynamicGroupCreationNameFragmentSubComponent
    }
}
