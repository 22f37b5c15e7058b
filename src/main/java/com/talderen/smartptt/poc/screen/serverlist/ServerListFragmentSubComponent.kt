/*
 * Dagger subcomponent that injects the server list fragment, with the fragment itself bound into
 * the graph so the module can reach it.
 */
package com.talderen.smartptt.poc.screen.serverlist

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        ServerListFragmentModule::class
    ]
)
interface ServerListFragmentSubComponent {

    fun inject(serverListFragment: ServerListFragment)

    @Subcomponent.Factory
    interface Factory {
        // The fragment passed here is the one the view model is stored against.
        fun create(
            @BindsInstance serverListFragment: ServerListFragment
        ): ServerListFragmentSubComponent
    }
}
