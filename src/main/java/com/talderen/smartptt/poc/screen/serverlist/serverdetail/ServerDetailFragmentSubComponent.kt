/*
 * Links ServerDetailFragmentModule to one fragment: Factory.create binds the fragment via
 * @BindsInstance so the module can use it, and inject fills its @Inject field.
 */
package com.talderen.smartptt.poc.screen.serverlist.serverdetail

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        ServerDetailFragmentModule::class
    ]
)
interface ServerDetailFragmentSubComponent {

    fun inject(serverDetailFragment: ServerDetailFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance serverDetailFragment: ServerDetailFragment
        ): ServerDetailFragmentSubComponent
    }
}
