/*
 * Declares a Dagger module that contains nothing but a list of fragment subcomponents, so
 * installing it makes each listed subcomponent a child of the component that installs it. In the
 * shown code, MainActivitySubComponent installs it. The fragment graphs therefore inherit every
 * binding of the activity graph, including the MainActivity instance bound when that graph is
 * created. The module has no provider methods and holds no state. Its whole effect comes from the
 * annotation, which Dagger reads at compile time to generate the parent-child wiring.
 */
package com.talderen.smartptt.poc.di.activityscope

import com.talderen.smartptt.poc.screen.about.AboutFragmentSubComponent
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFragmentSubComponent
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogFragmentSubComponent
import com.talderen.smartptt.poc.screen.contactcrosspatch.CrosspatchFragmentSubComponent
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragmentSubComponent
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts.DynamicGroupCreationContactsFragmentSubComponent
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname.DynamicGroupCreationNameFragmentSubComponent
import com.talderen.smartptt.poc.screen.contactmobile.MobileFragmentSubComponent
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetFragmentSubComponent
import com.talderen.smartptt.poc.screen.downloads.DownloadsFragmentSubComponent
import com.talderen.smartptt.poc.screen.home.HomeFragmentSubComponent
import com.talderen.smartptt.poc.screen.info.InfoFragmentSubComponent
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduFragmentSubComponent
import com.talderen.smartptt.poc.screen.map.google.MapGoogleFragmentSubComponent
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragmentSubComponent
import com.talderen.smartptt.poc.screen.serverlist.ServerListFragmentSubComponent
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationFragmentSubComponent
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailFragmentSubComponent
import com.talderen.smartptt.poc.screen.settings.SettingsFragmentSubComponent
import com.talderen.smartptt.poc.screen.settings.configexport.ConfigExportFragmentSubComponent
import com.talderen.smartptt.poc.screen.settings.settingsapplication.SettingsApplicationFragmentSubComponent
import com.talderen.smartptt.poc.screen.settings.settingsemergency.SettingsEmergencyFragmentSubComponent
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragmentSubComponent
import com.talderen.smartptt.poc.screen.settings.settingslocation.SettingsLocationFragmentSubComponent
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundFragmentSubComponent
import com.talderen.smartptt.poc.screen.settings.settingsvisual.SettingsVisualFragmentSubComponent
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragmentSubComponent
import com.talderen.smartptt.poc.screen.start.StartFragmentSubComponent

import dagger.Module

@Module(
        subcomponents = [
            StartFragmentSubComponent::class,

            HomeFragmentSubComponent::class,

            SettingsFragmentSubComponent::class,
            SettingsApplicationFragmentSubComponent::class,
            SettingsEmergencyFragmentSubComponent::class,
            SettingsHardwareFragmentSubComponent::class,
            SettingsLocationFragmentSubComponent::class,
            SettingsSoundFragmentSubComponent::class,
            SettingsVisualFragmentSubComponent::class,
            ConfigExportFragmentSubComponent::class,
            SettingsCallStatusIndicationFragmentSubComponent::class,

            ServerListFragmentSubComponent::class,
            ServerCreationFragmentSubComponent::class,
            ServerDetailFragmentSubComponent::class,

            MobileFragmentSubComponent::class,
            RadioSetFragmentSubComponent::class,
            DynamicGroupFragmentSubComponent::class,
            CrosspatchFragmentSubComponent::class,

            DynamicGroupCreationNameFragmentSubComponent::class,
            DynamicGroupCreationContactsFragmentSubComponent::class,

            ClientEventLogFragmentSubComponent::class,

            MapGoogleFragmentSubComponent::class,
            MapBaiduFragmentSubComponent::class,
            MapOsmFragmentSubComponent::class,

            CallHistoryFragmentSubComponent::class,

            AboutFragmentSubComponent::class,
            DownloadsFragmentSubComponent::class,
            InfoFragmentSubComponent::class
        ]
)
/**
 * Dagger reads this interface only through its annotation and no code calls it, so the suppression
 * stops the IDE from flagging it as unused. It has no body because a module that only declares
 * subcomponents needs no binding methods.
 */
@Suppress("unused")
interface MainActivityModule
