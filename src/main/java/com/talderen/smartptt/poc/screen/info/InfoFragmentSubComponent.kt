/*
 * Dagger subcomponent bound to one InfoFragment instance, which is passed to the factory and then
 * has its fields injected.
 */
package com.talderen.smartptt.poc.screen.info

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [InfoFragmentModule::class])
interface InfoFragmentSubComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance infoFragment: InfoFragment): InfoFragmentSubComponent
    }

    fun inject(infoFragment: InfoFragment)
}
