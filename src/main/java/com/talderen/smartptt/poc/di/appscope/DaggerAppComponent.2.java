package com.talderen.smartptt.poc.di.appscope;

import androidx.lifecycle.ViewModelProvider;

import com.talderen.smartptt.poc.MainActivity;
import com.talderen.smartptt.poc.MainActivity_MembersInjector;
import com.talderen.smartptt.poc.di.activityscope.MainActivitySubComponent;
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

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DaggerAppComponent {
  /**
   * Activity-scope subcomponent. It holds no bindings of its own and delegates all dependencies to
   * appComponentImpl; each method returns a factory for one fragment's subcomponent, wired to both
   * this instance and the app component.
   */
  public static final class MainActivitySubComponentImpl implements MainActivitySubComponent {
    /**
     * Self-reference handed to every child factory so fragment subcomponents can reach
     * activity-scope state.
     */
    private final MainActivitySubComponentImpl mainActivitySubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The activity passed in is not stored, so nothing inside this subcomponent can be bound to
     * that specific MainActivity.
     */
    private MainActivitySubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivity mainActivity) {
      this.appComponentImpl = appComponentImpl;


    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Each get() on the app-level providers is resolved at injection time, so a dependency that
      // fails to construct surfaces here, while MainActivity is being injected. Fields are set in
      // this fixed order; a failure in a later call leaves the earlier fields already set.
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
      // Each call builds a new factory object; no factory is cached, so callers that compare
      // factories by identity get a different one each time. The same holds for every factory
      // method below.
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

  /**
   * Declares fragment, ViewModel-factory and ViewModel providers but has no constructor,
   * initializer or inject method, so these fields are never assigned in this class.
   */
  public static final class AboutFragmentSubComponentImpl implements AboutFragmentSubComponent {
    private final AboutFragmentSubComponentImpl aboutFragmentSubComponentImpl = this;

    private Provider<AboutFragment> aboutFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideAboutViewModelFactoryProvider;

    private Provider<AboutViewModel> provideAboutFragmentViewModelProvider;
  }

  /**
   * Fragment-scope subcomponent for InfoFragment. Providers are built once in initialize(), and
   * inject() only reads from them.
   */
  public static final class InfoFragmentSubComponentImpl implements InfoFragmentSubComponent {
    private final InfoFragmentSubComponentImpl infoFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<InfoFragment> infoFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideInfoViewModelFactoryProvider;

    private Provider<InfoViewModel> provideInfoFragmentViewModelProvider;

    private InfoFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        InfoFragmentModule infoFragmentModule, InfoFragment infoFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      // Runs in the constructor so that every provider is non-null before any inject() call.
      initialize(infoFragmentModule, infoFragmentParam);

    }

    private void initialize(final InfoFragmentModule infoFragmentModule,
        final InfoFragment infoFragmentParam) {
      // InstanceFactory holds the fragment passed to the factory, not the one later passed to
      // inject(). If the two differ, the ViewModel is built against the factory-time fragment.
      this.infoFragmentProvider = InstanceFactory.create(infoFragmentParam);
      // Wrapping in DoubleCheck.provider caches the ViewModelProvider.Factory, so every get()
      // within this subcomponent returns the first instance built. It reads the repository and
      // connection manager from the app-level providers on that first get() only, so later changes
      // to those providers do not reach an already built factory.
      this.provideInfoViewModelFactoryProvider = DoubleCheck.provider(InfoFragmentModule_ProvideInfoViewModelFactoryFactory.create(infoFragmentModule, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.connectionManagerProvider));
      // Must be assigned after infoFragmentProvider and provideInfoViewModelFactoryProvider,
      // because create() captures those fields as they are now; a null here would only fail later,
      // at get(). DoubleCheck makes one InfoViewModel per subcomponent, so a second inject() on
      // another fragment through the same subcomponent would get the same ViewModel.
      this.provideInfoFragmentViewModelProvider = DoubleCheck.provider(InfoFragmentModule_ProvideInfoFragmentViewModelFactory.create(infoFragmentModule, infoFragmentProvider, provideInfoViewModelFactoryProvider));

    }

    private InfoFragment injectInfoFragment(InfoFragment instance) {
      // The first call builds the ViewModel and its factory; later calls on this subcomponent
      // reuse the cached ones.
      InfoFragment_MembersInjector.injectInfoViewModel(instance, provideInfoFragmentViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(InfoFragment infoFragment) {
      injectInfoFragment(infoFragment);
    }
  }

  /**
   * Fragment-scope subcomponent for PersonalityListFragment, built the same way as the info one:
   * providers are created once in the constructor and then shared by inject().
   */
  public static final class PersonalityListFragmentSubComponentImpl implements PersonalityListFragmentSubComponent {
    private final PersonalityListFragmentSubComponentImpl personalityListFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<PersonalityListFragment> personalityListFragmentProvider;

    private Provider<ViewModelProvider.Factory> providePersonalityViewModelFactoryProvider;

    private Provider<PersonalityListViewModel> providePersonalityViewModelProvider;

    private PersonalityListFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        PersonalityListFragmentModule personalityListFragmentModule,
        PersonalityListFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      // Must run in the constructor; inject() assumes providePersonalityViewModelProvider is
      // already set.
      initialize(personalityListFragmentModule, fragmentParam);

    }

    private void initialize(final PersonalityListFragmentModule personalityListFragmentModule,
        final PersonalityListFragment fragmentParam) {
      // Binds the fragment given when the subcomponent was created; inject() does not rebind it.
      this.personalityListFragmentProvider = InstanceFactory.create(fragmentParam);
      // Cached once per subcomponent; the personality, emergency and profile repository providers
      // are passed as providers, not instances, so they are resolved when the factory is first
      // built, not here.
      this.providePersonalityViewModelFactoryProvider = DoubleCheck.provider(PersonalityListFragmentModule_ProvidePersonalityViewModelFactoryFactory.create(personalityListFragmentModule, appComponentImpl.personalityRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.profileRepositoryProvider));
      // Depends on the two fields assigned just above; reordering these lines would hand a null
      // provider to create(). DoubleCheck keeps one PersonalityListViewModel for the lifetime of
      // this subcomponent, whatever number of times inject() runs.
      this.providePersonalityViewModelProvider = DoubleCheck.provider(PersonalityListFragmentModule_ProvidePersonalityViewModelFactory.create(personalityListFragmentModule, personalityListFragmentProvider, providePersonalityViewModelFactoryProvider));

    }

    private PersonalityListFragment injectPersonalityListFragment(PersonalityListFragment instance) {
      // Reads the same cached ViewModel on every call, so repeated injection does not create a new
      // one.
      PersonalityListFragment_MembersInjector.injectPersonalityListViewModel(instance, providePersonalityViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(PersonalityListFragment personalityListFragment) {
      injectPersonalityListFragment(personalityListFragment);
    }
  }
}
