/*
 * Defines the activity-level Dagger graph in three steps. First, whoever holds the nested Factory
 * builds the graph from a MainActivity instance. Next, that activity gets its fields through
 * inject. Finally, a fragment gets its own child graph by calling one of the accessors below and
 * then invoking the returned factory. Children built this way see every binding of this graph,
 * including the bound MainActivity and anything MainActivityModule contributes. Some accessors
 * return subcomponents that MainActivityModule does not list, and declaring such an accessor is
 * enough for Dagger to attach that child here.
 */
package com.talderen.smartptt.poc.di.activityscope

import com.talderen.smartptt.poc.MainActivity
import com.talderen.smartptt.poc.screen.about.AboutFragmentSubComponent
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFragmentSubComponent
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragmentSubComponent
import com.talderen.smartptt.poc.screen.chat.chatslist.ChatsListFragmentSubComponent
import com.talderen.smartptt.poc.screen.chat.multimediaattachment.MultimediaAttachmentFragmentSubComponent
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogFragmentSubComponent
import com.talderen.smartptt.poc.screen.common.ptt.PttFragmentSubComponent
import com.talderen.smartptt.poc.screen.contactcrosspatch.CrosspatchFragmentSubComponent
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts.CrosspatchCreationContactsFragmentSubComponent
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragmentSubComponent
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
import com.talderen.smartptt.poc.screen.personalitylist.PersonalityListFragmentSubComponent
import com.talderen.smartptt.poc.screen.reconnect.ReconnectFragmentSubComponent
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
import com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts.SettingsVisualFilterContactsFragmentSubComponent
import com.talderen.smartptt.poc.screen.start.StartFragmentSubComponent

import dagger.BindsInstance
import dagger.Subcomponent

/**
 * Подкомпонент для MainActivity.
 * Внедряет зависимости в MainActivity и отдаёт фабрики подкомпонентов фрагментов.
 */
@Subcomponent(modules = [(MainActivityModule::class)])
interface MainActivitySubComponent {
    /**
     * Dagger generates the implementation of this factory. The enclosing graph gets its Factory
     * through this nested type, which is why the graph can only be created with an activity in
     * hand.
     */
    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance mainActivity: MainActivity): MainActivitySubComponent
    }

    fun inject(mainActivity: MainActivity)

    /**
     * Calling this does not build the start screen's graph. The graph is built only when the
     * returned factory's own method is invoked, and each such invocation yields a separate child
     * that shares this graph's bindings.
     */
    fun startFragmentSubComponent(): StartFragmentSubComponent.Factory

    fun homeFragmentSubComponent(): HomeFragmentSubComponent.Factory

    fun settingsFragmentSubComponent(): SettingsFragmentSubComponent.Factory

    /**
     * The settings sub-screens each get their own accessor. A fragment nested under settings
     * therefore builds its graph from this activity graph and not from the settings fragment's
     * graph.
     */
    fun settingsApplicationFragmentSubComponent(): SettingsApplicationFragmentSubComponent.Factory
    fun settingsEmergencyFragmentSubComponent(): SettingsEmergencyFragmentSubComponent.Factory
    fun settingsHardwareFragmentSubComponent(): SettingsHardwareFragmentSubComponent.Factory
    fun settingsLocationFragmentSubComponent(): SettingsLocationFragmentSubComponent.Factory
    fun settingsSoundFragmentSubComponent(): SettingsSoundFragmentSubComponent.Factory
    fun settingsVisualFragmentSubComponent(): SettingsVisualFragmentSubComponent.Factory
    fun configExportFragmentSubComponent(): ConfigExportFragmentSubComponent.Factory
    fun settingsCallStatusIndicationFragmentSubComponent(): SettingsCallStatusIndicationFragmentSubComponent.Factory
    /**
     * Unlike the settings accessors above it, the visual filter-contacts subcomponent is absent
     * from MainActivityModule. This method is its only attachment point in the shown code, so
     * Dagger can reach it only through this accessor.
     */
    fun settingsVisualFilterContactsFragmentSubComponent(): SettingsVisualFilterContactsFragmentSubComponent.Factory

    /**
     * The server list, creation and detail screens each have their own factory. Data passed
     * between them has to go through bindings of this graph or through the children's own factory
     * arguments, since sibling children do not see each other's bindings.
     */
    fun serverListFragmentSubComponent(): ServerListFragmentSubComponent.Factory
    fun serverCreationFragmentSubComponent(): ServerCreationFragmentSubComponent.Factory
    fun serverDetailFragmentSubComponent(): ServerDetailFragmentSubComponent.Factory

    fun mobileFragmentSubComponent(): MobileFragmentSubComponent.Factory
    fun radioSetFragmentSubComponent(): RadioSetFragmentSubComponent.Factory
    fun dynamicGroupFragmentSubComponent(): DynamicGroupFragmentSubComponent.Factory
    fun crosspatchFragmentSubComponent(): CrosspatchFragmentSubComponent.Factory

    fun dynamicGroupCreationNameFragmentSubComponent(): DynamicGroupCreationNameFragmentSubComponent.Factory
    fun dynamicGroupCreationContactsFragmentSubComponent(): DynamicGroupCreationContactsFragmentSubComponent.Factory

    /**
     * Neither crosspatch-creation subcomponent appears in MainActivityModule. Both are children of
     * this graph only because these accessors exist, and their factories are not injectable
     * elsewhere in the activity graph.
     */
    fun crosspatchCreationNameFragmentSubComponent(): CrosspatchCreationNameFragmentSubComponent.Factory
    fun crosspatchCreationContactsFragmentSubComponent(): CrosspatchCreationContactsFragmentSubComponent.Factory

    /**
     * This accessor's name leaves out "Fragment", unlike its neighbours, but it returns the
     * ClientEventLogFragmentSubComponent factory. Callers must use the name exactly as declared.
     */
    fun clientEventLogSubComponent(): ClientEventLogFragmentSubComponent.Factory

    fun mapGoogleFragmentSubComponent(): MapGoogleFragmentSubComponent.Factory
    fun mapBaiduFragmentSubComponent(): MapBaiduFragmentSubComponent.Factory
    fun mapOsmFragmentSubComponent(): MapOsmFragmentSubComponent.Factory

    /**
     * The chat, PTT, reconnect and personality-list subcomponents below are not listed in
     * MainActivityModule. These accessors alone make them children of this graph.
     */
    fun chatsListFragmentSubComponent(): ChatsListFragmentSubComponent.Factory
    fun chatDetailFragmentSubComponent(): ChatDetailFragmentSubComponent.Factory
    fun multimediaAttachmentFragmentSubComponent(): MultimediaAttachmentFragmentSubComponent.Factory
    fun pttFragmentSubComponent(): PttFragmentSubComponent.Factory
    fun reconnectFragmentSubComponent(): ReconnectFragmentSubComponent.Factory
    /**
     * This name drops "List" from the type it returns, PersonalityListFragmentSubComponent. Code
     * that looks up the personality-list factory has to call it by this name.
     */
    fun personalityFragmentSubComponent(): PersonalityListFragmentSubComponent.Factory

    fun callHistoryFragmentSubComponent(): CallHistoryFragmentSubComponent.Factory

    fun aboutFragmentSubComponent(): AboutFragmentSubComponent.Factory
    fun downloadsFragmentSubComponent(): DownloadsFragmentSubComponent.Factory
    /**
     * Removing an accessor whose subcomponent is absent from MainActivityModule detaches that
     * child from this graph entirely. Removing one whose subcomponent is listed there only takes
     * away this way of reaching its factory.
     */
    fun infoFragmentSubComponent(): InfoFragmentSubComponent.Factory

}
