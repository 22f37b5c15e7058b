/*
 * Dagger subcomponent for one PersonalityListFragment. Its factory binds the fragment so the
 * module can scope the view model to it, and inject fills the fragment's @Inject field.
 */
package com.talderen.smartptt.poc.screen.personalitylist

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [PersonalityListFragmentModule::class])
interface PersonalityListFragmentSubComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance personalityListFragment: PersonalityListFragment
        ): PersonalityListFragmentSubComponent
    }

    fun inject(personalityListFragment: PersonalityListFragment)
}
