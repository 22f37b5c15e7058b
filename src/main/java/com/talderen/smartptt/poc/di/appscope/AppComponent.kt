/*
 * Declares the app-wide Dagger graph. A factory takes the app instance, then the component fills
 * the injected fields of the app, the receivers and the service, and hands out the activity
 * subcomponent factory.
 */
package com.talderen.smartptt.poc.di.appscope

import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.broadcastreceiver.BluetoothStateBroadcastReceiver
import com.talderen.smartptt.poc.broadcastreceiver.BootBroadcastReceiver
import com.talderen.smartptt.poc.broadcastreceiver.DefaultNotificationDismissedReceiver
import com.talderen.smartptt.poc.broadcastreceiver.HardwareButtonBroadcastReceiver
import com.talderen.smartptt.poc.di.activityscope.MainActivitySubComponent
import com.talderen.smartptt.poc.service.MainService
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Component(modules = [AppModule::class])
@Singleton
interface AppComponent {

    @Component.Factory
    interface Factory {
        /**
         * The app passed in here becomes a binding in the graph, which AppModule needs in order to
         * build the database.
         */
        fun create(@BindsInstance app: SmartPttApp): AppComponent
    }

    /**
     * Returns the factory for the activity child graph, which can use the singletons held here.
     */
    fun mainActivitySubComponent(): MainActivitySubComponent.Factory

    fun inject(app: SmartPttApp)

    fun inject(notificationReceiver: DefaultNotificationDismissedReceiver)
    fun inject(bluetoothReceiver: BluetoothStateBroadcastReceiver)
    fun inject(hardwareButtonReceiver: HardwareButtonBroadcastReceiver)
    fun inject(bootReceiver: BootBroadcastReceiver)


    //service injections
    fun inject(service: MainService)
}
