/*
 * Dagger subcomponent that takes the MapBaiduFragment instance at creation and injects it using
 * the bindings from MapBaiduFragmentModule.
 */
package com.talderen.smartptt.poc.screen.map.baidu

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [MapBaiduFragmentModule::class])
interface MapBaiduFragmentSubComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: MapBaiduFragment): MapBaiduFragmentSubComponent
    }

    fun inject(fragment: MapBaiduFragment)
}
