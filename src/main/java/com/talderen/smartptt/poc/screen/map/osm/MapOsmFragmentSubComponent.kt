/*
 * Dagger subcomponent for MapOsmFragment: its Factory binds the fragment instance that
 * MapOsmFragmentModule needs to obtain the ViewModel, and inject fills the fragment's fields.
 */
package com.talderen.smartptt.poc.screen.map.osm

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        MapOsmFragmentModule::class
    ]
)
interface MapOsmFragmentSubComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: MapOsmFragment): MapOsmFragmentSubComponent
    }

    fun inject(fragment: MapOsmFragment)
}
