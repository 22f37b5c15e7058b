/*
 * Wires the application's object graph with Dagger. factory().create(app) builds AppComponentImpl,
 * whose initialize step links cached providers for the network APIs, database, repositories and
 * managers. Nothing is constructed until a provider's first get(), and every later get() on that
 * provider returns the same object. The app, broadcast receivers, main service and main activity
 * receive their fields from these providers through inject. The activity subcomponent hands out
 * one factory per screen. Each create(fragment) builds a fresh fragment subcomponent whose
 * view-model factory draws on the shared app-level providers, so every screen sees the same
 * repository and manager instances.
 */
package com.talderen.smartptt.poc.di.appscope;

import com.talderen.smartptt.poc.SmartPttApp;
import com.talderen.smartptt.poc.SmartPttApp_MembersInjector;
import com.talderen.smartptt.poc.bluetooth.HardwareButtonBluetoothSocket;
import com.talderen.smartptt.poc.bluetooth.HardwareButtonBluetoothSocket_Factory;
import com.talderen.smartptt.poc.broadcastreceiver.BluetoothStateBroadcastReceiver;
import com.talderen.smartptt.poc.broadcastreceiver.BluetoothStateBroadcastReceiver_MembersInjector;
import com.talderen.smartptt.poc.broadcastreceiver.BootBroadcastReceiver;
import com.talderen.smartptt.poc.broadcastreceiver.BootBroadcastReceiver_MembersInjector;
import com.talderen.smartptt.poc.broadcastreceiver.DefaultNotificationDismissedReceiver;
import com.talderen.smartptt.poc.broadcastreceiver.DefaultNotificationDismissedReceiver_MembersInjector;
import com.talderen.smartptt.poc.broadcastreceiver.HardwareButtonBroadcastReceiver;
import com.talderen.smartptt.poc.broadcastreceiver.HardwareButtonBroadcastReceiver_MembersInjector;
import com.talderen.smartptt.poc.data.ConnectionInstance;
import com.talderen.smartptt.poc.data.ConnectionInstance_Factory;
import com.talderen.smartptt.poc.data.SystemInformation;
import com.talderen.smartptt.poc.data.SystemInformation_Factory;
import com.talderen.smartptt.poc.data.database.RoomDb;
import com.talderen.smartptt.poc.data.datagramsocket.DatagramChannelApi;
import com.talderen.smartptt.poc.data.datagramsocket.DatagramChannelApi_Factory;
import com.talderen.smartptt.poc.data.datagramsocket.DatagramSocketApi;
import com.talderen.smartptt.poc.data.datagramsocket.DatagramSocketApi_Factory;
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi;
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi_Factory;
import com.talderen.smartptt.poc.data.webscoket.WebSocketObjectParser;
import com.talderen.smartptt.poc.data.webscoket.WebSocketObjectParser_Factory;
import com.talderen.smartptt.poc.di.activityscope.MainActivitySubComponent;
import com.talderen.smartptt.poc.manager.AttachmentsManager;
import com.talderen.smartptt.poc.manager.AttachmentsManager_Factory;
import com.talderen.smartptt.poc.manager.CallsManager;
import com.talderen.smartptt.poc.manager.CallsManager_Factory;
import com.talderen.smartptt.poc.manager.ConnectionManager;
import com.talderen.smartptt.poc.manager.ConnectionManager_Factory;
import com.talderen.smartptt.poc.manager.EmergencyManager;
import com.talderen.smartptt.poc.manager.EmergencyManager_Factory;
import com.talderen.smartptt.poc.manager.FilesManager;
import com.talderen.smartptt.poc.manager.FilesManager_Factory;
import com.talderen.smartptt.poc.manager.LocationManager;
import com.talderen.smartptt.poc.manager.LocationManager_Factory;
import com.talderen.smartptt.poc.manager.NotificationManager;
import com.talderen.smartptt.poc.manager.NotificationManager_Factory;
import com.talderen.smartptt.poc.manager.TuneManager;
import com.talderen.smartptt.poc.manager.TuneManager_Factory;
import com.talderen.smartptt.poc.manager.VibrationManager;
import com.talderen.smartptt.poc.manager.VibrationManager_Factory;
import com.talderen.smartptt.poc.notifications.NotificationsHandler;
import com.talderen.smartptt.poc.notifications.NotificationsHandler_Factory;
import com.talderen.smartptt.poc.repo.AttachmentRepository;
import com.talderen.smartptt.poc.repo.AttachmentRepository_Factory;
import com.talderen.smartptt.poc.repo.CallRepository;
import com.talderen.smartptt.poc.repo.CallRepository_Factory;
import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.ClientEventLogRepository_Factory;
import com.talderen.smartptt.poc.repo.CommandRepository;
import com.talderen.smartptt.poc.repo.CommandRepository_Factory;
import com.talderen.smartptt.poc.repo.ContactsRepository;
import com.talderen.smartptt.poc.repo.ContactsRepository_Factory;
import com.talderen.smartptt.poc.repo.CoreRepository;
import com.talderen.smartptt.poc.repo.CoreRepository_Factory;
import com.talderen.smartptt.poc.repo.CrosspatchRepository;
import com.talderen.smartptt.poc.repo.CrosspatchRepository_Factory;
import com.talderen.smartptt.poc.repo.DynamicGroupRepository;
import com.talderen.smartptt.poc.repo.DynamicGroupRepository_Factory;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository_Factory;
import com.talderen.smartptt.poc.repo.EventLogRepository;
import com.talderen.smartptt.poc.repo.EventLogRepository_Factory;
import com.talderen.smartptt.poc.repo.LocationRepository;
import com.talderen.smartptt.poc.repo.LocationRepository_Factory;
import com.talderen.smartptt.poc.repo.PersonalityRepository;
import com.talderen.smartptt.poc.repo.PersonalityRepository_Factory;
import com.talderen.smartptt.poc.repo.ProfileRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository_Factory;
import com.talderen.smartptt.poc.repo.ServerObjectRepository;
import com.talderen.smartptt.poc.repo.ServerObjectRepository_Factory;
import com.talderen.smartptt.poc.repo.ServersRepository;
import com.talderen.smartptt.poc.repo.ServersRepository_Factory;
import com.talderen.smartptt.poc.repo.TextRepository;
import com.talderen.smartptt.poc.repo.TextRepository_Factory;
import com.talderen.smartptt.poc.rest.RestApi;
import com.talderen.smartptt.poc.rest.RestApi_Factory;
import com.talderen.smartptt.poc.service.MainService;
import com.talderen.smartptt.poc.service.MainService_MembersInjector;
import com.talderen.smartptt.poc.utils.NetworkMonitor;
import com.talderen.smartptt.poc.utils.NetworkMonitor_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.Objects;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;
import com.talderen.smartptt.poc.MainActivity;
import com.talderen.smartptt.poc.MainActivity_MembersInjector;
import com.talderen.smartptt.poc.screen.about.AboutFragment;
import com.talderen.smartptt.poc.screen.about.AboutFragmentSubComponent;
import com.talderen.smartptt.poc.screen.about.AboutViewModel;
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFragmentSubComponent;
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragmentSubComponent;
import com.talderen.smartptt.poc.screen.chat.chatslist.ChatsListFragmentSubComponent;
import com.talderen.smartptt.poc.screen.chat.multimediaattachment.MultimediaAttachmentFragmentSubComponent;
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogFragmentSubComponent;
import com.talderen.smartptt.poc.screen.common.ptt.PttFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactcrosspatch.CrosspatchFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts.CrosspatchCreationContactsFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts.DynamicGroupCreationContactsFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname.DynamicGroupCreationNameFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactmobile.MobileFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetFragmentSubComponent;
import com.talderen.smartptt.poc.screen.downloads.DownloadsFragmentSubComponent;
import com.talderen.smartptt.poc.screen.home.HomeFragmentSubComponent;
import com.talderen.smartptt.poc.screen.info.InfoFragment;
import com.talderen.smartptt.poc.screen.info.InfoFragmentModule;
import com.talderen.smartptt.poc.screen.info.InfoFragmentModule_ProvideInfoFragmentViewModelFactory;
import com.talderen.smartptt.poc.screen.info.InfoFragmentModule_ProvideInfoViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.info.InfoFragmentSubComponent;
import com.talderen.smartptt.poc.screen.info.InfoFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.info.InfoViewModel;
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduFragmentSubComponent;
import com.talderen.smartptt.poc.screen.map.google.MapGoogleFragmentSubComponent;
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragmentSubComponent;
import com.talderen.smartptt.poc.screen.personalitylist.PersonalityListFragment;
import com.talderen.smartptt.poc.screen.personalitylist.PersonalityListFragmentModule;
import com.talderen.smartptt.poc.screen.personalitylist.PersonalityListFragmentModule_ProvidePersonalityViewModelFactory;
import com.talderen.smartptt.poc.screen.personalitylist.PersonalityListFragmentModule_ProvidePersonalityViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.personalitylist.PersonalityListFragmentSubComponent;
import com.talderen.smartptt.poc.screen.personalitylist.PersonalityListFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.personalitylist.PersonalityListViewModel;
import com.talderen.smartptt.poc.screen.reconnect.ReconnectFragmentSubComponent;
import com.talderen.smartptt.poc.screen.serverlist.ServerListFragmentSubComponent;
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationFragmentSubComponent;
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.SettingsFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.configexport.ConfigExportFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingsapplication.SettingsApplicationFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingsemergency.SettingsEmergencyFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingslocation.SettingsLocationFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.SettingsVisualFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts.SettingsVisualFilterContactsFragmentSubComponent;
import com.talderen.smartptt.poc.screen.start.StartFragmentSubComponent;
import com.talderen.smartptt.poc.screen.about.AboutFragmentModule;
import com.talderen.smartptt.poc.screen.about.AboutFragmentModule_ProvideAboutFragmentViewModelFactory;
import com.talderen.smartptt.poc.screen.about.AboutFragmentModule_ProvideAboutViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.about.AboutFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFragment;
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFragmentModule;
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFragmentModule_ProvideCallHistoryViewModelFactory;
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFragmentModule_ProvideCallHistoryViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryViewModel;
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragment;
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragmentModule;
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragmentModule_ProvideChatDetailViewModelFactory;
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragmentModule_ProvideChatDetailViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailViewModel;
import com.talderen.smartptt.poc.screen.chat.chatslist.ChatsListFragment;
import com.talderen.smartptt.poc.screen.chat.chatslist.ChatsListFragmentModule;
import com.talderen.smartptt.poc.screen.chat.chatslist.ChatsListFragmentModule_ProvideChatsListViewModelFactory;
import com.talderen.smartptt.poc.screen.chat.chatslist.ChatsListFragmentModule_ProvideChatsListViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.chat.chatslist.ChatsListFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.chat.chatslist.ChatsListViewModel;
import com.talderen.smartptt.poc.screen.chat.multimediaattachment.MultimediaAttachmentFragment;
import com.talderen.smartptt.poc.screen.chat.multimediaattachment.MultimediaAttachmentFragmentModule;
import com.talderen.smartptt.poc.screen.chat.multimediaattachment.MultimediaAttachmentFragmentModule_ProvideMultimediaAttachmentViewModelFactory;
import com.talderen.smartptt.poc.screen.chat.multimediaattachment.MultimediaAttachmentFragmentModule_ProvideMultimediaAttachmentViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.chat.multimediaattachment.MultimediaAttachmentFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.chat.multimediaattachment.MultimediaAttachmentViewModel;
import com.talderen.smartptt.poc.screen.downloads.DownloadsFragment;
import com.talderen.smartptt.poc.screen.downloads.DownloadsFragmentModule;
import com.talderen.smartptt.poc.screen.downloads.DownloadsFragmentModule_ProvideConfigExportViewModelFactory;
import com.talderen.smartptt.poc.screen.downloads.DownloadsFragmentModule_ProvideConfigExportViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.downloads.DownloadsFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.downloads.DownloadsViewModel;
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragment;
import com.talderen.smartptt.poc.screen.map.osm.MapOsmViewModel;
import com.talderen.smartptt.poc.utils.FileInfoHelper;
import com.talderen.smartptt.poc.screen.common.ptt.PttFragment;
import com.talderen.smartptt.poc.screen.common.ptt.PttFragmentModule;
import com.talderen.smartptt.poc.screen.common.ptt.PttFragmentModule_ProvidePttViewModelFactory;
import com.talderen.smartptt.poc.screen.common.ptt.PttFragmentModule_ProvidePttViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.common.ptt.PttFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.common.ptt.PttViewModel;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.CrosspatchCreationViewModel;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts.CrosspatchCreationContactsFragment;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts.CrosspatchCreationContactsFragmentModule;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts.CrosspatchCreationContactsFragmentModule_ProvideCrosspatchCreationViewModelFactory;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts.CrosspatchCreationContactsFragmentModule_ProvideCrosspatchCreationViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts.CrosspatchCreationContactsFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragment;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragmentModule;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactory;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduFragment;
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduFragmentModule;
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduFragmentModule_ProvideMapBaiduViewModelFactory;
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduFragmentModule_ProvideMapBaiduViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduViewModel;
import com.talderen.smartptt.poc.screen.map.google.MapGoogleFragment;
import com.talderen.smartptt.poc.screen.map.google.MapGoogleFragmentModule;
import com.talderen.smartptt.poc.screen.map.google.MapGoogleFragmentModule_ProvideMapBaiduViewModelFactory;
import com.talderen.smartptt.poc.screen.map.google.MapGoogleFragmentModule_ProvideMapBaiduViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.map.google.MapGoogleFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.map.google.MapGoogleViewModel;
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragmentModule;
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragmentModule_ProvideMapBaiduViewModelFactory;
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragmentModule_ProvideMapBaiduViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.reconnect.ReconnectFragment;
import com.talderen.smartptt.poc.screen.reconnect.ReconnectFragmentModule;
import com.talderen.smartptt.poc.screen.reconnect.ReconnectFragmentModule_ProvideReconnectViewModelFactory;
import com.talderen.smartptt.poc.screen.reconnect.ReconnectFragmentModule_ProvideReconnectViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.reconnect.ReconnectFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.reconnect.ReconnectViewModel;
import com.talderen.smartptt.poc.screen.contactcrosspatch.CrosspatchFragment;
import com.talderen.smartptt.poc.screen.contactcrosspatch.CrosspatchFragmentModule;
import com.talderen.smartptt.poc.screen.contactcrosspatch.CrosspatchFragmentModule_ProvideCrosspatchViewModelFactory;
import com.talderen.smartptt.poc.screen.contactcrosspatch.CrosspatchFragmentModule_ProvideCrosspatchViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.contactcrosspatch.CrosspatchFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.contactcrosspatch.CrosspatchViewModel;
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragment;
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragmentModule;
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragmentModule_ProvideDynamicGroupViewModelFactory;
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragmentModule_ProvideDynamicGroupViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupViewModel;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.DynamicGroupCreationViewModel;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts.DynamicGroupCreationContactsFragment;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts.DynamicGroupCreationContactsFragmentModule;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts.DynamicGroupCreationContactsFragmentModule_ProvideDynamicGroupCreationViewModelFactory;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts.DynamicGroupCreationContactsFragmentModule_ProvideDynamicGroupCreationViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts.DynamicGroupCreationContactsFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname.DynamicGroupCreationNameFragment;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname.DynamicGroupCreationNameFragmentModule;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname.DynamicGroupCreationNameFragmentModule_ProvideDynamicGroupCreationViewModelFactory;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname.DynamicGroupCreationNameFragmentModule_ProvideDynamicGroupCreationViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname.DynamicGroupCreationNameFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetFragment;
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetViewModel;
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogFragment;
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogFragmentModule;
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogFragmentModule_ProvideClientEventLogViewModelFactory;
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogFragmentModule_ProvideClientEventLogViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogViewModel;
import com.talderen.smartptt.poc.screen.contactmobile.MobileFragment;
import com.talderen.smartptt.poc.screen.contactmobile.MobileFragmentModule;
import com.talderen.smartptt.poc.screen.contactmobile.MobileFragmentModule_ProvideMobileViewModelFactory;
import com.talderen.smartptt.poc.screen.contactmobile.MobileFragmentModule_ProvideMobileViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.contactmobile.MobileFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.contactmobile.MobileViewModel;
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetFragmentModule;
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetFragmentModule_ProvideRadioSetViewModelFactory;
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetFragmentModule_ProvideRadioSetViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.serverlist.ServerListFragment;
import com.talderen.smartptt.poc.screen.serverlist.ServerListFragmentModule;
import com.talderen.smartptt.poc.screen.serverlist.ServerListFragmentModule_ProvideServerListViewModelFactory;
import com.talderen.smartptt.poc.screen.serverlist.ServerListFragmentModule_ProvideServerListViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.serverlist.ServerListFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.serverlist.ServerListViewModel;
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationFragment;
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationFragmentModule;
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationFragmentModule_ProvideServerCreationViewModelFactory;
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationFragmentModule_ProvideServerCreationViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationViewModel;
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailFragment;
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailFragmentModule;
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailFragmentModule_ProvideServerDetailViewModelFactory;
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailFragmentModule_ProvideServerDetailViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailViewModel;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragment;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragmentModule_ProvideSettingsCallStatusIndicationViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragmentModule_ProvideSettingsCallStatusIndicationViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationViewModel;
import com.talderen.smartptt.poc.screen.settings.configexport.ConfigExportFragment;
import com.talderen.smartptt.poc.screen.settings.configexport.ConfigExportFragmentModule;
import com.talderen.smartptt.poc.screen.settings.configexport.ConfigExportFragmentModule_ProvideConfigExportViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.configexport.ConfigExportFragmentModule_ProvideConfigExportViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.configexport.ConfigExportFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.configexport.ConfigExportViewModel;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragment;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragmentModule_ProvideSettingsHardwareViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragmentModule_ProvideSettingsHardwareViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareViewModel;
import com.talderen.smartptt.poc.screen.settings.settingslocation.SettingsLocationFragment;
import com.talderen.smartptt.poc.screen.settings.settingslocation.SettingsLocationFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingslocation.SettingsLocationFragmentModule_ProvideSettingsLocationViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.settingslocation.SettingsLocationFragmentModule_ProvideSettingsLocationViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.settingslocation.SettingsLocationFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.settingslocation.SettingsLocationViewModel;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundFragment;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundFragmentModule_ProvideSettingsSoundViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundFragmentModule_ProvideSettingsSoundViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundViewModel;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.SettingsVisualFragment;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.SettingsVisualFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.SettingsVisualFragmentModule_ProvideSettingsVisualViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.SettingsVisualFragmentModule_ProvideSettingsVisualViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.SettingsVisualFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.SettingsVisualViewModel;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts.SettingsVisualFilterContactsFragment;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts.SettingsVisualFilterContactsFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts.SettingsVisualFilterContactsFragmentModule_ProvideSettingsVisualFilterContactsViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts.SettingsVisualFilterContactsFragmentModule_ProvideSettingsVisualFilterContactsViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts.SettingsVisualFilterContactsFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts.SettingsVisualFilterContactsViewModel;
import com.talderen.smartptt.poc.screen.home.HomeFragment;
import com.talderen.smartptt.poc.screen.home.HomeFragmentModule;
import com.talderen.smartptt.poc.screen.home.HomeFragmentModule_ProvideHomeViewModelFactory;
import com.talderen.smartptt.poc.screen.home.HomeFragmentModule_ProvideHomeViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.home.HomeFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.home.HomeViewModel;
import com.talderen.smartptt.poc.screen.settings.SettingsFragment;
import com.talderen.smartptt.poc.screen.settings.SettingsFragmentModule;
import com.talderen.smartptt.poc.screen.settings.SettingsFragmentModule_ProvideSettingsViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.SettingsFragmentModule_ProvideSettingsViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.SettingsFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.SettingsViewModel;
import com.talderen.smartptt.poc.screen.settings.settingsapplication.SettingsApplicationFragment;
import com.talderen.smartptt.poc.screen.settings.settingsapplication.SettingsApplicationFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingsapplication.SettingsApplicationFragmentModule_ProvideSettingsApplicationViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.settingsapplication.SettingsApplicationFragmentModule_ProvideSettingsApplicationViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.settingsapplication.SettingsApplicationFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.settingsapplication.SettingsApplicationViewModel;
import com.talderen.smartptt.poc.screen.settings.settingsemergency.SettingsEmergencyFragment;
import com.talderen.smartptt.poc.screen.settings.settingsemergency.SettingsEmergencyFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingsemergency.SettingsEmergencyFragmentModule_ProvideSettingsEmergencyViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.settingsemergency.SettingsEmergencyFragmentModule_ProvideSettingsEmergencyViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.settingsemergency.SettingsEmergencyFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.settingsemergency.SettingsEmergencyViewModel;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.start.StartFragment;
import com.talderen.smartptt.poc.screen.start.StartFragmentModule;
import com.talderen.smartptt.poc.screen.start.StartFragmentModule_ProvideStartViewModelFactory;
import com.talderen.smartptt.poc.screen.start.StartFragmentModule_ProvideStartViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.start.StartFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.start.StartViewModel;

/**
 * Holds no state of its own. The only public way in is factory(); the component, subcomponent and
 * factory classes nested below have private constructors, so outside code reaches them only
 * through the objects that factory() and its results return.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent {
  // Private, so the class is never instantiated; it only groups the nested types and the static
  // factory().
  private DaggerAppComponent() {
  }

  // Returns a new Factory on each call. Factory keeps no fields, so any two instances behave
  // alike; the real state is created only when create is called.
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  // Turns the application object into a wired AppComponentImpl. Each create call starts an
  // independent graph with its own cached singletons.
  public static final class Factory implements AppComponent.Factory {
    private Factory() {
    }

    @Override
    public AppComponent create(SmartPttApp smartPttApp) {
      // Throws NullPointerException for a null application before any provider is wired, so
      // neither InstanceFactory nor the module ever sees a missing app.
      Objects.requireNonNull(smartPttApp);
      // A new AppModule is made per call, so two create calls yield two separate graphs: calling
      // create twice gives two RoomDb providers and two ConnectionManager singletons, one per
      // component, never shared between them.
      return new AppComponentImpl(new AppModule(), smartPttApp);
    }
  }

  // Application-scope component. It owns one provider per shared dependency and is the parent that
  // the activity and fragment subcomponents read from. Providers wrapped in DoubleCheck build
  // their object on the first get() and then keep it, so singleton lifetime is tied to this
  // object: while it lives, every consumer gets the same instances.
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Self reference passed into MainActivitySubComponentFactory so the subcomponents built from
     * it can reach these providers.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * The raw application object kept beside its provider; fragment subcomponents read it directly
     * to construct FileInfoHelper without going through a provider.
     */
    private final SmartPttApp smartPttApp;

    /**
     * Wraps the app instance given to create, so every get() returns that same object;
     * NetworkMonitor, the RoomDb module method, the managers and the dynamic-group view-model
     * factory capture it.
     */
    private Provider<SmartPttApp> smartPttAppProvider;

    /**
     * ProfileRepository is the most widely shared dependency. Besides the managers, receivers,
     * service and activity, every fragment view-model factory except the info screen's takes it,
     * and all of them receive the one cached instance.
     */
    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<LocationManager> locationManagerProvider;

    /**
     * ConnectionInstance is built with no inputs. The same cached object goes to repositories,
     * CallsManager, NotificationManager and several view-model factories, so any state kept in it
     * is visible to all of them.
     */
    private Provider<ConnectionInstance> connectionInstanceProvider;

    private Provider<WebSocketObjectParser> webSocketObjectParserProvider;

    /**
     * WebSocketApi is built around the shared WebSocketObjectParser; most repositories take this
     * provider and therefore hold the same socket object.
     */
    private Provider<WebSocketApi> webSocketApiProvider;

    private Provider<CoreRepository> coreRepositoryProvider;

    private Provider<ServerObjectRepository> serverObjectRepositoryProvider;

    /**
     * The dynamic-group, crosspatch and command repositories are passed only to ConnectionManager
     * in this class, so nothing else here holds them.
     */
    private Provider<DynamicGroupRepository> dynamicGroupRepositoryProvider;

    private Provider<CrosspatchRepository> crosspatchRepositoryProvider;

    private Provider<RestApi> restApiProvider;

    private Provider<DatagramSocketApi> datagramSocketApiProvider;

    private Provider<DatagramChannelApi> datagramChannelApiProvider;

    private Provider<CallRepository> callRepositoryProvider;

    private Provider<TextRepository> textRepositoryProvider;

    private Provider<LocationRepository> locationRepositoryProvider;

    private Provider<CommandRepository> commandRepositoryProvider;

    private Provider<EventLogRepository> eventLogRepositoryProvider;

    private Provider<EmergencyRepository> emergencyRepositoryProvider;

    private Provider<AttachmentRepository> attachmentRepositoryProvider;

    /**
     * The database comes from an AppModule method rather than a constructor factory. Text,
     * Profile, Servers and Contacts repositories take this provider, so the database object is
     * built at most once per component.
     */
    private Provider<RoomDb> provideRoomDbProvider;

    private Provider<ServersRepository> serversRepositoryProvider;

    private Provider<PersonalityRepository> personalityRepositoryProvider;

    private Provider<NetworkMonitor> networkMonitorProvider;

    /**
     * ConnectionManager's factory receives twenty providers, more than any other entry in this
     * class; the app, the boot receiver, the activity and several view-model factories all share
     * the one cached instance.
     */
    private Provider<ConnectionManager> connectionManagerProvider;

    private Provider<ContactsRepository> contactsRepositoryProvider;

    private Provider<NotificationManager> notificationManagerProvider;

    private Provider<TuneManager> tuneManagerProvider;

    private Provider<VibrationManager> vibrationManagerProvider;

    private Provider<EmergencyManager> emergencyManagerProvider;

    /**
     * CallsManager depends on ten providers and is itself an input to
     * HardwareButtonBluetoothSocket, NotificationManager, the hardware-button receiver, the
     * activity and many fragment view-model factories, all of which share one CallsManager.
     */
    private Provider<CallsManager> callsManagerProvider;

    /**
     * The hardware-button socket is given to the app and to the hardware settings view-model
     * factory, both getting the same cached object.
     */
    private Provider<HardwareButtonBluetoothSocket> hardwareButtonBluetoothSocketProvider;

    private Provider<SystemInformation> systemInformationProvider;

    private Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

    /**
     * NotificationsHandler depends only on the app; NotificationManager, the dismissal receiver
     * and MainService all share it.
     */
    private Provider<NotificationsHandler> notificationsHandlerProvider;

    private Provider<AttachmentsManager> attachmentsManagerProvider;

    /**
     * FilesManager is consumed by the activity and by the chat-detail and downloads view-model
     * factories; no app-level provider depends on it.
     */
    private Provider<FilesManager> filesManagerProvider;

    /**
     * The final smartPttApp field has to be set here. initialize then creates only provider
     * wrappers, so building the component constructs none of the managers or repositories.
     */
    private AppComponentImpl(AppModule appModuleParam, SmartPttApp smartPttAppParam) {
      this.smartPttApp = smartPttAppParam;
      initialize(appModuleParam, smartPttAppParam);
    }

    /**
     * Wires providers in dependency order. Each Factory.create captures the provider field values
     * at the moment it runs, so a provider must be assigned before any statement that passes it.
     * Moving the webSocketApiProvider statement below coreRepositoryProvider, for instance, would
     * hand CoreRepository_Factory a null provider that fails on first get(). The field declaration
     * order above does not matter; only this sequence does.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final SmartPttApp smartPttAppParam) {
      // The parser comes first because WebSocketApi's factory on the next statement captures its
      // provider.
      this.webSocketObjectParserProvider = DoubleCheck.provider(WebSocketObjectParser_Factory.create());
      this.webSocketApiProvider = DoubleCheck.provider(WebSocketApi_Factory.create(webSocketObjectParserProvider));
      // The datagram and REST APIs take no providers, so they only need to be wired before their
      // first consumer.
      this.datagramSocketApiProvider = DoubleCheck.provider(DatagramSocketApi_Factory.create());
      this.datagramChannelApiProvider = DoubleCheck.provider(DatagramChannelApi_Factory.create());
      this.restApiProvider = DoubleCheck.provider(RestApi_Factory.create());
      // The app must be wrapped here, before NetworkMonitor, the RoomDb module method and the
      // managers capture smartPttAppProvider.
      this.smartPttAppProvider = InstanceFactory.create(smartPttAppParam);
      this.networkMonitorProvider = DoubleCheck.provider(NetworkMonitor_Factory.create(smartPttAppProvider));
      this.coreRepositoryProvider = DoubleCheck.provider(CoreRepository_Factory.create(webSocketApiProvider));
      // ConnectionInstance is wired just before ServerObjectRepository, its first consumer in this
      // sequence.
      this.connectionInstanceProvider = DoubleCheck.provider(ConnectionInstance_Factory.create());
      this.serverObjectRepositoryProvider = DoubleCheck.provider(ServerObjectRepository_Factory.create(connectionInstanceProvider, webSocketApiProvider));
      this.dynamicGroupRepositoryProvider = DoubleCheck.provider(DynamicGroupRepository_Factory.create(webSocketApiProvider));
      this.crosspatchRepositoryProvider = DoubleCheck.provider(CrosspatchRepository_Factory.create(webSocketApiProvider));
      // CallRepository combines ConnectionInstance, the WebSocket API and both datagram APIs; all
      // four providers are already assigned above.
      this.callRepositoryProvider = DoubleCheck.provider(CallRepository_Factory.create(connectionInstanceProvider, webSocketApiProvider, datagramSocketApiProvider, datagramChannelApiProvider));
      // The module instance passed to create is captured here together with the app provider; the
      // database itself is built on the first get().
      this.provideRoomDbProvider = DoubleCheck.provider(AppModule_ProvideRoomDbFactory.create(appModuleParam, smartPttAppProvider));
      // TextRepository is the first consumer of the database provider, so it must come after the
      // RoomDb statement; it also takes the REST API.
      this.textRepositoryProvider = DoubleCheck.provider(TextRepository_Factory.create(connectionInstanceProvider, webSocketApiProvider, restApiProvider, provideRoomDbProvider));
      this.locationRepositoryProvider = DoubleCheck.provider(LocationRepository_Factory.create(connectionInstanceProvider, webSocketApiProvider));
      this.commandRepositoryProvider = DoubleCheck.provider(CommandRepository_Factory.create(webSocketApiProvider));
      this.eventLogRepositoryProvider = DoubleCheck.provider(EventLogRepository_Factory.create(webSocketApiProvider, restApiProvider));
      this.emergencyRepositoryProvider = DoubleCheck.provider(EmergencyRepository_Factory.create(connectionInstanceProvider, webSocketApiProvider));
      this.attachmentRepositoryProvider = DoubleCheck.provider(AttachmentRepository_Factory.create(webSocketApiProvider, restApiProvider));
      // ProfileRepository depends only on ConnectionInstance and the database. It sits this late
      // because nothing above needs it, while ConnectionManager and every manager below do.
      this.profileRepositoryProvider = DoubleCheck.provider(ProfileRepository_Factory.create(connectionInstanceProvider, provideRoomDbProvider));
      this.serversRepositoryProvider = DoubleCheck.provider(ServersRepository_Factory.create(provideRoomDbProvider));
      this.personalityRepositoryProvider = DoubleCheck.provider(PersonalityRepository_Factory.create(connectionInstanceProvider, webSocketApiProvider));
      // ConnectionManager has to follow all twenty providers it receives, including
      // serversRepositoryProvider and personalityRepositoryProvider wired just above.
      this.connectionManagerProvider = DoubleCheck.provider(ConnectionManager_Factory.create(webSocketApiProvider, datagramSocketApiProvider, datagramChannelApiProvider, restApiProvider, networkMonitorProvider, coreRepositoryProvider, serverObjectRepositoryProvider, dynamicGroupRepositoryProvider, crosspatchRepositoryProvider, callRepositoryProvider, textRepositoryProvider, locationRepositoryProvider, commandRepositoryProvider, eventLogRepositoryProvider, emergencyRepositoryProvider, attachmentRepositoryProvider, profileRepositoryProvider, serversRepositoryProvider, personalityRepositoryProvider, smartPttAppProvider));
      this.locationManagerProvider = DoubleCheck.provider(LocationManager_Factory.create(locationRepositoryProvider, profileRepositoryProvider, emergencyRepositoryProvider, callRepositoryProvider, smartPttAppProvider));
      // ContactsRepository is wired before TuneManager, EmergencyManager, CallsManager and
      // NotificationManager, which all take it.
      this.contactsRepositoryProvider = DoubleCheck.provider(ContactsRepository_Factory.create(connectionInstanceProvider, webSocketApiProvider, provideRoomDbProvider));
      this.tuneManagerProvider = DoubleCheck.provider(TuneManager_Factory.create(profileRepositoryProvider, callRepositoryProvider, emergencyRepositoryProvider, contactsRepositoryProvider, coreRepositoryProvider, smartPttAppProvider));
      this.vibrationManagerProvider = DoubleCheck.provider(VibrationManager_Factory.create(profileRepositoryProvider, callRepositoryProvider, textRepositoryProvider, smartPttAppProvider));
      this.emergencyManagerProvider = DoubleCheck.provider(EmergencyManager_Factory.create(contactsRepositoryProvider, callRepositoryProvider, emergencyRepositoryProvider, profileRepositoryProvider));
      // CallsManager must precede the hardware-button socket and NotificationManager, which both
      // capture its provider.
      this.callsManagerProvider = DoubleCheck.provider(CallsManager_Factory.create(connectionInstanceProvider, datagramSocketApiProvider, datagramChannelApiProvider, coreRepositoryProvider, callRepositoryProvider, contactsRepositoryProvider, profileRepositoryProvider, emergencyRepositoryProvider, personalityRepositoryProvider, smartPttAppProvider));
      this.hardwareButtonBluetoothSocketProvider = DoubleCheck.provider(HardwareButtonBluetoothSocket_Factory.create(smartPttAppProvider, profileRepositoryProvider, emergencyRepositoryProvider, callsManagerProvider));
      // SystemInformation takes no inputs; it only has to come before NotificationManager, its
      // consumer in this sequence, and is also handed to the activity.
      this.systemInformationProvider = DoubleCheck.provider(SystemInformation_Factory.create());
      // ClientEventLogRepository must be ready before NotificationManager, AttachmentsManager and
      // FilesManager capture it.
      this.clientEventLogRepositoryProvider = DoubleCheck.provider(ClientEventLogRepository_Factory.create(connectionInstanceProvider, webSocketApiProvider));
      this.notificationsHandlerProvider = DoubleCheck.provider(NotificationsHandler_Factory.create(smartPttAppProvider));
      // NotificationManager depends on twelve providers, including ConnectionManager,
      // CallsManager, SystemInformation and NotificationsHandler, so it is wired after all of
      // them.
      this.notificationManagerProvider = DoubleCheck.provider(NotificationManager_Factory.create(smartPttAppProvider, connectionInstanceProvider, systemInformationProvider, connectionManagerProvider, callsManagerProvider, clientEventLogRepositoryProvider, profileRepositoryProvider, textRepositoryProvider, contactsRepositoryProvider, emergencyRepositoryProvider, callRepositoryProvider, notificationsHandlerProvider));
      this.attachmentsManagerProvider = DoubleCheck.provider(AttachmentsManager_Factory.create(attachmentRepositoryProvider, coreRepositoryProvider, profileRepositoryProvider, clientEventLogRepositoryProvider, smartPttAppProvider));
      // FilesManager comes last because no other provider in this method depends on it.
      this.filesManagerProvider = DoubleCheck.provider(FilesManager_Factory.create(profileRepositoryProvider, clientEventLogRepositoryProvider, smartPttAppProvider));
    }

    @Override
    public void inject(SmartPttApp app) {
      injectSmartPttApp(app);
    }

    @Override
    public MainActivitySubComponent.Factory mainActivitySubComponent() {
      return new MainActivitySubComponentFactory(appComponentImpl);
    }

    /**
     * Sets seven manager fields on the app. The first get() of each DoubleCheck provider builds
     * its object and caches it, and later gets reuse it. So ConnectionManager and LocationManager,
     * built on consecutive statements, end up holding the one cached ProfileRepository, whichever
     * of them asks for it first.
     */
    private SmartPttApp injectSmartPttApp(SmartPttApp instance) {
      SmartPttApp_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
      SmartPttApp_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
      SmartPttApp_MembersInjector.injectTuneManager(instance, tuneManagerProvider.get());
      SmartPttApp_MembersInjector.injectVibrationManager(instance, vibrationManagerProvider.get());
      SmartPttApp_MembersInjector.injectEmergencyManager(instance, emergencyManagerProvider.get());
      // The socket's factory takes callsManagerProvider, so the socket and the NotificationManager
      // set on a later statement share one CallsManager.
      SmartPttApp_MembersInjector.injectHardwareButtonBluetoothSocket(instance, hardwareButtonBluetoothSocketProvider.get());
      SmartPttApp_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(HardwareButtonBroadcastReceiver target) {
      injectHardwareButtonBroadcastReceiver(target);
    }

    /**
     * Gives the hardware-button receiver the profile, emergency and personality repositories plus
     * CallsManager. These are the same cached objects the app and the activity hold, so the
     * receiver and the app work with one CallsManager.
     */
    private HardwareButtonBroadcastReceiver injectHardwareButtonBroadcastReceiver(
        HardwareButtonBroadcastReceiver instance) {
      HardwareButtonBroadcastReceiver_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
      HardwareButtonBroadcastReceiver_MembersInjector.injectCallsManager(instance, callsManagerProvider.get());
      HardwareButtonBroadcastReceiver_MembersInjector.injectEmergencyRepository(instance, emergencyRepositoryProvider.get());
      HardwareButtonBroadcastReceiver_MembersInjector.injectPersonalityRepository(instance, personalityRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BluetoothStateBroadcastReceiver target) {
      injectBluetoothStateBroadcastReceiver(target);
    }

    /**
     * The Bluetooth state receiver gets only ProfileRepository, the same cached instance the app's
     * managers use.
     */
    private BluetoothStateBroadcastReceiver injectBluetoothStateBroadcastReceiver(
        BluetoothStateBroadcastReceiver instance) {
      BluetoothStateBroadcastReceiver_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BootBroadcastReceiver target) {
      injectBootBroadcastReceiver(target);
    }

    /**
     * The boot receiver gets the profile and servers repositories and ConnectionManager. If no
     * earlier get() has built ConnectionManager in this component, the get() here is the one that
     * builds it.
     */
    private BootBroadcastReceiver injectBootBroadcastReceiver(BootBroadcastReceiver instance) {
      BootBroadcastReceiver_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
      BootBroadcastReceiver_MembersInjector.injectServersRepository(instance, serversRepositoryProvider.get());
      BootBroadcastReceiver_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(DefaultNotificationDismissedReceiver target) {
      injectDefaultNotificationDismissedReceiver(target);
    }

    /**
     * The dismissal receiver shares NotificationsHandler with MainService and NotificationManager,
     * so all three act on one handler object.
     */
    private DefaultNotificationDismissedReceiver injectDefaultNotificationDismissedReceiver(
        DefaultNotificationDismissedReceiver instance) {
      DefaultNotificationDismissedReceiver_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
      DefaultNotificationDismissedReceiver_MembersInjector.injectNotificationHandler(instance, notificationsHandlerProvider.get());
      return instance;
    }

    @Override
    public void inject(MainService target) {
      injectMainService(target);
    }

    /**
     * MainService receives the same ProfileRepository and NotificationsHandler instances as the
     * receivers and the app's managers.
     */
    private MainService injectMainService(MainService instance) {
      MainService_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
      MainService_MembersInjector.injectNotificationsHandler(instance, notificationsHandlerProvider.get());
      return instance;
    }
  }

  // Activity-level subcomponent. It adds no providers of its own and fills MainActivity's fields
  // straight from the parent component; otherwise it hands out per-screen factories bound to both
  // components.
  public static final class MainActivitySubComponentImpl implements MainActivitySubComponent {
    /**
     * Self reference passed into every fragment factory below.
     */
    private final MainActivitySubComponentImpl mainActivitySubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Stores the parent component; the activity's fields are set later by inject.
     */
    private MainActivitySubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivity mainActivity) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Sets nine fields on the activity from app-level providers. Those providers are cached, so a
     * recreated activity receives the same repositories and managers as the one it replaces.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectProfileRepository(instance, appComponentImpl.profileRepositoryProvider.get());
      MainActivity_MembersInjector.injectEmergencyRepository(instance, appComponentImpl.emergencyRepositoryProvider.get());
      MainActivity_MembersInjector.injectClientEventLogRepository(instance, appComponentImpl.clientEventLogRepositoryProvider.get());
      MainActivity_MembersInjector.injectPersonalityRepository(instance, appComponentImpl.personalityRepositoryProvider.get());
      MainActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      MainActivity_MembersInjector.injectCallsManager(instance, appComponentImpl.callsManagerProvider.get());
      MainActivity_MembersInjector.injectAttachmentsManager(instance, appComponentImpl.attachmentsManagerProvider.get());
      MainActivity_MembersInjector.injectFilesManager(instance, appComponentImpl.filesManagerProvider.get());
      MainActivity_MembersInjector.injectSystemInformation(instance, appComponentImpl.systemInformationProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public HomeFragmentSubComponent.Factory homeFragmentSubComponent() {
      return new HomeFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public SettingsFragmentSubComponent.Factory settingsFragmentSubComponent() {
      return new SettingsFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public SettingsApplicationFragmentSubComponent.Factory settingsApplicationFragmentSubComponent(
        ) {
      return new SettingsApplicationFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public AboutFragmentSubComponent.Factory aboutFragmentSubComponent() {
      return new AboutFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    /**
     * Named personalityFragmentSubComponent, but it returns the factory for
     * PersonalityListFragmentSubComponent.
     */
    @Override
    public PersonalityListFragmentSubComponent.Factory personalityFragmentSubComponent() {
      return new PersonalityListFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public SettingsSoundFragmentSubComponent.Factory settingsSoundFragmentSubComponent() {
      return new SettingsSoundFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public SettingsLocationFragmentSubComponent.Factory settingsLocationFragmentSubComponent() {
      return new SettingsLocationFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public SettingsEmergencyFragmentSubComponent.Factory settingsEmergencyFragmentSubComponent(
        ) {
      return new SettingsEmergencyFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public SettingsVisualFragmentSubComponent.Factory settingsVisualFragmentSubComponent() {
      return new SettingsVisualFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public SettingsVisualFilterContactsFragmentSubComponent.Factory settingsVisualFilterContactsFragmentSubComponent(
        ) {
      return new SettingsVisualFilterContactsFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public DynamicGroupCreationNameFragmentSubComponent.Factory dynamicGroupCreationNameFragmentSubComponent(
        ) {
      return new DynamicGroupCreationNameFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public DynamicGroupCreationContactsFragmentSubComponent.Factory dynamicGroupCreationContactsFragmentSubComponent(
        ) {
      return new DynamicGroupCreationContactsFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public DynamicGroupFragmentSubComponent.Factory dynamicGroupFragmentSubComponent() {
      return new DynamicGroupFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public CrosspatchCreationNameFragmentSubComponent.Factory crosspatchCreationNameFragmentSubComponent(
        ) {
      return new CrosspatchCreationNameFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public CrosspatchCreationContactsFragmentSubComponent.Factory crosspatchCreationContactsFragmentSubComponent(
        ) {
      return new CrosspatchCreationContactsFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public CrosspatchFragmentSubComponent.Factory crosspatchFragmentSubComponent() {
      return new CrosspatchFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public MobileFragmentSubComponent.Factory mobileFragmentSubComponent() {
      return new MobileFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public RadioSetFragmentSubComponent.Factory radioSetFragmentSubComponent() {
      return new RadioSetFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public StartFragmentSubComponent.Factory startFragmentSubComponent() {
      return new StartFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public ConfigExportFragmentSubComponent.Factory configExportFragmentSubComponent() {
      return new ConfigExportFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public SettingsHardwareFragmentSubComponent.Factory settingsHardwareFragmentSubComponent() {
      return new SettingsHardwareFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public MapOsmFragmentSubComponent.Factory mapOsmFragmentSubComponent() {
      return new MapOsmFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public MapGoogleFragmentSubComponent.Factory mapGoogleFragmentSubComponent() {
      return new MapGoogleFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public MapBaiduFragmentSubComponent.Factory mapBaiduFragmentSubComponent() {
      return new MapBaiduFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public DownloadsFragmentSubComponent.Factory downloadsFragmentSubComponent() {
      return new DownloadsFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public ChatsListFragmentSubComponent.Factory chatsListFragmentSubComponent() {
      return new ChatsListFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public MultimediaAttachmentFragmentSubComponent.Factory multimediaAttachmentFragmentSubComponent(
        ) {
      return new MultimediaAttachmentFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public ChatDetailFragmentSubComponent.Factory chatDetailFragmentSubComponent() {
      return new ChatDetailFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public ServerListFragmentSubComponent.Factory serverListFragmentSubComponent() {
      return new ServerListFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public ServerDetailFragmentSubComponent.Factory serverDetailFragmentSubComponent() {
      return new ServerDetailFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public ServerCreationFragmentSubComponent.Factory serverCreationFragmentSubComponent() {
      return new ServerCreationFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public ReconnectFragmentSubComponent.Factory reconnectFragmentSubComponent() {
      return new ReconnectFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public CallHistoryFragmentSubComponent.Factory callHistoryFragmentSubComponent() {
      return new CallHistoryFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public InfoFragmentSubComponent.Factory infoFragmentSubComponent() {
      return new InfoFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public ClientEventLogFragmentSubComponent.Factory clientEventLogSubComponent() {
      return new ClientEventLogFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public SettingsCallStatusIndicationFragmentSubComponent.Factory settingsCallStatusIndicationFragmentSubComponent(
        ) {
      return new SettingsCallStatusIndicationFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }

    @Override
    public PttFragmentSubComponent.Factory pttFragmentSubComponent() {
      return new PttFragmentSubComponentFactory(appComponentImpl, mainActivitySubComponentImpl);
    }
  }

  // Subcomponent for one InfoFragment. It wraps the fragment, builds a view-model factory from the
  // emergency repository and ConnectionManager, and joins both into the InfoViewModel written to
  // the fragment. Both DoubleCheck providers cache per subcomponent instance, so repeated injects
  // through one subcomponent reuse one factory and one view model, while another subcomponent
  // makes its own.
  public static final class InfoFragmentSubComponentImpl implements InfoFragmentSubComponent {
    private final InfoFragmentSubComponentImpl infoFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<InfoFragment> infoFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideInfoViewModelFactoryProvider;

    private Provider<InfoViewModel> provideInfoFragmentViewModelProvider;

    /**
     * Keeps both parent components, then wires providers from the module and fragment passed in by
     * the factory.
     */
    private InfoFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        InfoFragmentModule infoFragmentModule, InfoFragment infoFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(infoFragmentModule, infoFragmentParam);

    }

    /**
     * The fragment wrapper and the factory provider must both be assigned before the view-model
     * provider captures them; the module methods themselves run only on the first get().
     */
    private void initialize(final InfoFragmentModule infoFragmentModule,
        final InfoFragment infoFragmentParam) {
      // InstanceFactory returns this exact fragment on every get(), so the module's view-model
      // method receives the fragment being injected.
      this.infoFragmentProvider = InstanceFactory.create(infoFragmentParam);
      // Only the emergency repository and ConnectionManager reach the info view-model factory;
      // this is the one screen here whose factory takes no profile repository.
      this.provideInfoViewModelFactoryProvider = DoubleCheck.provider(InfoFragmentModule_ProvideInfoViewModelFactoryFactory.create(infoFragmentModule, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.connectionManagerProvider));
      this.provideInfoFragmentViewModelProvider = DoubleCheck.provider(InfoFragmentModule_ProvideInfoFragmentViewModelFactory.create(infoFragmentModule, infoFragmentProvider, provideInfoViewModelFactoryProvider));

    }

    /**
     * The get() here runs the module methods in order: first the factory method with the two
     * app-level objects, then the view-model method with this fragment and that factory.
     */
    private InfoFragment injectInfoFragment(InfoFragment instance) {
      InfoFragment_MembersInjector.injectInfoViewModel(instance, provideInfoFragmentViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(InfoFragment infoFragment) {
      injectInfoFragment(infoFragment);
    }
  }

  // Subcomponent for one PersonalityListFragment; its view-model factory draws on the personality,
  // emergency and profile repositories from the parent.
  public static final class PersonalityListFragmentSubComponentImpl implements PersonalityListFragmentSubComponent {
    private final PersonalityListFragmentSubComponentImpl personalityListFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<PersonalityListFragment> personalityListFragmentProvider;

    private Provider<ViewModelProvider.Factory> providePersonalityViewModelFactoryProvider;

    private Provider<PersonalityListViewModel> providePersonalityViewModelProvider;

    /**
     * Stores the parents, then wires providers from the module and fragment.
     */
    private PersonalityListFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        PersonalityListFragmentModule personalityListFragmentModule,
        PersonalityListFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(personalityListFragmentModule, fragmentParam);

    }

    /**
     * The fragment wrapper is assigned first, then the factory provider, and both are captured by
     * the view-model provider on the last statement; swapping the last statement upward would
     * capture null.
     */
    private void initialize(final PersonalityListFragmentModule personalityListFragmentModule,
        final PersonalityListFragment fragmentParam) {
      this.personalityListFragmentProvider = InstanceFactory.create(fragmentParam);
      // The three repositories passed here are the app-level cached ones, so the list view model
      // sees the same PersonalityRepository as MainActivity and the hardware-button receiver.
      this.providePersonalityViewModelFactoryProvider = DoubleCheck.provider(PersonalityListFragmentModule_ProvidePersonalityViewModelFactoryFactory.create(personalityListFragmentModule, appComponentImpl.personalityRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.profileRepositoryProvider));
      this.providePersonalityViewModelProvider = DoubleCheck.provider(PersonalityListFragmentModule_ProvidePersonalityViewModelFactory.create(personalityListFragmentModule, personalityListFragmentProvider, providePersonalityViewModelFactoryProvider));

    }

    /**
     * Writes the cached PersonalityListViewModel; the first call builds it, later calls on this
     * subcomponent return the same object.
     */
    private PersonalityListFragment injectPersonalityListFragment(PersonalityListFragment instance) {
      PersonalityListFragment_MembersInjector.injectPersonalityListViewModel(instance, providePersonalityViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(PersonalityListFragment personalityListFragment) {
      injectPersonalityListFragment(personalityListFragment);
    }
  }

  // Subcomponent for one ChatsListFragment; its view-model factory takes the text, contacts,
  // profile and emergency repositories.
  public static final class ChatsListFragmentSubComponentImpl implements ChatsListFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final ChatsListFragmentSubComponentImpl chatsListFragmentSubComponentImpl = this;

    private Provider<ViewModelProvider.Factory> provideChatsListViewModelFactoryProvider;

    private Provider<ChatsListViewModel> provideChatsListViewModelProvider;

    private Provider<ChatsListFragment> chatsListFragmentProvider;

    /**
     * Stores the parents and wires providers.
     */
    private ChatsListFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        ChatsListFragmentModule chatsListFragmentModuleParam,
        ChatsListFragment chatsListFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      initialize(chatsListFragmentModuleParam, chatsListFragmentParam);

    }

    /**
     * The factory provider is wired before the fragment wrapper here. The order between those two
     * is free because neither captures the other, but both must precede the view-model provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ChatsListFragmentModule chatsListFragmentModuleParam,
        final ChatsListFragment chatsListFragmentParam) {
      // TextRepository here is the same instance that VibrationManager and NotificationManager
      // hold.
      this.provideChatsListViewModelFactoryProvider = DoubleCheck.provider(ChatsListFragmentModule_ProvideChatsListViewModelFactoryFactory.create(chatsListFragmentModuleParam, appComponentImpl.textRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
      this.chatsListFragmentProvider = InstanceFactory.create(chatsListFragmentParam);
      this.provideChatsListViewModelProvider = DoubleCheck.provider(ChatsListFragmentModule_ProvideChatsListViewModelFactory.create(chatsListFragmentModuleParam, chatsListFragmentProvider, provideChatsListViewModelFactoryProvider));
    }

    /**
     * The first get() creates the ChatsListViewModel through the module; repeated injects through
     * this subcomponent reuse it.
     */
    private ChatsListFragment injectChatsListFragment(ChatsListFragment instance) {
      ChatsListFragment_MembersInjector.injectChatsListViewModel(instance, provideChatsListViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(ChatsListFragment chatsListFragment) {
      injectChatsListFragment(chatsListFragment);
    }
  }

  // Subcomponent for one ChatDetailFragment. Its view-model factory takes ten app-level providers,
  // the most of any chat screen, and the fragment also receives a FileInfoHelper built from the
  // app object.
  public static final class ChatDetailFragmentSubComponentImpl implements ChatDetailFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final ChatDetailFragmentSubComponentImpl chatDetailFragmentSubComponentImpl = this;

    private Provider<ViewModelProvider.Factory> provideChatDetailViewModelFactoryProvider;

    private Provider<ChatDetailViewModel> provideChatDetailViewModelProvider;

    private Provider<ChatDetailFragment> chatDetailFragmentProvider;

    /**
     * Stores the parents and wires providers.
     */
    private ChatDetailFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        ChatDetailFragmentModule chatDetailFragmentModuleParam,
        ChatDetailFragment chatDetailFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      initialize(chatDetailFragmentModuleParam, chatDetailFragmentParam);

    }

    /**
     * The factory provider and fragment wrapper are assigned before the view-model provider
     * captures them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ChatDetailFragmentModule chatDetailFragmentModuleParam,
        final ChatDetailFragment chatDetailFragmentParam) {
      // Ten providers reach this factory, among them AttachmentsManager, FilesManager,
      // CallsManager and ConnectionInstance, all shared with the activity.
      this.provideChatDetailViewModelFactoryProvider = DoubleCheck.provider(ChatDetailFragmentModule_ProvideChatDetailViewModelFactoryFactory.create(chatDetailFragmentModuleParam, appComponentImpl.contactsRepositoryProvider, appComponentImpl.textRepositoryProvider, appComponentImpl.coreRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.attachmentsManagerProvider, appComponentImpl.filesManagerProvider, appComponentImpl.callsManagerProvider, appComponentImpl.connectionInstanceProvider));
      this.chatDetailFragmentProvider = InstanceFactory.create(chatDetailFragmentParam);
      this.provideChatDetailViewModelProvider = DoubleCheck.provider(ChatDetailFragmentModule_ProvideChatDetailViewModelFactory.create(chatDetailFragmentModuleParam, chatDetailFragmentProvider, provideChatDetailViewModelFactoryProvider));
    }

    /**
     * Sets two fields: the cached view model, and a FileInfoHelper created anew on this call.
     */
    private ChatDetailFragment injectChatDetailFragment(ChatDetailFragment instance) {
      ChatDetailFragment_MembersInjector.injectChatDetailViewModel(instance, provideChatDetailViewModelProvider.get());
      ChatDetailFragment_MembersInjector.injectFileInfoHelper(instance, fileInfoHelper());
      return instance;
    }

    /**
     * Builds a new FileInfoHelper from the raw app object on every call with no caching, so each
     * inject hands out its own helper.
     */
    private FileInfoHelper fileInfoHelper() {
      return new FileInfoHelper(appComponentImpl.smartPttApp);
    }

    @Override
    public void inject(ChatDetailFragment chatDetailFragment) {
      injectChatDetailFragment(chatDetailFragment);
    }
  }

  // Subcomponent for one MultimediaAttachmentFragment; its view-model factory takes the profile
  // and client-event-log repositories and AttachmentsManager, and the fragment also gets its own
  // FileInfoHelper.
  public static final class MultimediaAttachmentFragmentSubComponentImpl implements MultimediaAttachmentFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final MultimediaAttachmentFragmentSubComponentImpl multimediaAttachmentFragmentSubComponentImpl = this;

    private Provider<ViewModelProvider.Factory> provideMultimediaAttachmentViewModelFactoryProvider;

    private Provider<MultimediaAttachmentViewModel> provideMultimediaAttachmentViewModelProvider;

    private Provider<MultimediaAttachmentFragment> multimediaAttachmentFragmentProvider;

    /**
     * Stores the parents and wires providers.
     */
    private MultimediaAttachmentFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        MultimediaAttachmentFragmentModule multimediaAttachmentFragmentModuleParam,
        MultimediaAttachmentFragment multimediaAttachmentFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      initialize(multimediaAttachmentFragmentModuleParam, multimediaAttachmentFragmentParam);

    }

    /**
     * Same dependency order as the other screens: factory provider and fragment wrapper before the
     * view-model provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final MultimediaAttachmentFragmentModule multimediaAttachmentFragmentModuleParam,
        final MultimediaAttachmentFragment multimediaAttachmentFragmentParam) {
      // AttachmentsManager here is the instance the activity and the chat-detail factory also
      // hold.
      this.provideMultimediaAttachmentViewModelFactoryProvider = DoubleCheck.provider(MultimediaAttachmentFragmentModule_ProvideMultimediaAttachmentViewModelFactoryFactory.create(multimediaAttachmentFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.attachmentsManagerProvider));
      this.multimediaAttachmentFragmentProvider = InstanceFactory.create(multimediaAttachmentFragmentParam);
      this.provideMultimediaAttachmentViewModelProvider = DoubleCheck.provider(MultimediaAttachmentFragmentModule_ProvideMultimediaAttachmentViewModelFactory.create(multimediaAttachmentFragmentModuleParam, multimediaAttachmentFragmentProvider, provideMultimediaAttachmentViewModelFactoryProvider));
    }

    /**
     * The view model is cached per subcomponent; the helper is not, since fileInfoHelper()
     * constructs a new one on each call.
     */
    private MultimediaAttachmentFragment injectMultimediaAttachmentFragment(
        MultimediaAttachmentFragment instance) {
      MultimediaAttachmentFragment_MembersInjector.injectMultimediaAttachmentViewModel(instance, provideMultimediaAttachmentViewModelProvider.get());
      MultimediaAttachmentFragment_MembersInjector.injectFileInfoHelper(instance, fileInfoHelper());
      return instance;
    }

    /**
     * A new FileInfoHelper per call, built from the app object and not shared with other screens.
     */
    private FileInfoHelper fileInfoHelper() {
      return new FileInfoHelper(appComponentImpl.smartPttApp);
    }

    @Override
    public void inject(MultimediaAttachmentFragment multimediaAttachmentFragment) {
      injectMultimediaAttachmentFragment(multimediaAttachmentFragment);
    }
  }

  // Subcomponent for one AboutFragment; its view-model factory takes the emergency, profile and
  // client-event-log repositories.
  public static final class AboutFragmentSubComponentImpl implements AboutFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<ViewModelProvider.Factory> provideAboutViewModelFactoryProvider;

    private Provider<AboutViewModel> provideAboutFragmentViewModelProvider;

    private Provider<AboutFragment> aboutFragmentProvider;

    /**
     * Stores the parents and wires providers.
     */
    private AboutFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        AboutFragmentModule aboutFragmentModuleParam, AboutFragment aboutFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      initialize(aboutFragmentModuleParam, aboutFragmentParam);

    }

    /**
     * The factory provider comes first, then the fragment wrapper; both feed the view-model
     * provider assigned last.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AboutFragmentModule aboutFragmentModuleParam,
        final AboutFragment aboutFragmentParam) {
      this.provideAboutViewModelFactoryProvider = DoubleCheck.provider(AboutFragmentModule_ProvideAboutViewModelFactoryFactory.create(aboutFragmentModuleParam, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider));
      this.aboutFragmentProvider = InstanceFactory.create(aboutFragmentParam);
      this.provideAboutFragmentViewModelProvider = DoubleCheck.provider(AboutFragmentModule_ProvideAboutFragmentViewModelFactory.create(aboutFragmentModuleParam, aboutFragmentProvider, provideAboutViewModelFactoryProvider));
    }

    /**
     * The first get() builds the AboutViewModel through the module; later calls on this
     * subcomponent reuse it.
     */
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      AboutFragment_MembersInjector.injectAboutViewModel(instance, provideAboutFragmentViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(AboutFragment aboutFragment) {
      injectAboutFragment(aboutFragment);
    }
  }

  // Subcomponent for one CallHistoryFragment; its view-model factory takes ConnectionInstance and
  // the event-log, contacts, profile, emergency and client-event-log repositories.
  public static final class CallHistoryFragmentSubComponentImpl implements CallHistoryFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final CallHistoryFragmentSubComponentImpl callHistoryFragmentSubComponentImpl = this;

    private Provider<ViewModelProvider.Factory> provideCallHistoryViewModelFactoryProvider;

    private Provider<CallHistoryViewModel> provideCallHistoryViewModelProvider;

    private Provider<CallHistoryFragment> callHistoryFragmentProvider;

    /**
     * Stores the parents and wires providers.
     */
    private CallHistoryFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        CallHistoryFragmentModule callHistoryFragmentModuleParam,
        CallHistoryFragment callHistoryFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      initialize(callHistoryFragmentModuleParam, callHistoryFragmentParam);

    }

    /**
     * Both inputs of the view-model provider are assigned before it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CallHistoryFragmentModule callHistoryFragmentModuleParam,
        final CallHistoryFragment callHistoryFragmentParam) {
      // EventLogRepository, which also reaches ConnectionManager, is shared here with the
      // dynamic-group, radio-set and mobile screens.
      this.provideCallHistoryViewModelFactoryProvider = DoubleCheck.provider(CallHistoryFragmentModule_ProvideCallHistoryViewModelFactoryFactory.create(callHistoryFragmentModuleParam, appComponentImpl.connectionInstanceProvider, appComponentImpl.eventLogRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider));
      this.callHistoryFragmentProvider = InstanceFactory.create(callHistoryFragmentParam);
      this.provideCallHistoryViewModelProvider = DoubleCheck.provider(CallHistoryFragmentModule_ProvideCallHistoryViewModelFactory.create(callHistoryFragmentModuleParam, callHistoryFragmentProvider, provideCallHistoryViewModelFactoryProvider));
    }

    /**
     * Writes the cached CallHistoryViewModel; the first call triggers both module methods.
     */
    private CallHistoryFragment injectCallHistoryFragment(CallHistoryFragment instance) {
      CallHistoryFragment_MembersInjector.injectCallHistoryViewModel(instance, provideCallHistoryViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(CallHistoryFragment callHistoryFragment) {
      injectCallHistoryFragment(callHistoryFragment);
    }
  }

  // Subcomponent for one DownloadsFragment. The provider fields and module methods carry
  // ConfigExport in their names but produce a DownloadsViewModel; the fragment also gets its own
  // FileInfoHelper.
  public static final class DownloadsFragmentSubComponentImpl implements DownloadsFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final DownloadsFragmentSubComponentImpl downloadsFragmentSubComponentImpl = this;

    private Provider<ViewModelProvider.Factory> provideConfigExportViewModelFactoryProvider;

    private Provider<DownloadsViewModel> provideConfigExportViewModelProvider;

    private Provider<DownloadsFragment> downloadsFragmentProvider;

    /**
     * Stores the parents and wires providers.
     */
    private DownloadsFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        DownloadsFragmentModule downloadsFragmentModuleParam,
        DownloadsFragment downloadsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      initialize(downloadsFragmentModuleParam, downloadsFragmentParam);

    }

    /**
     * The factory provider and fragment wrapper come before the view-model provider that captures
     * them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DownloadsFragmentModule downloadsFragmentModuleParam,
        final DownloadsFragment downloadsFragmentParam) {
      // Both FilesManager and AttachmentsManager reach this factory, plus the client-event-log,
      // emergency and profile repositories.
      this.provideConfigExportViewModelFactoryProvider = DoubleCheck.provider(DownloadsFragmentModule_ProvideConfigExportViewModelFactoryFactory.create(downloadsFragmentModuleParam, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.filesManagerProvider, appComponentImpl.attachmentsManagerProvider));
      this.downloadsFragmentProvider = InstanceFactory.create(downloadsFragmentParam);
      this.provideConfigExportViewModelProvider = DoubleCheck.provider(DownloadsFragmentModule_ProvideConfigExportViewModelFactory.create(downloadsFragmentModuleParam, downloadsFragmentProvider, provideConfigExportViewModelFactoryProvider));
    }

    /**
     * The view model is cached; a new FileInfoHelper is created for every inject.
     */
    private DownloadsFragment injectDownloadsFragment(DownloadsFragment instance) {
      DownloadsFragment_MembersInjector.injectDownloadsViewModel(instance, provideConfigExportViewModelProvider.get());
      DownloadsFragment_MembersInjector.injectFileInfoHelper(instance, fileInfoHelper());
      return instance;
    }

    /**
     * Builds a fresh FileInfoHelper from the app object on each call.
     */
    private FileInfoHelper fileInfoHelper() {
      return new FileInfoHelper(appComponentImpl.smartPttApp);
    }

    @Override
    public void inject(DownloadsFragment downloadsFragment) {
      injectDownloadsFragment(downloadsFragment);
    }
  }

  // Subcomponent for one MapOsmFragment. The provider fields and module methods carry MapBaidu in
  // their names but produce a MapOsmViewModel; unlike the Baidu and Google screens, its factory
  // also takes the client-event-log repository.
  public static final class MapOsmFragmentSubComponentImpl implements MapOsmFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<MapOsmFragment> fragmentProvider;

    private Provider<ViewModelProvider.Factory> provideMapBaiduViewModelFactoryProvider;

    private Provider<MapOsmViewModel> provideMapBaiduViewModelProvider;

    /**
     * Stores the parents and wires providers.
     */
    private MapOsmFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        MapOsmFragmentModule mapOsmFragmentModuleParam, MapOsmFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(mapOsmFragmentModuleParam, fragmentParam);

    }

    /**
     * Here the fragment wrapper is assigned first, then the factory provider, then the view-model
     * provider that captures both.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MapOsmFragmentModule mapOsmFragmentModuleParam,
        final MapOsmFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // Six inputs: location, contacts, profile, emergency and client-event-log repositories, plus
      // CallsManager.
      this.provideMapBaiduViewModelFactoryProvider = DoubleCheck.provider(MapOsmFragmentModule_ProvideMapBaiduViewModelFactoryFactory.create(mapOsmFragmentModuleParam, appComponentImpl.locationRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.callsManagerProvider));
      this.provideMapBaiduViewModelProvider = DoubleCheck.provider(MapOsmFragmentModule_ProvideMapBaiduViewModelFactory.create(mapOsmFragmentModuleParam, fragmentProvider, provideMapBaiduViewModelFactoryProvider));
    }

    @Override
    public void inject(MapOsmFragment mapOsmFragment) {
      injectMapOsmFragment(mapOsmFragment);
    }

    /**
     * The first get() builds the MapOsmViewModel from this fragment and the cached factory.
     */
    private MapOsmFragment injectMapOsmFragment(MapOsmFragment instance) {
      MapOsmFragment_MembersInjector.injectMapOsmViewModel(instance, provideMapBaiduViewModelProvider.get());
      return instance;
    }
  }

  // Subcomponent for one MapBaiduFragment; its view-model factory takes the location, contacts,
  // profile and emergency repositories plus CallsManager.
  public static final class MapBaiduFragmentSubComponentImpl implements MapBaiduFragmentSubComponent {
    private final MapBaiduFragmentSubComponentImpl mapBaiduFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<MapBaiduFragment> fragmentProvider;

    private Provider<ViewModelProvider.Factory> provideMapBaiduViewModelFactoryProvider;

    private Provider<MapBaiduViewModel> provideMapBaiduViewModelProvider;

    /**
     * Stores the parents and wires providers.
     */
    private MapBaiduFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        MapBaiduFragmentModule mapBaiduFragmentModuleParam, MapBaiduFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(mapBaiduFragmentModuleParam, fragmentParam);

    }

    /**
     * The fragment wrapper and factory provider must both exist before the view-model provider
     * captures them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MapBaiduFragmentModule mapBaiduFragmentModuleParam,
        final MapBaiduFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // Same five inputs as the Google map screen; LocationRepository is the instance
      // LocationManager also holds.
      this.provideMapBaiduViewModelFactoryProvider = DoubleCheck.provider(MapBaiduFragmentModule_ProvideMapBaiduViewModelFactoryFactory.create(mapBaiduFragmentModuleParam, appComponentImpl.locationRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.callsManagerProvider));
      this.provideMapBaiduViewModelProvider = DoubleCheck.provider(MapBaiduFragmentModule_ProvideMapBaiduViewModelFactory.create(mapBaiduFragmentModuleParam, fragmentProvider, provideMapBaiduViewModelFactoryProvider));
    }

    @Override
    public void inject(MapBaiduFragment mapFragment) {
      injectMapBaiduFragment(mapFragment);
    }

    /**
     * Writes the cached MapBaiduViewModel; the first call builds it.
     */
    private MapBaiduFragment injectMapBaiduFragment(MapBaiduFragment instance) {
      MapBaiduFragment_MembersInjector.injectMapBaiduViewModel(instance, provideMapBaiduViewModelProvider.get());
      return instance;
    }
  }

  // Subcomponent for one MapGoogleFragment. Fields and module methods named MapBaidu produce a
  // MapGoogleViewModel; inputs match the Baidu screen.
  public static final class MapGoogleFragmentSubComponentImpl implements MapGoogleFragmentSubComponent {
    private final MapGoogleFragmentSubComponentImpl mapGoogleFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<MapGoogleFragment> fragmentProvider;

    private Provider<ViewModelProvider.Factory> provideMapBaiduViewModelFactoryProvider;

    private Provider<MapGoogleViewModel> provideMapBaiduViewModelProvider;

    /**
     * Stores the parents and wires providers.
     */
    private MapGoogleFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        MapGoogleFragmentModule mapGoogleFragmentModuleParam, MapGoogleFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(mapGoogleFragmentModuleParam, fragmentParam);

    }

    /**
     * Fragment wrapper, then factory provider, then the view-model provider that captures both.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MapGoogleFragmentModule mapGoogleFragmentModuleParam,
        final MapGoogleFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // Location, contacts, profile and emergency repositories and CallsManager, all app-level
      // cached instances.
      this.provideMapBaiduViewModelFactoryProvider = DoubleCheck.provider(MapGoogleFragmentModule_ProvideMapBaiduViewModelFactoryFactory.create(mapGoogleFragmentModuleParam, appComponentImpl.locationRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.callsManagerProvider));
      this.provideMapBaiduViewModelProvider = DoubleCheck.provider(MapGoogleFragmentModule_ProvideMapBaiduViewModelFactory.create(mapGoogleFragmentModuleParam, fragmentProvider, provideMapBaiduViewModelFactoryProvider));
    }

    @Override
    public void inject(MapGoogleFragment mapFragment) {
      injectMapGoogleFragment(mapFragment);
    }

    /**
     * The first get() runs the factory method, then the view-model method with this fragment.
     */
    private MapGoogleFragment injectMapGoogleFragment(MapGoogleFragment instance) {
      MapGoogleFragment_MembersInjector.injectMapGoogleViewModel(instance, provideMapBaiduViewModelProvider.get());
      return instance;
    }
  }

  // Subcomponent for one ReconnectFragment; its view-model factory takes only the profile
  // repository and ConnectionManager.
  public static final class ReconnectFragmentSubComponentImpl implements ReconnectFragmentSubComponent {
    private final ReconnectFragmentSubComponentImpl reconnectFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<ReconnectFragment> reconnectFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideReconnectViewModelFactoryProvider;

    private Provider<ReconnectViewModel> provideReconnectViewModelProvider;

    /**
     * Stores the parents and wires providers.
     */
    private ReconnectFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        ReconnectFragmentModule reconnectFragmentModuleParam,
        ReconnectFragment reconnectFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(reconnectFragmentModuleParam, reconnectFragmentParam);

    }

    /**
     * Both inputs are assigned before the view-model provider that captures them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ReconnectFragmentModule reconnectFragmentModuleParam,
        final ReconnectFragment reconnectFragmentParam) {
      this.reconnectFragmentProvider = InstanceFactory.create(reconnectFragmentParam);
      // ConnectionManager here is the instance the app, the boot receiver and the start and home
      // screens share.
      this.provideReconnectViewModelFactoryProvider = DoubleCheck.provider(ReconnectFragmentModule_ProvideReconnectViewModelFactoryFactory.create(reconnectFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.connectionManagerProvider));
      this.provideReconnectViewModelProvider = DoubleCheck.provider(ReconnectFragmentModule_ProvideReconnectViewModelFactory.create(reconnectFragmentModuleParam, reconnectFragmentProvider, provideReconnectViewModelFactoryProvider));
    }

    @Override
    public void inject(ReconnectFragment reconnectFragment) {
      injectReconnectFragment(reconnectFragment);
    }

    /**
     * Writes the cached ReconnectViewModel; repeated injects through this subcomponent return the
     * same one.
     */
    private ReconnectFragment injectReconnectFragment(ReconnectFragment instance) {
      ReconnectFragment_MembersInjector.injectReconnectViewModel(instance, provideReconnectViewModelProvider.get());
      return instance;
    }
  }

  // Subcomponent for one PttFragment; its view-model factory takes ConnectionInstance, the profile
  // and contacts repositories, and CallsManager.
  public static final class PttFragmentSubComponentImpl implements PttFragmentSubComponent {
    private final PttFragmentSubComponentImpl pttFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<PttFragment> pttFragmentProvider;

    private Provider<ViewModelProvider.Factory> providePttViewModelFactoryProvider;

    private Provider<PttViewModel> providePttViewModelProvider;

    /**
     * Stores the parents and wires providers.
     */
    private PttFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        PttFragmentModule pttFragmentModuleParam, PttFragment pttFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(pttFragmentModuleParam, pttFragmentParam);

    }

    /**
     * The fragment wrapper is assigned before the factory provider, and both before the view-model
     * provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PttFragmentModule pttFragmentModuleParam,
        final PttFragment pttFragmentParam) {
      this.pttFragmentProvider = InstanceFactory.create(pttFragmentParam);
      // CallsManager here is the same object the hardware-button receiver and socket hold, so both
      // paths reach one call manager.
      this.providePttViewModelFactoryProvider = DoubleCheck.provider(PttFragmentModule_ProvidePttViewModelFactoryFactory.create(pttFragmentModuleParam, appComponentImpl.connectionInstanceProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.callsManagerProvider));
      this.providePttViewModelProvider = DoubleCheck.provider(PttFragmentModule_ProvidePttViewModelFactory.create(pttFragmentModuleParam, pttFragmentProvider, providePttViewModelFactoryProvider));
    }

    @Override
    public void inject(PttFragment pttFragment) {
      injectPttFragment(pttFragment);
    }

    /**
     * The first get() builds the PttViewModel; later calls on this subcomponent reuse it.
     */
    private PttFragment injectPttFragment(PttFragment instance) {
      PttFragment_MembersInjector.injectPttViewModel(instance, providePttViewModelProvider.get());
      return instance;
    }
  }

  // Subcomponent for one CrosspatchCreationContactsFragment; it produces a
  // CrosspatchCreationViewModel from the contacts, emergency, client-event-log and profile
  // repositories.
  public static final class CrosspatchCreationContactsFragmentSubComponentImpl implements CrosspatchCreationContactsFragmentSubComponent {
    private final CrosspatchCreationContactsFragmentSubComponentImpl crosspatchCreationContactsFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<CrosspatchCreationContactsFragment> crosspatchCreationContactsFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideCrosspatchCreationViewModelFactoryProvider;

    private Provider<CrosspatchCreationViewModel> provideCrosspatchCreationViewModelProvider;

    /**
     * Stores the parents and wires providers.
     */
    private CrosspatchCreationContactsFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        CrosspatchCreationContactsFragmentModule crosspatchCreationContactsFragmentModuleParam,
        CrosspatchCreationContactsFragment crosspatchCreationContactsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(crosspatchCreationContactsFragmentModuleParam, crosspatchCreationContactsFragmentParam);

    }

    /**
     * The fragment wrapper and factory provider come before the view-model provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final CrosspatchCreationContactsFragmentModule crosspatchCreationContactsFragmentModuleParam,
        final CrosspatchCreationContactsFragment crosspatchCreationContactsFragmentParam) {
      this.crosspatchCreationContactsFragmentProvider = InstanceFactory.create(crosspatchCreationContactsFragmentParam);
      // The name step of crosspatch creation builds its own provider with the same four inputs;
      // the two subcomponents keep separate view-model providers.
      this.provideCrosspatchCreationViewModelFactoryProvider = DoubleCheck.provider(CrosspatchCreationContactsFragmentModule_ProvideCrosspatchCreationViewModelFactoryFactory.create(crosspatchCreationContactsFragmentModuleParam, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.profileRepositoryProvider));
      this.provideCrosspatchCreationViewModelProvider = DoubleCheck.provider(CrosspatchCreationContactsFragmentModule_ProvideCrosspatchCreationViewModelFactory.create(crosspatchCreationContactsFragmentModuleParam, crosspatchCreationContactsFragmentProvider, provideCrosspatchCreationViewModelFactoryProvider));
    }

    @Override
    public void inject(CrosspatchCreationContactsFragment crosspatchCreationContactsFragment) {
      injectCrosspatchCreationContactsFragment(crosspatchCreationContactsFragment);
    }

    /**
     * Writes the cached CrosspatchCreationViewModel for this subcomponent.
     */
    private CrosspatchCreationContactsFragment injectCrosspatchCreationContactsFragment(
        CrosspatchCreationContactsFragment instance) {
      CrosspatchCreationContactsFragment_MembersInjector.injectCrosspatchCreationViewModel(instance, provideCrosspatchCreationViewModelProvider.get());
      return instance;
    }
  }

  // Subcomponent for one CrosspatchCreationNameFragment; it produces a CrosspatchCreationViewModel
  // from the same four repositories as the contacts step.
  public static final class CrosspatchCreationNameFragmentSubComponentImpl implements CrosspatchCreationNameFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<CrosspatchCreationNameFragment> crosspatchCreationNameFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideCrosspatchCreationViewModelFactoryProvider;

    private Provider<CrosspatchCreationViewModel> provideCrosspatchCreationViewModelProvider;

    /**
     * Stores the parents and wires providers.
     */
    private CrosspatchCreationNameFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        CrosspatchCreationNameFragmentModule crosspatchCreationNameFragmentModuleParam,
        CrosspatchCreationNameFragment crosspatchCreationNameFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(crosspatchCreationNameFragmentModuleParam, crosspatchCreationNameFragmentParam);

    }

    /**
     * Dependency order as elsewhere: fragment wrapper, then factory provider, then view-model
     * provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CrosspatchCreationNameFragmentModule crosspatchCreationNameFragmentModuleParam,
        final CrosspatchCreationNameFragment crosspatchCreationNameFragmentParam) {
      // The explicit type argument only fixes the provider's static type; it changes nothing at
      // run time.
      this.crosspatchCreationNameFragmentProvider = InstanceFactory.<CrosspatchCreationNameFragment>create(crosspatchCreationNameFragmentParam);
      this.provideCrosspatchCreationViewModelFactoryProvider = DoubleCheck.provider(CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactoryFactory.create(crosspatchCreationNameFragmentModuleParam, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.profileRepositoryProvider));
      this.provideCrosspatchCreationViewModelProvider = DoubleCheck.provider(CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactory.create(crosspatchCreationNameFragmentModuleParam, crosspatchCreationNameFragmentProvider, provideCrosspatchCreationViewModelFactoryProvider));
    }

    /**
     * The first get() runs the module's factory method, then its view-model method with this
     * fragment.
     */
    private CrosspatchCreationNameFragment injectCrosspatchCreationNameFragment(CrosspatchCreationNameFragment instance) {
      CrosspatchCreationNameFragment_MembersInjector.injectCrosspatchCreationViewModel(instance, provideCrosspatchCreationViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(CrosspatchCreationNameFragment crosspatchCreationNameFragment) {
      injectCrosspatchCreationNameFragment(crosspatchCreationNameFragment);
    }
  }

  // Subcomponent for one CrosspatchFragment; its view-model factory takes ConnectionInstance, the
  // profile, contacts and emergency repositories, and CallsManager.
  public static final class CrosspatchFragmentSubComponentImpl implements CrosspatchFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final CrosspatchFragmentSubComponentImpl crosspatchFragmentSubComponentImpl = this;

    private Provider<CrosspatchFragment> crosspatchFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideCrosspatchViewModelFactoryProvider;

    private Provider<CrosspatchViewModel> provideCrosspatchViewModelProvider;

    /**
     * Stores the parents and wires providers.
     */
    private CrosspatchFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        CrosspatchFragmentModule crosspatchFragmentModuleParam,
        CrosspatchFragment crosspatchFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(crosspatchFragmentModuleParam, crosspatchFragmentParam);

    }

    /**
     * The wrapper and the factory provider must exist before the view-model provider captures
     * them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CrosspatchFragmentModule crosspatchFragmentModuleParam,
        final CrosspatchFragment crosspatchFragmentParam) {
      this.crosspatchFragmentProvider = InstanceFactory.<CrosspatchFragment>create(crosspatchFragmentParam);
      // Five app-level inputs, shared with the other contact screens.
      this.provideCrosspatchViewModelFactoryProvider = DoubleCheck.provider(CrosspatchFragmentModule_ProvideCrosspatchViewModelFactoryFactory.create(crosspatchFragmentModuleParam, appComponentImpl.connectionInstanceProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.callsManagerProvider));
      this.provideCrosspatchViewModelProvider = DoubleCheck.provider(CrosspatchFragmentModule_ProvideCrosspatchViewModelFactory.create(crosspatchFragmentModuleParam, crosspatchFragmentProvider, provideCrosspatchViewModelFactoryProvider));
    }

    /**
     * Writes the cached CrosspatchViewModel; it is built on the first call.
     */
    private CrosspatchFragment injectCrosspatchFragment(CrosspatchFragment instance) {
      CrosspatchFragment_MembersInjector.injectCrosspatchViewModel(instance, provideCrosspatchViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(CrosspatchFragment crosspatchFragment) {
      injectCrosspatchFragment(crosspatchFragment);
    }
  }

  // Subcomponent for one DynamicGroupCreationContactsFragment; it produces a
  // DynamicGroupCreationViewModel from the contacts, emergency and profile repositories and
  // ConnectionInstance.
  public static final class DynamicGroupCreationContactsFragmentSubComponentImpl implements DynamicGroupCreationContactsFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final DynamicGroupCreationContactsFragmentSubComponentImpl dynamicGroupCreationContactsFragmentSubComponentImpl = this;

    private Provider<DynamicGroupCreationContactsFragment> dynamicGroupCreationContactsFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideDynamicGroupCreationViewModelFactoryProvider;

    private Provider<DynamicGroupCreationViewModel> provideDynamicGroupCreationViewModelProvider;

    /**
     * Stores the parents and wires providers.
     */
    private DynamicGroupCreationContactsFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        DynamicGroupCreationContactsFragmentModule dynamicGroupCreationContactsFragmentModuleParam,
        DynamicGroupCreationContactsFragment dynamicGroupCreationContactsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(dynamicGroupCreationContactsFragmentModuleParam, dynamicGroupCreationContactsFragmentParam);

    }

    /**
     * The fragment wrapper and factory provider come before the view-model provider that captures
     * them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DynamicGroupCreationContactsFragmentModule dynamicGroupCreationContactsFragmentModuleParam,
        final DynamicGroupCreationContactsFragment dynamicGroupCreationContactsFragmentParam) {
      this.dynamicGroupCreationContactsFragmentProvider = InstanceFactory.<DynamicGroupCreationContactsFragment>create(dynamicGroupCreationContactsFragmentParam);
      // The name step builds a separate provider from these same four inputs; the two fragments do
      // not share a view-model provider here.
      this.provideDynamicGroupCreationViewModelFactoryProvider = DoubleCheck.provider(DynamicGroupCreationContactsFragmentModule_ProvideDynamicGroupCreationViewModelFactoryFactory.create(dynamicGroupCreationContactsFragmentModuleParam, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.connectionInstanceProvider));
      this.provideDynamicGroupCreationViewModelProvider = DoubleCheck.provider(DynamicGroupCreationContactsFragmentModule_ProvideDynamicGroupCreationViewModelFactory.create(dynamicGroupCreationContactsFragmentModuleParam, dynamicGroupCreationContactsFragmentProvider, provideDynamicGroupCreationViewModelFactoryProvider));
    }

    /**
     * The first get() builds the DynamicGroupCreationViewModel; later calls on this subcomponent
     * reuse it.
     */
    private DynamicGroupCreationContactsFragment injectDynamicGroupCreationContactsFragment(DynamicGroupCreationContactsFragment instance) {
      DynamicGroupCreationContactsFragment_MembersInjector.injectDynamicGroupCreationViewModel(instance, provideDynamicGroupCreationViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(DynamicGroupCreationContactsFragment dynamicGroupCreationContactsFragment) {
      injectDynamicGroupCreationContactsFragment(dynamicGroupCreationContactsFragment);
    }
  }

  // Subcomponent for one DynamicGroupCreationNameFragment; same four inputs as the contacts step
  // of group creation.
  public static final class DynamicGroupCreationNameFragmentSubComponentImpl implements DynamicGroupCreationNameFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final DynamicGroupCreationNameFragmentSubComponentImpl dynamicGroupCreationNameFragmentSubComponentImpl = this;

    private Provider<DynamicGroupCreationNameFragment> dynamicGroupCreationNameFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideDynamicGroupCreationViewModelFactoryProvider;

    private Provider<DynamicGroupCreationViewModel> provideDynamicGroupCreationViewModelProvider;

    /**
     * Stores the parents and wires providers.
     */
    private DynamicGroupCreationNameFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        DynamicGroupCreationNameFragmentModule dynamicGroupCreationNameFragmentModuleParam,
        DynamicGroupCreationNameFragment dynamicGroupCreationNameFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(dynamicGroupCreationNameFragmentModuleParam, dynamicGroupCreationNameFragmentParam);

    }

    /**
     * Dependency order is fragment wrapper, factory provider, then view-model provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DynamicGroupCreationNameFragmentModule dynamicGroupCreationNameFragmentModuleParam,
        final DynamicGroupCreationNameFragment dynamicGroupCreationNameFragmentParam) {
      this.dynamicGroupCreationNameFragmentProvider = InstanceFactory.<DynamicGroupCreationNameFragment>create(dynamicGroupCreationNameFragmentParam);
      // Contacts, emergency and profile repositories plus ConnectionInstance, all cached at app
      // level.
      this.provideDynamicGroupCreationViewModelFactoryProvider = DoubleCheck.provider(DynamicGroupCreationNameFragmentModule_ProvideDynamicGroupCreationViewModelFactoryFactory.create(dynamicGroupCreationNameFragmentModuleParam, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.connectionInstanceProvider));
      this.provideDynamicGroupCreationViewModelProvider = DoubleCheck.provider(DynamicGroupCreationNameFragmentModule_ProvideDynamicGroupCreationViewModelFactory.create(dynamicGroupCreationNameFragmentModuleParam, dynamicGroupCreationNameFragmentProvider, provideDynamicGroupCreationViewModelFactoryProvider));
    }

    /**
     * Writes the cached DynamicGroupCreationViewModel for this subcomponent.
     */
    private DynamicGroupCreationNameFragment injectDynamicGroupCreationNameFragment(DynamicGroupCreationNameFragment instance) {
      DynamicGroupCreationNameFragment_MembersInjector.injectDynamicGroupCreationViewModel(instance, provideDynamicGroupCreationViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(DynamicGroupCreationNameFragment dynamicGroupCreationNameFragment) {
      injectDynamicGroupCreationNameFragment(dynamicGroupCreationNameFragment);
    }
  }

  // Subcomponent for one DynamicGroupFragment. Its view-model factory takes twelve providers, the
  // widest set of any screen here, including the raw app provider.
  public static final class DynamicGroupFragmentSubComponentImpl implements DynamicGroupFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final DynamicGroupFragmentSubComponentImpl dynamicGroupFragmentSubComponentImpl = this;

    private Provider<DynamicGroupFragment> dynamicGroupFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideDynamicGroupViewModelFactoryProvider;

    private Provider<DynamicGroupViewModel> provideDynamicGroupViewModelProvider;

    /**
     * Stores the parents and wires providers.
     */
    private DynamicGroupFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        DynamicGroupFragmentModule dynamicGroupFragmentModuleParam,
        DynamicGroupFragment dynamicGroupFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(dynamicGroupFragmentModuleParam, dynamicGroupFragmentParam);

    }

    /**
     * All twelve app-level providers already exist, so only the fragment wrapper and factory
     * provider need to precede the view-model provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DynamicGroupFragmentModule dynamicGroupFragmentModuleParam,
        final DynamicGroupFragment dynamicGroupFragmentParam) {
      this.dynamicGroupFragmentProvider = InstanceFactory.<DynamicGroupFragment>create(dynamicGroupFragmentParam);
      // The inputs span the profile, contacts, emergency, server-object, event-log, location,
      // text, personality and client-event-log repositories, plus ConnectionInstance, CallsManager
      // and the app itself.
      this.provideDynamicGroupViewModelFactoryProvider = DoubleCheck.provider(DynamicGroupFragmentModule_ProvideDynamicGroupViewModelFactoryFactory.create(dynamicGroupFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.connectionInstanceProvider, appComponentImpl.serverObjectRepositoryProvider, appComponentImpl.eventLogRepositoryProvider, appComponentImpl.locationRepositoryProvider, appComponentImpl.textRepositoryProvider, appComponentImpl.personalityRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.callsManagerProvider, appComponentImpl.smartPttAppProvider));
      this.provideDynamicGroupViewModelProvider = DoubleCheck.provider(DynamicGroupFragmentModule_ProvideDynamicGroupViewModelFactory.create(dynamicGroupFragmentModuleParam, dynamicGroupFragmentProvider, provideDynamicGroupViewModelFactoryProvider));
    }

    /**
     * The first get() builds the DynamicGroupViewModel from this fragment and the cached factory.
     */
    private DynamicGroupFragment injectDynamicGroupFragment(DynamicGroupFragment instance) {
      DynamicGroupFragment_MembersInjector.injectDynamicGroupViewModel(instance, provideDynamicGroupViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(DynamicGroupFragment dynamicGroupFragment) {
      injectDynamicGroupFragment(dynamicGroupFragment);
    }
  }

    // Subcomponent for one RadioSetFragment; its view-model factory takes seven providers:
    // ConnectionInstance, the contacts, emergency, profile, event-log and location repositories,
    // and CallsManager.
    public static final class RadioSetFragmentSubComponentImpl implements RadioSetFragmentSubComponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

        private Provider<ViewModelProvider.Factory> provideRadioSetViewModelFactoryProvider;

        private Provider<RadioSetFragment> radioSetFragmentProvider;

        private Provider<RadioSetViewModel> provideRadioSetViewModelProvider;

        /**
         * Stores the parents and wires providers.
         */
        private RadioSetFragmentSubComponentImpl(AppComponentImpl appComponentImpl, MainActivitySubComponentImpl mainActivitySubComponentImpl, RadioSetFragmentModule radioSetFragmentModuleParam, RadioSetFragment radioSetFragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

            initialize(radioSetFragmentModuleParam,radioSetFragmentParam);

        }

        /**
         * The fragment wrapper is assigned first, then the factory provider; the view-model
         * provider captures both.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final RadioSetFragmentModule radioSetFragmentModuleParam,
                                final RadioSetFragment radioSetFragmentParam) {
            this.radioSetFragmentProvider = InstanceFactory.create(radioSetFragmentParam);
            // Same set as the mobile screen except for the text repository, which radio sets do
            // not receive.
            this.provideRadioSetViewModelFactoryProvider = DoubleCheck.provider(RadioSetFragmentModule_ProvideRadioSetViewModelFactoryFactory
                    .create(radioSetFragmentModuleParam, appComponentImpl.connectionInstanceProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.eventLogRepositoryProvider, appComponentImpl.locationRepositoryProvider, appComponentImpl.callsManagerProvider));
            this.provideRadioSetViewModelProvider = DoubleCheck.provider(RadioSetFragmentModule_ProvideRadioSetViewModelFactory.create(radioSetFragmentModuleParam, radioSetFragmentProvider,
                    provideRadioSetViewModelFactoryProvider));
        }

        @Override
        public void inject(RadioSetFragment radioSetFragment) {
            injectRadioSetFragment(radioSetFragment);
        }

        /**
         * Writes the cached RadioSetViewModel; the first call builds it.
         */
        private RadioSetFragment injectRadioSetFragment(RadioSetFragment instance) {
            RadioSetFragment_MembersInjector.injectRadioSetViewModel(instance, provideRadioSetViewModelProvider.get());
            return instance;
        }
    }

    // Subcomponent for one MobileFragment; its view-model factory takes eight providers, including
    // the text repository and CallsManager.
    public static final class MobileFragmentSubComponentImpl implements MobileFragmentSubComponent {
        private final MobileFragmentSubComponentImpl mobileFragmentSubComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

        private Provider<ViewModelProvider.Factory> provideMobileViewModelFactoryProvider;

        private Provider<MobileFragment> mobileFragmentProvider;

        private Provider<MobileViewModel> provideMobileViewModelProvider;

        /**
         * Stores the parents and wires providers.
         */
        private MobileFragmentSubComponentImpl(AppComponentImpl appComponentImpl, MainActivitySubComponentImpl mainActivitySubComponentImpl, MobileFragmentModule mobileFragmentModuleParam, MobileFragment mobileFragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

            initialize(mobileFragmentModuleParam,mobileFragmentParam);

        }

        /**
         * Both inputs of the view-model provider are assigned before it.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final MobileFragmentModule mobileFragmentModuleParam,
                                final MobileFragment mobileFragmentParam) {
            this.mobileFragmentProvider = InstanceFactory.create(mobileFragmentParam);
            // Contacts, emergency, profile, event-log, location and text repositories,
            // CallsManager and ConnectionInstance, all shared app-level instances.
            this.provideMobileViewModelFactoryProvider = DoubleCheck.provider(MobileFragmentModule_ProvideMobileViewModelFactoryFactory
                    .create(mobileFragmentModuleParam, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.eventLogRepositoryProvider, appComponentImpl.locationRepositoryProvider, appComponentImpl.textRepositoryProvider, appComponentImpl.callsManagerProvider, appComponentImpl.connectionInstanceProvider));
            this.provideMobileViewModelProvider = DoubleCheck.provider(MobileFragmentModule_ProvideMobileViewModelFactory.create(mobileFragmentModuleParam, mobileFragmentProvider,
                    provideMobileViewModelFactoryProvider));
        }

        @Override
        public void inject(MobileFragment mobileFragment) {
            injectMobileFragment(mobileFragment);
        }

        /**
         * The first get() runs both module methods; repeated calls on this subcomponent reuse the
         * view model.
         */
        private MobileFragment injectMobileFragment(MobileFragment instance) {
            MobileFragment_MembersInjector.injectMobileViewModel(instance, provideMobileViewModelProvider.get());
            return instance;
        }
    }

    // Subcomponent for one ClientEventLogFragment; its view-model factory takes the
    // client-event-log, emergency and profile repositories.
    public static final class ClientEventLogFragmentSubComponentImpl implements ClientEventLogFragmentSubComponent {
        private final ClientEventLogFragmentSubComponentImpl clientEventLogFragmentSubComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

        private Provider<ViewModelProvider.Factory> provideClientEventLogViewModelFactoryProvider;

        private Provider<ClientEventLogFragment> clientEventLogFragmentProvider;

        private Provider<ClientEventLogViewModel> provideClientEventLogViewModelProvider;

        /**
         * Stores the parents and wires providers.
         */
        private ClientEventLogFragmentSubComponentImpl(AppComponentImpl appComponentImpl, MainActivitySubComponentImpl mainActivitySubComponentImpl, ClientEventLogFragmentModule clientEventLogFragmentModuleParam, ClientEventLogFragment clientEventLogFragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

            initialize(clientEventLogFragmentModuleParam,clientEventLogFragmentParam);

        }

        /**
         * The fragment wrapper and factory provider must precede the view-model provider.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ClientEventLogFragmentModule clientEventLogFragmentModuleParam,
                                final ClientEventLogFragment clientEventLogFragmentParam) {
            this.clientEventLogFragmentProvider = InstanceFactory.create(clientEventLogFragmentParam);
            // ClientEventLogRepository here is the instance NotificationManager and the activity
            // also hold.
            this.provideClientEventLogViewModelFactoryProvider = DoubleCheck.provider(ClientEventLogFragmentModule_ProvideClientEventLogViewModelFactoryFactory
                    .create(clientEventLogFragmentModuleParam, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.profileRepositoryProvider));
            this.provideClientEventLogViewModelProvider = DoubleCheck.provider(ClientEventLogFragmentModule_ProvideClientEventLogViewModelFactory.create(clientEventLogFragmentModuleParam, clientEventLogFragmentProvider,
                    provideClientEventLogViewModelFactoryProvider));
        }

        @Override
        public void inject(ClientEventLogFragment clientEventLogFragment) {
            injectClientEventLogFragment(clientEventLogFragment);
        }

        /**
         * Writes the cached ClientEventLogViewModel for this subcomponent.
         */
        private ClientEventLogFragment injectClientEventLogFragment(ClientEventLogFragment instance) {
            ClientEventLogFragment_MembersInjector.injectClientEventLogViewModel(instance, provideClientEventLogViewModelProvider.get());
            return instance;
        }
    }

    // Subcomponent for one SettingsCallStatusIndicationFragment; its view-model factory takes only
    // the profile and emergency repositories.
    public static final class SettingsCallStatusIndicationFragmentSubComponentImpl implements SettingsCallStatusIndicationFragmentSubComponent {
        private final SettingsCallStatusIndicationFragmentSubComponentImpl settingsCallStatusIndicationFragmentSubComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

        private Provider<ViewModelProvider.Factory> provideSettingsCallStatusIndicationViewModelFactoryProvider;

        private Provider<SettingsCallStatusIndicationFragment> settingsCallStatusIndicationFragmentProvider;

        private Provider<SettingsCallStatusIndicationViewModel> provideSettingsCallStatusIndicationViewModelProvider;

        /**
         * Stores the parents and wires providers.
         */
        private SettingsCallStatusIndicationFragmentSubComponentImpl(AppComponentImpl appComponentImpl, MainActivitySubComponentImpl mainActivitySubComponentImpl, SettingsCallStatusIndicationFragmentModule settingsCallStatusIndicationFragmentModuleParam, SettingsCallStatusIndicationFragment settingsCallStatusIndicationFragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

            initialize(settingsCallStatusIndicationFragmentModuleParam,settingsCallStatusIndicationFragmentParam);

        }

        /**
         * Fragment wrapper, then factory provider, then the view-model provider that captures
         * both.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SettingsCallStatusIndicationFragmentModule settingsCallStatusIndicationFragmentModuleParam,
                                final SettingsCallStatusIndicationFragment settingsCallStatusIndicationFragmentParam) {
            this.settingsCallStatusIndicationFragmentProvider = InstanceFactory.create(settingsCallStatusIndicationFragmentParam);
            // Profile and emergency repositories, the pair most settings screens use.
            this.provideSettingsCallStatusIndicationViewModelFactoryProvider = DoubleCheck.provider(SettingsCallStatusIndicationFragmentModule_ProvideSettingsCallStatusIndicationViewModelFactoryFactory
                    .create(settingsCallStatusIndicationFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
            this.provideSettingsCallStatusIndicationViewModelProvider = DoubleCheck.provider(SettingsCallStatusIndicationFragmentModule_ProvideSettingsCallStatusIndicationViewModelFactory.create(settingsCallStatusIndicationFragmentModuleParam, settingsCallStatusIndicationFragmentProvider,
                    provideSettingsCallStatusIndicationViewModelFactoryProvider));
        }

    /**
     * The first get() builds the SettingsCallStatusIndicationViewModel; later calls reuse it.
     */
    private SettingsCallStatusIndicationFragment injectSettingsCallStatusIndicationFragment(
        final SettingsCallStatusIndicationFragment instance) {
      SettingsCallStatusIndicationFragment_MembersInjector.injectSettingsCallStatusIndicationViewModel(instance, provideSettingsCallStatusIndicationViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(final SettingsCallStatusIndicationFragment settingsCallStatusIndicationFragment) {
      injectSettingsCallStatusIndicationFragment(settingsCallStatusIndicationFragment);
    }
    }

    // Subcomponent for one ServerDetailFragment; its view-model factory takes the servers, profile
    // and emergency repositories.
    public static final class ServerDetailFragmentSubComponentImpl implements ServerDetailFragmentSubComponent {
        private final ServerDetailFragmentSubComponentImpl serverDetailFragmentSubComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

        private Provider<ViewModelProvider.Factory> provideServerDetailViewModelFactoryProvider;

        private Provider<ServerDetailFragment> serverDetailFragmentProvider;

        private Provider<ServerDetailViewModel> provideServerDetailViewModelProvider;

        /**
         * Stores the parents and wires providers.
         */
        private ServerDetailFragmentSubComponentImpl(AppComponentImpl appComponentImpl, MainActivitySubComponentImpl mainActivitySubComponentImpl, ServerDetailFragmentModule serverDetailFragmentModuleParam, ServerDetailFragment serverDetailFragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

            initialize(serverDetailFragmentModuleParam,serverDetailFragmentParam);

        }

        /**
         * Both inputs of the view-model provider are assigned before it.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ServerDetailFragmentModule serverDetailFragmentModuleParam,
                                final ServerDetailFragment serverDetailFragmentParam) {
            this.serverDetailFragmentProvider = InstanceFactory.create(serverDetailFragmentParam);
            // ServersRepository here is the instance ConnectionManager and the boot receiver also
            // hold.
            this.provideServerDetailViewModelFactoryProvider = DoubleCheck.provider(ServerDetailFragmentModule_ProvideServerDetailViewModelFactoryFactory
                    .create(serverDetailFragmentModuleParam, appComponentImpl.serversRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
            this.provideServerDetailViewModelProvider = DoubleCheck.provider(ServerDetailFragmentModule_ProvideServerDetailViewModelFactory.create(serverDetailFragmentModuleParam, serverDetailFragmentProvider,
                    provideServerDetailViewModelFactoryProvider));
        }

        @Override
        public void inject(ServerDetailFragment serverDetailFragment) {

            injectServerDetailFragment(serverDetailFragment);
        }

        /**
         * Writes the cached ServerDetailViewModel for this subcomponent.
         */
        private ServerDetailFragment injectServerDetailFragment(ServerDetailFragment instance) {
            ServerDetailFragment_MembersInjector.injectServerDetailViewModel(instance, provideServerDetailViewModelProvider.get());
            return instance;
        }
    }

    // Subcomponent for one ServerCreationFragment; like the server list and detail screens, but
    // its factory also takes the client-event-log repository.
    public static final class ServerCreationFragmentSubComponentImpl implements ServerCreationFragmentSubComponent {
        private final ServerCreationFragmentSubComponentImpl serverCreationFragmentSubComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

        private Provider<ViewModelProvider.Factory> provideServerCreationViewModelFactoryProvider;

        private Provider<ServerCreationFragment> serverCreationFragmentProvider;

        private Provider<ServerCreationViewModel> provideServerCreationViewModelProvider;

        /**
         * Stores the parents and wires providers.
         */
        private ServerCreationFragmentSubComponentImpl(AppComponentImpl appComponentImpl, MainActivitySubComponentImpl mainActivitySubComponentImpl, ServerCreationFragmentModule serverCreationFragmentModuleParam, ServerCreationFragment serverCreationFragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

            initialize(serverCreationFragmentModuleParam,serverCreationFragmentParam);

        }

        /**
         * The fragment wrapper and factory provider come before the view-model provider.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ServerCreationFragmentModule serverCreationFragmentModuleParam,
                                final ServerCreationFragment serverCreationFragmentParam) {
            this.serverCreationFragmentProvider = InstanceFactory.create(serverCreationFragmentParam);
            // Servers, profile, emergency and client-event-log repositories, all app-level cached
            // instances.
            this.provideServerCreationViewModelFactoryProvider = DoubleCheck.provider(ServerCreationFragmentModule_ProvideServerCreationViewModelFactoryFactory
                    .create(serverCreationFragmentModuleParam, appComponentImpl.serversRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider));
            this.provideServerCreationViewModelProvider = DoubleCheck.provider(ServerCreationFragmentModule_ProvideServerCreationViewModelFactory.create(serverCreationFragmentModuleParam, serverCreationFragmentProvider,
                    provideServerCreationViewModelFactoryProvider));
        }

        @Override
        public void inject(ServerCreationFragment serverCreationFragment) {
            injectServerCreationFragment(serverCreationFragment);
        }

        /**
         * The first get() builds the ServerCreationViewModel; later calls on this subcomponent
         * reuse it.
         */
        private ServerCreationFragment injectServerCreationFragment(ServerCreationFragment instance) {
            ServerCreationFragment_MembersInjector.injectServerCreationViewModel(instance, provideServerCreationViewModelProvider.get());
            return instance;
        }
    }

    // Subcomponent for one ServerListFragment; its view-model factory takes the servers, profile
    // and emergency repositories.
    public static final class ServerListFragmentSubComponentImpl implements ServerListFragmentSubComponent {
        private final ServerListFragmentSubComponentImpl serverListFragmentSubComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

        private Provider<ViewModelProvider.Factory> provideServerListViewModelFactoryProvider;

        private Provider<ServerListFragment> serverListFragmentProvider;

        private Provider<ServerListViewModel> provideServerListViewModelProvider;

        /**
         * Stores the parents and wires providers.
         */
        private ServerListFragmentSubComponentImpl(AppComponentImpl appComponentImpl, MainActivitySubComponentImpl mainActivitySubComponentImpl, ServerListFragmentModule serverListFragmentModuleParam, ServerListFragment serverListFragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

            initialize(serverListFragmentModuleParam,serverListFragmentParam);

        }

        /**
         * Fragment wrapper and factory provider first, view-model provider last.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ServerListFragmentModule serverListFragmentModuleParam,
                                final ServerListFragment serverListFragmentParam) {
            this.serverListFragmentProvider = InstanceFactory.create(serverListFragmentParam);
            // Same three inputs as the server detail screen.
            this.provideServerListViewModelFactoryProvider = DoubleCheck.provider(ServerListFragmentModule_ProvideServerListViewModelFactoryFactory
                    .create(serverListFragmentModuleParam, appComponentImpl.serversRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
            this.provideServerListViewModelProvider = DoubleCheck.provider(ServerListFragmentModule_ProvideServerListViewModelFactory.create(serverListFragmentModuleParam, serverListFragmentProvider,
                    provideServerListViewModelFactoryProvider));
        }

        @Override
        public void inject(ServerListFragment serverListFragment) {
            injectServerListFragment(serverListFragment);
        }

        /**
         * Writes the cached ServerListViewModel; the first call builds it.
         */
        private ServerListFragment injectServerListFragment(ServerListFragment instance) {
            ServerListFragment_MembersInjector.injectServerListViewModel(instance, provideServerListViewModelProvider.get());
            return instance;
        }

    }

  // Subcomponent for one SettingsVisualFragment; its view-model factory takes the profile and
  // emergency repositories.
  public static final class SettingsVisualFragmentSubComponentImpl implements SettingsVisualFragmentSubComponent {
    private Provider<SettingsVisualFragment> settingsVisualFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideSettingsVisualViewModelFactoryProvider;

    private Provider<SettingsVisualViewModel> provideSettingsVisualViewModelProvider;

    private final SettingsVisualFragmentSubComponentImpl settingsVisualFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    /**
     * Stores the parents and wires providers.
     */
    private SettingsVisualFragmentSubComponentImpl(final AppComponentImpl appComponentImpl,
        final MainActivitySubComponentImpl mainActivitySubComponentImpl,
        final SettingsVisualFragmentModule settingsVisualFragmentModuleParam,
        final SettingsVisualFragment settingsVisualFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      this.initialize(settingsVisualFragmentModuleParam, settingsVisualFragmentParam);
    }

    /**
     * The fragment wrapper is assigned before the factory provider, and both before the view-model
     * provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SettingsVisualFragmentModule settingsVisualFragmentModuleParam,
        final SettingsVisualFragment settingsVisualFragmentParam) {
      this.settingsVisualFragmentProvider = InstanceFactory.<SettingsVisualFragment>create(settingsVisualFragmentParam);
      // Profile and emergency repositories from the parent cache.
      this.provideSettingsVisualViewModelFactoryProvider = DoubleCheck.provider(SettingsVisualFragmentModule_ProvideSettingsVisualViewModelFactoryFactory.create(settingsVisualFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
      this.provideSettingsVisualViewModelProvider = DoubleCheck.provider(SettingsVisualFragmentModule_ProvideSettingsVisualViewModelFactory.create(settingsVisualFragmentModuleParam, settingsVisualFragmentProvider, provideSettingsVisualViewModelFactoryProvider));
    }

    /**
     * The first get() builds the SettingsVisualViewModel from this fragment and the cached
     * factory.
     */
    private SettingsVisualFragment injectSettingsVisualFragment(
        final SettingsVisualFragment instance) {
      SettingsVisualFragment_MembersInjector.injectSettingsVisualViewModel(instance, provideSettingsVisualViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(final SettingsVisualFragment settingsVisualFragment) {
      injectSettingsVisualFragment(settingsVisualFragment);
    }
  }

  // Subcomponent for one ConfigExportFragment; its view-model factory takes the profile, text,
  // contacts and emergency repositories plus AttachmentsManager.
  public static final class ConfigExportFragmentSubComponentImpl implements ConfigExportFragmentSubComponent {
    private Provider<ConfigExportFragment> configExportFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideConfigExportViewModelFactoryProvider;

    private Provider<ConfigExportViewModel> provideConfigExportViewModelProvider;

    private final ConfigExportFragmentSubComponentImpl configExportFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    /**
     * Stores the parents and wires providers.
     */
    private ConfigExportFragmentSubComponentImpl(final AppComponentImpl appComponentImpl,
        final MainActivitySubComponentImpl mainActivitySubComponentImpl,
        final ConfigExportFragmentModule configExportFragmentModuleParam,
        final ConfigExportFragment configExportFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      this.initialize(configExportFragmentModuleParam, configExportFragmentParam);
    }

    /**
     * Both inputs of the view-model provider are assigned before it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ConfigExportFragmentModule configExportFragmentModuleParam,
        final ConfigExportFragment configExportFragmentParam) {
      this.configExportFragmentProvider = InstanceFactory.<ConfigExportFragment>create(configExportFragmentParam);
      // Five app-level inputs; AttachmentsManager here is the one the activity holds.
      this.provideConfigExportViewModelFactoryProvider = DoubleCheck.provider(ConfigExportFragmentModule_ProvideConfigExportViewModelFactoryFactory.create(configExportFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.textRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.attachmentsManagerProvider));
      this.provideConfigExportViewModelProvider = DoubleCheck.provider(ConfigExportFragmentModule_ProvideConfigExportViewModelFactory.create(configExportFragmentModuleParam, configExportFragmentProvider, provideConfigExportViewModelFactoryProvider));
    }

    /**
     * Writes the cached ConfigExportViewModel for this subcomponent.
     */
    private ConfigExportFragment injectConfigExportFragment(
        final ConfigExportFragment instance) {
      ConfigExportFragment_MembersInjector.injectConfigExportViewModel(instance, provideConfigExportViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(final ConfigExportFragment configExportFragment) {
      injectConfigExportFragment(configExportFragment);
    }
  }

  // Subcomponent for one SettingsSoundFragment; its view-model factory takes the profile and
  // emergency repositories.
  public static final class SettingsSoundFragmentSubComponentImpl implements SettingsSoundFragmentSubComponent {
    private Provider<SettingsSoundFragment> settingSoundFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideSettingsSoundViewModelFactoryProvider;

    private Provider<SettingsSoundViewModel> provideSettingsSoundViewModelProvider;

    private final SettingsSoundFragmentSubComponentImpl settingsSoundFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    /**
     * Stores the parents and wires providers.
     */
    private SettingsSoundFragmentSubComponentImpl(final AppComponentImpl appComponentImpl,
        final MainActivitySubComponentImpl mainActivitySubComponentImpl,
        final SettingsSoundFragmentModule settingsSoundFragmentModuleParam,
        final SettingsSoundFragment settingSoundFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      this.initialize(settingsSoundFragmentModuleParam, settingSoundFragmentParam);
    }

    /**
     * Fragment wrapper, factory provider, then the view-model provider that captures both.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SettingsSoundFragmentModule settingsSoundFragmentModuleParam,
        final SettingsSoundFragment settingSoundFragmentParam) {
      this.settingSoundFragmentProvider = InstanceFactory.<SettingsSoundFragment>create(settingSoundFragmentParam);
      // The profile repository here is the one TuneManager and VibrationManager hold.
      this.provideSettingsSoundViewModelFactoryProvider = DoubleCheck.provider(SettingsSoundFragmentModule_ProvideSettingsSoundViewModelFactoryFactory.create(settingsSoundFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
      this.provideSettingsSoundViewModelProvider = DoubleCheck.provider(SettingsSoundFragmentModule_ProvideSettingsSoundViewModelFactory.create(settingsSoundFragmentModuleParam, settingSoundFragmentProvider, provideSettingsSoundViewModelFactoryProvider));
    }

    /**
     * The first get() builds the SettingsSoundViewModel; later calls reuse it.
     */
    private SettingsSoundFragment injectSettingsSoundFragment(
        final SettingsSoundFragment instance) {
      SettingsSoundFragment_MembersInjector.injectSettingsSoundViewModel(instance, provideSettingsSoundViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(final SettingsSoundFragment settingsSoundFragment) {
      injectSettingsSoundFragment(settingsSoundFragment);
    }
  }

  // Subcomponent for one SettingsLocationFragment; its view-model factory takes the profile and
  // emergency repositories.
  public static final class SettingsLocationFragmentSubComponentImpl implements SettingsLocationFragmentSubComponent {
    private Provider<SettingsLocationFragment> settingsLocationFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideSettingsLocationViewModelFactoryProvider;

    private Provider<SettingsLocationViewModel> provideSettingsLocationViewModelProvider;

    private final SettingsLocationFragmentSubComponentImpl settingsLocationFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    /**
     * Stores the parents and wires providers.
     */
    private SettingsLocationFragmentSubComponentImpl(final AppComponentImpl appComponentImpl,
        final MainActivitySubComponentImpl mainActivitySubComponentImpl,
        final SettingsLocationFragmentModule settingsLocationFragmentModuleParam,
        final SettingsLocationFragment settingsLocationFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      this.initialize(settingsLocationFragmentModuleParam, settingsLocationFragmentParam);
    }

    /**
     * The fragment wrapper and factory provider precede the view-model provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final SettingsLocationFragmentModule settingsLocationFragmentModuleParam,
        final SettingsLocationFragment settingsLocationFragmentParam) {
      this.settingsLocationFragmentProvider = InstanceFactory.<SettingsLocationFragment>create(settingsLocationFragmentParam);
      // Profile and emergency repositories from the parent cache.
      this.provideSettingsLocationViewModelFactoryProvider = DoubleCheck.provider(SettingsLocationFragmentModule_ProvideSettingsLocationViewModelFactoryFactory.create(settingsLocationFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
      this.provideSettingsLocationViewModelProvider = DoubleCheck.provider(SettingsLocationFragmentModule_ProvideSettingsLocationViewModelFactory.create(settingsLocationFragmentModuleParam, settingsLocationFragmentProvider, provideSettingsLocationViewModelFactoryProvider));
    }

    /**
     * Writes the cached SettingsLocationViewModel for this subcomponent.
     */
    private SettingsLocationFragment injectSettingsLocationFragment(
        final SettingsLocationFragment instance) {
      SettingsLocationFragment_MembersInjector.injectSettingsLocationViewModel(instance, provideSettingsLocationViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(final SettingsLocationFragment settingsLocationFragment) {
      injectSettingsLocationFragment(settingsLocationFragment);
    }
  }

  // Subcomponent for one SettingsVisualFilterContactsFragment; its fields named
  // settingsVisualFragment hold this filter-contacts fragment, and its factory takes the profile
  // and emergency repositories.
  public static final class SettingsVisualFilterContactsFragmentSubComponentImpl implements SettingsVisualFilterContactsFragmentSubComponent {
    private Provider<SettingsVisualFilterContactsFragment> settingsVisualFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideSettingsVisualFilterContactsViewModelFactoryProvider;

    private Provider<SettingsVisualFilterContactsViewModel> provideSettingsVisualFilterContactsViewModelProvider;

    private final SettingsVisualFilterContactsFragmentSubComponentImpl settingsVisualFilterContactsFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    /**
     * Stores the parents and wires providers.
     */
    private SettingsVisualFilterContactsFragmentSubComponentImpl(final AppComponentImpl appComponentImpl,
        final MainActivitySubComponentImpl mainActivitySubComponentImpl,
        final SettingsVisualFilterContactsFragmentModule settingsVisualFilterContactsFragmentModuleParam,
        final SettingsVisualFilterContactsFragment settingsVisualFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      this.initialize(settingsVisualFilterContactsFragmentModuleParam, settingsVisualFragmentParam);
    }

    /**
     * Fragment wrapper first, then the factory provider, then the view-model provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final SettingsVisualFilterContactsFragmentModule settingsVisualFilterContactsFragmentModuleParam,
        final SettingsVisualFilterContactsFragment settingsVisualFragmentParam) {
      this.settingsVisualFragmentProvider = InstanceFactory.<SettingsVisualFilterContactsFragment>create(settingsVisualFragmentParam);
      // Profile and emergency repositories, the same cached objects other settings screens use.
      this.provideSettingsVisualFilterContactsViewModelFactoryProvider = DoubleCheck.provider(SettingsVisualFilterContactsFragmentModule_ProvideSettingsVisualFilterContactsViewModelFactoryFactory.create(settingsVisualFilterContactsFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
      this.provideSettingsVisualFilterContactsViewModelProvider = DoubleCheck.provider(SettingsVisualFilterContactsFragmentModule_ProvideSettingsVisualFilterContactsViewModelFactory.create(settingsVisualFilterContactsFragmentModuleParam, settingsVisualFragmentProvider, provideSettingsVisualFilterContactsViewModelFactoryProvider));
    }

    /**
     * The first get() builds the SettingsVisualFilterContactsViewModel; later calls on this
     * subcomponent reuse it.
     */
    private SettingsVisualFilterContactsFragment injectSettingsVisualFilterContactsFragment(
        final SettingsVisualFilterContactsFragment instance) {
      SettingsVisualFilterContactsFragment_MembersInjector.injectSettingsVisualFilterContactsViewModel(instance, provideSettingsVisualFilterContactsViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(final SettingsVisualFilterContactsFragment settingsVisualFragment) {
      injectSettingsVisualFilterContactsFragment(settingsVisualFragment);
    }
  }

  // Subcomponent for one SettingsHardwareFragment; its view-model factory takes the profile,
  // emergency and client-event-log repositories and the hardware-button socket.
  public static final class SettingsHardwareFragmentSubComponentImpl implements SettingsHardwareFragmentSubComponent {
    private Provider<SettingsHardwareFragment> settingsHardwareFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideSettingsHardwareViewModelFactoryProvider;

    private Provider<SettingsHardwareViewModel> provideSettingsHardwareViewModelProvider;

    private final SettingsHardwareFragmentSubComponentImpl settingsHardwareFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    /**
     * Declared above the constructor, which has no effect; the constructor still calls it after
     * storing the parents, which it needs because it reads appComponentImpl.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final SettingsHardwareFragmentModule settingsHardwareFragmentModuleParam,
        final SettingsHardwareFragment settingsHardwareFragmentParam) {
      this.settingsHardwareFragmentProvider = InstanceFactory.<SettingsHardwareFragment>create(settingsHardwareFragmentParam);
      // The socket passed here is the app-level instance the app itself holds.
      this.provideSettingsHardwareViewModelFactoryProvider = DoubleCheck.provider(SettingsHardwareFragmentModule_ProvideSettingsHardwareViewModelFactoryFactory.create(settingsHardwareFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.hardwareButtonBluetoothSocketProvider));
      this.provideSettingsHardwareViewModelProvider = DoubleCheck.provider(SettingsHardwareFragmentModule_ProvideSettingsHardwareViewModelFactory.create(settingsHardwareFragmentModuleParam, settingsHardwareFragmentProvider, provideSettingsHardwareViewModelFactoryProvider));
    }

    /**
     * Parents must be stored before initialize runs, since initialize reads appComponentImpl.
     */
    private SettingsHardwareFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        SettingsHardwareFragmentModule settingsHardwareFragmentModuleParam,
        SettingsHardwareFragment settingsHardwareFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      initialize(settingsHardwareFragmentModuleParam, settingsHardwareFragmentParam);
    }

    @Override
    public void inject(SettingsHardwareFragment settingsHardwareFragment) {
      injectSettingsHardwareFragment(settingsHardwareFragment);
    }

    /**
     * Writes the cached SettingsHardwareViewModel; the first call builds it.
     */
    private SettingsHardwareFragment injectSettingsHardwareFragment(
        SettingsHardwareFragment instance) {
      SettingsHardwareFragment_MembersInjector.injectSettingsHardwareViewModel(instance, provideSettingsHardwareViewModelProvider.get());
      return instance;
    }
  }

  // Subcomponent for one SettingsEmergencyFragment; its view-model factory takes only the profile
  // repository.
  public static final class SettingsEmergencyFragmentSubComponentImpl implements SettingsEmergencyFragmentSubComponent {
    private Provider<ViewModelProvider.Factory> provideSettingsEmergencyViewModelFactoryProvider;

    private Provider<SettingsEmergencyViewModel> provideSettingsEmergencyViewModelProvider;

    private final SettingsEmergencyFragmentSubComponentImpl settingsEmergencyFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<SettingsEmergencyFragment> settingsEmergencyFragmentProvider;

    /**
     * Stores the parents and wires providers.
     */
    private SettingsEmergencyFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        SettingsEmergencyFragmentModule settingsEmergencyFragmentModuleParam,
        SettingsEmergencyFragment settingsEmergencyFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      initialize(settingsEmergencyFragmentModuleParam, settingsEmergencyFragmentParam);
    }

    @Override
    public void inject(SettingsEmergencyFragment settingsEmergencyFragment) {
      injectSettingsEmergencyFragment(settingsEmergencyFragment);
    }

    /**
     * Fragment wrapper and factory provider must exist before the view-model provider captures
     * them.
     */
    private void initialize(final SettingsEmergencyFragmentModule settingsEmergencyFragmentModuleParam,
        final SettingsEmergencyFragment settingsEmergencyFragmentParam) {
      this.settingsEmergencyFragmentProvider = InstanceFactory.create(settingsEmergencyFragmentParam);
      // Only ProfileRepository is passed, with no emergency repository.
      this.provideSettingsEmergencyViewModelFactoryProvider = DoubleCheck.provider(SettingsEmergencyFragmentModule_ProvideSettingsEmergencyViewModelFactoryFactory.create(settingsEmergencyFragmentModuleParam, appComponentImpl.profileRepositoryProvider));
      this.provideSettingsEmergencyViewModelProvider = DoubleCheck.provider(SettingsEmergencyFragmentModule_ProvideSettingsEmergencyViewModelFactory.create(settingsEmergencyFragmentModuleParam, settingsEmergencyFragmentProvider, provideSettingsEmergencyViewModelFactoryProvider));
    }

    /**
     * The first get() builds the SettingsEmergencyViewModel; later calls reuse it.
     */
    private SettingsEmergencyFragment injectSettingsEmergencyFragment(
        SettingsEmergencyFragment instance) {
      SettingsEmergencyFragment_MembersInjector.injectSettingsEmergencyViewModel(instance, provideSettingsEmergencyViewModelProvider.get());
      return instance;
    }
  }

  // Subcomponent for one SettingsApplicationFragment; its view-model factory takes the profile and
  // emergency repositories.
  public static final class SettingsApplicationFragmentSubComponentImpl implements SettingsApplicationFragmentSubComponent {
    private Provider<ViewModelProvider.Factory> provideSettingsApplicationViewModelFactoryProvider;

    private Provider<SettingsApplicationViewModel> provideSettingsApplicationViewModelProvider;

    private final SettingsApplicationFragmentSubComponentImpl settingsApplicationFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<SettingsApplicationFragment> settingsApplicationFragmentProvider;

    /**
     * Stores the parents and wires providers.
     */
    private SettingsApplicationFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        SettingsApplicationFragmentModule settingsApplicationFragmentModuleParam,
        SettingsApplicationFragment settingsApplicationFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      initialize(settingsApplicationFragmentModuleParam, settingsApplicationFragmentParam);
    }

    @Override
    public void inject(SettingsApplicationFragment settingsApplicationFragment) {
      injectSettingsApplicationFragment(settingsApplicationFragment);
    }

    /**
     * Both inputs of the view-model provider are assigned before it.
     */
    private void initialize(final SettingsApplicationFragmentModule settingsApplicationFragmentModuleParam,
        final SettingsApplicationFragment settingsApplicationFragmentParam) {
      this.settingsApplicationFragmentProvider = InstanceFactory.create(settingsApplicationFragmentParam);
      // Profile and emergency repositories from the parent cache.
      this.provideSettingsApplicationViewModelFactoryProvider = DoubleCheck.provider(SettingsApplicationFragmentModule_ProvideSettingsApplicationViewModelFactoryFactory.create(settingsApplicationFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
      this.provideSettingsApplicationViewModelProvider = DoubleCheck.provider(SettingsApplicationFragmentModule_ProvideSettingsApplicationViewModelFactory.create(settingsApplicationFragmentModuleParam, settingsApplicationFragmentProvider, provideSettingsApplicationViewModelFactoryProvider));
    }

    /**
     * Writes the cached SettingsApplicationViewModel for this subcomponent.
     */
    private SettingsApplicationFragment injectSettingsApplicationFragment(
        SettingsApplicationFragment instance) {
      SettingsApplicationFragment_MembersInjector.injectSettingsApplicationViewModel(instance, provideSettingsApplicationViewModelProvider.get());
      return instance;
    }
  }

  // Subcomponent for one SettingsFragment; its view-model factory takes the profile and emergency
  // repositories.
  public static final class SettingsFragmentSubComponentImpl implements SettingsFragmentSubComponent {
    private Provider<ViewModelProvider.Factory> provideSettingsViewModelFactoryProvider;

    private Provider<SettingsViewModel> provideSettingsViewModelProvider;

    private final SettingsFragmentSubComponentImpl settingsFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<SettingsFragment> settingsFragmentProvider;

    /**
     * Stores the parents and wires providers.
     */
    private SettingsFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        SettingsFragmentModule settingsFragmentModuleParam, SettingsFragment settingsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      initialize(settingsFragmentModuleParam, settingsFragmentParam);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    /**
     * The fragment wrapper, then the factory provider, then the view-model provider that captures
     * both.
     */
    private void initialize(final SettingsFragmentModule settingsFragmentModuleParam,
        final SettingsFragment settingsFragmentParam) {
      this.settingsFragmentProvider = InstanceFactory.create(settingsFragmentParam);
      // Same two repositories as the other settings screens.
      this.provideSettingsViewModelFactoryProvider = DoubleCheck.provider(SettingsFragmentModule_ProvideSettingsViewModelFactoryFactory.create(settingsFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
      this.provideSettingsViewModelProvider = DoubleCheck.provider(SettingsFragmentModule_ProvideSettingsViewModelFactory.create(settingsFragmentModuleParam, settingsFragmentProvider, provideSettingsViewModelFactoryProvider));
    }

    /**
     * The first get() builds the SettingsViewModel; later calls on this subcomponent reuse it.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectSettingsViewModel(instance, provideSettingsViewModelProvider.get());
      return instance;
    }
  }

  // Subcomponent for one HomeFragment; its view-model factory takes ten providers, including both
  // CallRepository and CallsManager as well as ConnectionManager.
  public static final class HomeFragmentSubComponentImpl implements HomeFragmentSubComponent {
    private Provider<HomeFragment> homeFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideHomeViewModelFactoryProvider;

    private Provider<HomeViewModel> provideHomeViewModelProvider;

    private final HomeFragmentSubComponentImpl homeFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    /**
     * Stores the parents and wires providers.
     */
    private HomeFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        HomeFragmentModule homeFragmentModuleParam, HomeFragment homeFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      initialize(homeFragmentModuleParam, homeFragmentParam);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    /**
     * Fragment wrapper and factory provider are assigned before the view-model provider.
     */
    private void initialize(final HomeFragmentModule homeFragmentModuleParam,
        final HomeFragment homeFragmentParam) {
      this.homeFragmentProvider = InstanceFactory.create(homeFragmentParam);
      // Server-object, profile, contacts, text, emergency, personality and call repositories,
      // ConnectionManager, CallsManager and ConnectionInstance, all app-level cached instances.
      this.provideHomeViewModelFactoryProvider = DoubleCheck.provider(HomeFragmentModule_ProvideHomeViewModelFactoryFactory.create(homeFragmentModuleParam, appComponentImpl.serverObjectRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.textRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.personalityRepositoryProvider, appComponentImpl.callRepositoryProvider, appComponentImpl.connectionManagerProvider, appComponentImpl.callsManagerProvider, appComponentImpl.connectionInstanceProvider));
      this.provideHomeViewModelProvider = DoubleCheck.provider(HomeFragmentModule_ProvideHomeViewModelFactory.create(homeFragmentModuleParam, homeFragmentProvider, provideHomeViewModelFactoryProvider));
    }

    /**
     * Writes the cached HomeViewModel; the first call builds it.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectHomeViewModel(instance, provideHomeViewModelProvider.get());
      return instance;
    }
  }

  // Subcomponent for one StartFragment; its view-model factory takes the profile, servers and
  // client-event-log repositories and ConnectionManager, and the fragment also gets
  // ProfileRepository directly.
  public static final class StartFragmentSubComponentImpl implements StartFragmentSubComponent {
    private Provider<ViewModelProvider.Factory> provideStartViewModelFactoryProvider;

    private Provider<StartViewModel> provideStartViewModelProvider;

    private final StartFragmentSubComponentImpl startFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<StartFragment> startFragmentProvider;

    /**
     * Stores the parents and wires providers.
     */
    private StartFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        StartFragmentModule startFragmentModuleParam, StartFragment startFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      initialize(startFragmentModuleParam, startFragmentParam);
    }

    @Override
    public void inject(StartFragment startFragment) {
      injectStartFragment(startFragment);
    }

    /**
     * The fragment wrapper and factory provider precede the view-model provider.
     */
    private void initialize(final StartFragmentModule startFragmentModuleParam,
        final StartFragment startFragmentParam) {
      this.startFragmentProvider = InstanceFactory.create(startFragmentParam);
      // Four inputs, including ConnectionManager, which the reconnect and home screens also share.
      this.provideStartViewModelFactoryProvider = DoubleCheck.provider(StartFragmentModule_ProvideStartViewModelFactoryFactory.create(startFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.serversRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.connectionManagerProvider));
      this.provideStartViewModelProvider = DoubleCheck.provider(StartFragmentModule_ProvideStartViewModelFactory.create(startFragmentModuleParam, startFragmentProvider, provideStartViewModelFactoryProvider));
    }

    /**
     * Sets two fields. The ProfileRepository set directly is the same cached instance the
     * view-model factory received, so both references point at one repository.
     */
    private StartFragment injectStartFragment(StartFragment instance) {
      StartFragment_MembersInjector.injectStartViewModel(instance, provideStartViewModelProvider.get());
      StartFragment_MembersInjector.injectProfileRepository(instance, appComponentImpl.profileRepositoryProvider.get());
      return instance;
    }
  }

  // Builds InfoFragment subcomponents, carrying the two parent components so each new subcomponent
  // reads the shared providers.
  public static final class InfoFragmentSubComponentFactory implements InfoFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    @Override
    public InfoFragmentSubComponent create(InfoFragment infoFragment) {
      Objects.requireNonNull(infoFragment);
      return new InfoFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new InfoFragmentModule(), infoFragment);
    }

    private InfoFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }
  }

  // Builds PersonalityListFragment subcomponents bound to the shared parents.
  public static final class PersonalityListFragmentSubComponentFactory implements PersonalityListFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    @Override
    public PersonalityListFragmentSubComponent create(PersonalityListFragment personalityListFragment) {
      Objects.requireNonNull(personalityListFragment);
      return new PersonalityListFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new PersonalityListFragmentModule(), personalityListFragment);
    }

    private PersonalityListFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }
  }

  // Builds AboutFragment subcomponents bound to the shared parents.
  public static final class AboutFragmentSubComponentFactory implements AboutFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    @Override
    public AboutFragmentSubComponent create(AboutFragment aboutFragment) {
      Objects.requireNonNull(aboutFragment);
      return new AboutFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new AboutFragmentModule(), aboutFragment);
    }

    private AboutFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }
  }

  // Builds DownloadsFragment subcomponents; each one creates its FileInfoHelper from the parent's
  // app object.
  public static final class DownloadsFragmentSubComponentFactory implements DownloadsFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private DownloadsFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public DownloadsFragmentSubComponent create(DownloadsFragment downloadsFragment) {
      Objects.requireNonNull(downloadsFragment);
      return new DownloadsFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new DownloadsFragmentModule(), downloadsFragment);
    }
  }

  // Builds MobileFragment subcomponents bound to the shared parents.
  public static final class MobileFragmentSubComponentFactory implements MobileFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private MobileFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }
    @Override
    public MobileFragmentSubComponent create(MobileFragment mobileFragment) {
      Objects.requireNonNull(mobileFragment);
      return new MobileFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new MobileFragmentModule(), mobileFragment);
    }
  }

  // Builds ClientEventLogFragment subcomponents bound to the shared parents.
  public static final class ClientEventLogFragmentSubComponentFactory implements ClientEventLogFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private ClientEventLogFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public ClientEventLogFragmentSubComponent create(ClientEventLogFragment clientEventLogFragment) {
      Objects.requireNonNull(clientEventLogFragment);
      return new ClientEventLogFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new ClientEventLogFragmentModule(), clientEventLogFragment);
    }
  }

  // Builds ServerDetailFragment subcomponents bound to the shared parents.
  public static final class ServerDetailFragmentSubComponentFactory implements ServerDetailFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private ServerDetailFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public ServerDetailFragmentSubComponent create(ServerDetailFragment serverDetailFragment) {
      Objects.requireNonNull(serverDetailFragment);
      return new ServerDetailFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new ServerDetailFragmentModule(), serverDetailFragment);
    }
  }

  // Builds ServerCreationFragment subcomponents bound to the shared parents.
  public static final class ServerCreationFragmentSubComponentFactory implements ServerCreationFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private ServerCreationFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public ServerCreationFragmentSubComponent create(ServerCreationFragment serverCreationFragment) {
      Objects.requireNonNull(serverCreationFragment);
      return new ServerCreationFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new ServerCreationFragmentModule(), serverCreationFragment);
    }
  }

  // Builds ServerListFragment subcomponents bound to the shared parents.
  public static final class ServerListFragmentSubComponentFactory implements ServerListFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private ServerListFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public ServerListFragmentSubComponent create(ServerListFragment serverListFragment) {
      Objects.requireNonNull(serverListFragment);
      return new ServerListFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new ServerListFragmentModule(), serverListFragment);
    }
  }

  // Builds SettingsCallStatusIndicationFragment subcomponents bound to the shared parents.
  public static final class SettingsCallStatusIndicationFragmentSubComponentFactory implements SettingsCallStatusIndicationFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private SettingsCallStatusIndicationFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public SettingsCallStatusIndicationFragmentSubComponent create(SettingsCallStatusIndicationFragment settingsCallStatusIndicationFragment) {
      Objects.requireNonNull(settingsCallStatusIndicationFragment);
      return new SettingsCallStatusIndicationFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new SettingsCallStatusIndicationFragmentModule(), settingsCallStatusIndicationFragment);
    }
  }

  // Builds ConfigExportFragment subcomponents bound to the shared parents.
  public static final class ConfigExportFragmentSubComponentFactory implements ConfigExportFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private ConfigExportFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public ConfigExportFragmentSubComponent create(ConfigExportFragment configExportFragment) {
      Objects.requireNonNull(configExportFragment);
      return new ConfigExportFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new ConfigExportFragmentModule(), configExportFragment);
    }
  }

  // Builds SettingsVisualFilterContactsFragment subcomponents bound to the shared parents.
  public static final class SettingsVisualFilterContactsFragmentSubComponentFactory implements SettingsVisualFilterContactsFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private SettingsVisualFilterContactsFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public SettingsVisualFilterContactsFragmentSubComponent create(SettingsVisualFilterContactsFragment settingsVisualFragment) {
      Objects.requireNonNull(settingsVisualFragment);
      return new SettingsVisualFilterContactsFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new SettingsVisualFilterContactsFragmentModule(), settingsVisualFragment);
    }
  }

  // Builds SettingsVisualFragment subcomponents bound to the shared parents.
  public static final class SettingsVisualFragmentSubComponentFactory implements SettingsVisualFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private SettingsVisualFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public SettingsVisualFragmentSubComponent create(SettingsVisualFragment settingsVisualFragment) {
      Objects.requireNonNull(settingsVisualFragment);
      return new SettingsVisualFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new SettingsVisualFragmentModule(), settingsVisualFragment);
    }
  }

  // Builds SettingsSoundFragment subcomponents bound to the shared parents.
  public static final class SettingsSoundFragmentSubComponentFactory implements SettingsSoundFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private SettingsSoundFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public SettingsSoundFragmentSubComponent create(SettingsSoundFragment settingSoundFragment) {
      Objects.requireNonNull(settingSoundFragment);
      return new SettingsSoundFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new SettingsSoundFragmentModule(), settingSoundFragment);
    }
  }

  // Builds SettingsLocationFragment subcomponents bound to the shared parents.
  public static final class SettingsLocationFragmentSubComponentFactory implements SettingsLocationFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private SettingsLocationFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public SettingsLocationFragmentSubComponent create(SettingsLocationFragment settingsLocationFragment) {
      Objects.requireNonNull(settingsLocationFragment);
      return new SettingsLocationFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new SettingsLocationFragmentModule(), settingsLocationFragment);
    }
  }

  // Builds SettingsHardwareFragment subcomponents; each one reads the app-level hardware-button
  // socket provider.
  public static final class SettingsHardwareFragmentSubComponentFactory implements SettingsHardwareFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private SettingsHardwareFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public SettingsHardwareFragmentSubComponent create(SettingsHardwareFragment settingsHardwareFragment) {
      Objects.requireNonNull(settingsHardwareFragment);
      return new SettingsHardwareFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new SettingsHardwareFragmentModule(), settingsHardwareFragment);
    }
  }

  // Builds SettingsEmergencyFragment subcomponents bound to the shared parents.
  public static final class SettingsEmergencyFragmentSubComponentFactory implements SettingsEmergencyFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private SettingsEmergencyFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public SettingsEmergencyFragmentSubComponent create(SettingsEmergencyFragment settingsEmergencyFragment) {
      Objects.requireNonNull(settingsEmergencyFragment);
      return new SettingsEmergencyFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new SettingsEmergencyFragmentModule(), settingsEmergencyFragment);
    }
  }

  // Builds SettingsApplicationFragment subcomponents bound to the shared parents.
  public static final class SettingsApplicationFragmentSubComponentFactory implements SettingsApplicationFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private SettingsApplicationFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public SettingsApplicationFragmentSubComponent create(SettingsApplicationFragment settingsApplicationFragment) {
      Objects.requireNonNull(settingsApplicationFragment);
      return new SettingsApplicationFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new SettingsApplicationFragmentModule(), settingsApplicationFragment);
    }
  }

  // Builds SettingsFragment subcomponents bound to the shared parents.
  public static final class SettingsFragmentSubComponentFactory implements SettingsFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private SettingsFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public SettingsFragmentSubComponent create(SettingsFragment settingsFragment) {
      Objects.requireNonNull(settingsFragment);
      return new SettingsFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new SettingsFragmentModule(), settingsFragment);
    }
  }

  // Builds HomeFragment subcomponents bound to the shared parents.
  public static final class HomeFragmentSubComponentFactory implements HomeFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private HomeFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public HomeFragmentSubComponent create(HomeFragment homeFragment) {
      Objects.requireNonNull(homeFragment);
      return new HomeFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new HomeFragmentModule(), homeFragment);
    }
  }

  // Builds StartFragment subcomponents bound to the shared parents.
  public static final class StartFragmentSubComponentFactory implements StartFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private StartFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public StartFragmentSubComponent create(StartFragment startFragment) {
      Objects.requireNonNull(startFragment);
      return new StartFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new StartFragmentModule(), startFragment);
    }
  }

  // Builds activity subcomponents; it carries only the app component, since the activity level has
  // no parent other than that.
  public static final class MainActivitySubComponentFactory implements MainActivitySubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivitySubComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MainActivitySubComponent create(MainActivity mainActivity) {
      Objects.requireNonNull(mainActivity);
      return new MainActivitySubComponentImpl(appComponentImpl, mainActivity);
    }
  }

  // Builds ChatsListFragment subcomponents bound to the shared parents.
  public static final class ChatsListFragmentSubComponentFactory implements ChatsListFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private ChatsListFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public ChatsListFragmentSubComponent create(ChatsListFragment chatsListFragment) {
      Objects.requireNonNull(chatsListFragment);
      return new ChatsListFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new ChatsListFragmentModule(), chatsListFragment);
    }
  }

  // Builds ChatDetailFragment subcomponents; each one also creates a FileInfoHelper per inject.
  public static final class ChatDetailFragmentSubComponentFactory implements ChatDetailFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private ChatDetailFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public ChatDetailFragmentSubComponent create(ChatDetailFragment chatDetailFragment) {
      Objects.requireNonNull(chatDetailFragment);
      return new ChatDetailFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new ChatDetailFragmentModule(), chatDetailFragment);
    }
  }

  // Builds MultimediaAttachmentFragment subcomponents bound to the shared parents.
  public static final class MultimediaAttachmentFragmentSubComponentFactory implements MultimediaAttachmentFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private MultimediaAttachmentFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public MultimediaAttachmentFragmentSubComponent create(MultimediaAttachmentFragment multimediaAttachmentFragment) {
      Objects.requireNonNull(multimediaAttachmentFragment);
      return new MultimediaAttachmentFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new MultimediaAttachmentFragmentModule(), multimediaAttachmentFragment);
    }
  }

  // Builds CallHistoryFragment subcomponents bound to the shared parents.
  public static final class CallHistoryFragmentSubComponentFactory implements CallHistoryFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private CallHistoryFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public CallHistoryFragmentSubComponent create(CallHistoryFragment callHistoryFragment) {
      Objects.requireNonNull(callHistoryFragment);
      return new CallHistoryFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new CallHistoryFragmentModule(), callHistoryFragment);
    }
  }

  // Builds MapOsmFragment subcomponents bound to the shared parents.
  public static final class MapOsmFragmentSubComponentFactory implements MapOsmFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private MapOsmFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public MapOsmFragmentSubComponent create(MapOsmFragment mapOsmFragment) {
      Objects.requireNonNull(mapOsmFragment);
      return new MapOsmFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new MapOsmFragmentModule(), mapOsmFragment);
    }
  }

  // Builds MapBaiduFragment subcomponents bound to the shared parents.
  public static final class MapBaiduFragmentSubComponentFactory implements MapBaiduFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private MapBaiduFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public MapBaiduFragmentSubComponent create(MapBaiduFragment mapBaiduFragment) {
      Objects.requireNonNull(mapBaiduFragment);
      return new MapBaiduFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new MapBaiduFragmentModule(), mapBaiduFragment);
    }
  }

  // Builds MapGoogleFragment subcomponents bound to the shared parents.
  public static final class MapGoogleFragmentSubComponentFactory implements MapGoogleFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private MapGoogleFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public MapGoogleFragmentSubComponent create(MapGoogleFragment mapGoogleFragment) {
      Objects.requireNonNull(mapGoogleFragment);
      return new MapGoogleFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new MapGoogleFragmentModule(), mapGoogleFragment);
    }
  }

  // Builds ReconnectFragment subcomponents bound to the shared parents.
  public static final class ReconnectFragmentSubComponentFactory implements ReconnectFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private ReconnectFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public ReconnectFragmentSubComponent create(ReconnectFragment reconnectFragment) {
      Objects.requireNonNull(reconnectFragment);
      return new ReconnectFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new ReconnectFragmentModule(), reconnectFragment);
    }
  }

  // Builds PttFragment subcomponents bound to the shared parents.
  public static final class PttFragmentSubComponentFactory implements PttFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private PttFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public PttFragmentSubComponent create(PttFragment pttFragment) {
      Objects.requireNonNull(pttFragment);
      return new PttFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new PttFragmentModule(), pttFragment);
    }
  }

  // Builds CrosspatchCreationContactsFragment subcomponents bound to the shared parents.
  public static final class CrosspatchCreationContactsFragmentSubComponentFactory implements CrosspatchCreationContactsFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private CrosspatchCreationContactsFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public CrosspatchCreationContactsFragmentSubComponent create(CrosspatchCreationContactsFragment crosspatchCreationContactsFragment) {
      Objects.requireNonNull(crosspatchCreationContactsFragment);
      return new CrosspatchCreationContactsFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new CrosspatchCreationContactsFragmentModule(), crosspatchCreationContactsFragment);
    }
  }

  // Builds CrosspatchCreationNameFragment subcomponents bound to the shared parents.
  public static final class CrosspatchCreationNameFragmentSubComponentFactory implements CrosspatchCreationNameFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private CrosspatchCreationNameFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public CrosspatchCreationNameFragmentSubComponent create(CrosspatchCreationNameFragment crosspatchCreationNameFragment) {
      Objects.requireNonNull(crosspatchCreationNameFragment);
      return new CrosspatchCreationNameFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new CrosspatchCreationNameFragmentModule(), crosspatchCreationNameFragment);
    }
  }

  // Builds CrosspatchFragment subcomponents bound to the shared parents.
  public static final class CrosspatchFragmentSubComponentFactory implements CrosspatchFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private CrosspatchFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public CrosspatchFragmentSubComponent create(CrosspatchFragment crosspatchFragment) {
      Objects.requireNonNull(crosspatchFragment);
      return new CrosspatchFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new CrosspatchFragmentModule(), crosspatchFragment);
    }
  }

  // Builds DynamicGroupCreationContactsFragment subcomponents bound to the shared parents.
  public static final class DynamicGroupCreationContactsFragmentSubComponentFactory implements DynamicGroupCreationContactsFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private DynamicGroupCreationContactsFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public DynamicGroupCreationContactsFragmentSubComponent create(DynamicGroupCreationContactsFragment dynamicGroupCreationContactsFragment) {
      Objects.requireNonNull(dynamicGroupCreationContactsFragment);
      return new DynamicGroupCreationContactsFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new DynamicGroupCreationContactsFragmentModule(), dynamicGroupCreationContactsFragment);
    }
  }

  // Builds DynamicGroupCreationNameFragment subcomponents bound to the shared parents.
  public static final class DynamicGroupCreationNameFragmentSubComponentFactory implements DynamicGroupCreationNameFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private DynamicGroupCreationNameFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public DynamicGroupCreationNameFragmentSubComponent create(DynamicGroupCreationNameFragment dynamicGroupCreationNameFragment) {
      Objects.requireNonNull(dynamicGroupCreationNameFragment);
      return new DynamicGroupCreationNameFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new DynamicGroupCreationNameFragmentModule(), dynamicGroupCreationNameFragment);
    }
  }

  // Builds DynamicGroupFragment subcomponents bound to the shared parents.
  public static final class DynamicGroupFragmentSubComponentFactory implements DynamicGroupFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private DynamicGroupFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public DynamicGroupFragmentSubComponent create(DynamicGroupFragment dynamicGroupFragment) {
      Objects.requireNonNull(dynamicGroupFragment);
      return new DynamicGroupFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new DynamicGroupFragmentModule(), dynamicGroupFragment);
    }
  }

  // Builds RadioSetFragment subcomponents bound to the shared parents.
  public static final class RadioSetFragmentSubComponentFactory implements RadioSetFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private RadioSetFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public RadioSetFragmentSubComponent create(RadioSetFragment radioSetFragment) {
      Objects.requireNonNull(radioSetFragment);
      return new RadioSetFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new RadioSetFragmentModule(), radioSetFragment);
    }
  }
}
