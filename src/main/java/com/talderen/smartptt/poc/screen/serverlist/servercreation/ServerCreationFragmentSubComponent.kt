/*
 * Dagger subcomponent created once per fragment instance. Its factory binds the fragment itself,
 * so the module can scope the view model to it before inject fills the fragment's fields.
 */
package com.talderen.smartptt.poc.screen.serverlist.servercreation

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        ServerCreationFragmentModule::class
    ]
)
interface ServerCreationFragmentSubComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance serverCreationFragment: ServerCreationFragment
        ): ServerCreationFragmentSubComponent
    }

    fun inject(sctivationFragment: ServerCreationFragment)
}
