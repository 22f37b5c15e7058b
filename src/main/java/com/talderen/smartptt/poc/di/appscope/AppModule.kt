/*
 * Supplies the app's Room database to the graph and registers the activity subcomponent as a child
 * of it.
 */
package com.talderen.smartptt.poc.di.appscope

import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.data.database.RoomDb
import com.talderen.smartptt.poc.di.activityscope.MainActivitySubComponent
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(subcomponents = [MainActivitySubComponent::class])
class AppModule {
    @Provides
    @Singleton
    fun provideRoomDb(smartPttApp: SmartPttApp): RoomDb = RoomDb.buildDb(smartPttApp)

}
