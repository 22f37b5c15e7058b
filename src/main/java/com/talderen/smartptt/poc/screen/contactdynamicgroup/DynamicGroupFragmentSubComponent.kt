/*
 * Declares a Dagger subcomponent whose factory binds the given fragment as an instance, so
 * DynamicGroupFragmentModule can use it, and then injects that fragment.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [DynamicGroupFragmentModule::class])
interface DynamicGroupFragmentSubComponent {

    fun inject(fragment: DynamicGroupFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance fragment: DynamicGroupFragment
        ): DynamicGroupFragmentSubComponent
    }
}
