package com.talderen.smartptt.poc.di.appscope;

import androidx.lifecycle.ViewModelProvider;
import com.talderen.smartptt.poc.screen.about.AboutFragment;
import com.talderen.smartptt.poc.screen.about.AboutFragmentModule;
import com.talderen.smartptt.poc.screen.about.AboutFragmentSubComponent;
import com.talderen.smartptt.poc.screen.downloads.DownloadsFragment;
import com.talderen.smartptt.poc.screen.downloads.DownloadsFragmentModule;
import com.talderen.smartptt.poc.screen.downloads.DownloadsFragmentSubComponent;
import com.talderen.smartptt.poc.screen.home.HomeFragment;
import com.talderen.smartptt.poc.screen.home.HomeFragmentModule;
import com.talderen.smartptt.poc.screen.home.HomeFragmentModule_ProvideHomeViewModelFactory;
import com.talderen.smartptt.poc.screen.home.HomeFragmentModule_ProvideHomeViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.home.HomeFragmentSubComponent;
import com.talderen.smartptt.poc.screen.home.HomeFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.home.HomeViewModel;
import com.talderen.smartptt.poc.screen.info.InfoFragment;
import com.talderen.smartptt.poc.screen.info.InfoFragmentModule;
import com.talderen.smartptt.poc.screen.info.InfoFragmentSubComponent;
import com.talderen.smartptt.poc.screen.personalitylist.PersonalityListFragment;
import com.talderen.smartptt.poc.screen.personalitylist.PersonalityListFragmentModule;
import com.talderen.smartptt.poc.screen.personalitylist.PersonalityListFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.SettingsFragment;
import com.talderen.smartptt.poc.screen.settings.SettingsFragmentModule;
import com.talderen.smartptt.poc.screen.settings.SettingsFragmentModule_ProvideSettingsViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.SettingsFragmentModule_ProvideSettingsViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.SettingsFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.SettingsFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.SettingsViewModel;
import com.talderen.smartptt.poc.screen.settings.settingsapplication.SettingsApplicationFragment;
import com.talderen.smartptt.poc.screen.settings.settingsapplication.SettingsApplicationFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingsapplication.SettingsApplicationFragmentModule_ProvideSettingsApplicationViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.settingsapplication.SettingsApplicationFragmentModule_ProvideSettingsApplicationViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.settingsapplication.SettingsApplicationFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingsapplication.SettingsApplicationFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.settingsapplication.SettingsApplicationViewModel;
import com.talderen.smartptt.poc.screen.settings.settingsemergency.SettingsEmergencyFragment;
import com.talderen.smartptt.poc.screen.settings.settingsemergency.SettingsEmergencyFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingsemergency.SettingsEmergencyFragmentModule_ProvideSettingsEmergencyViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.settingsemergency.SettingsEmergencyFragmentModule_ProvideSettingsEmergencyViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.settingsemergency.SettingsEmergencyFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingsemergency.SettingsEmergencyFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.settingsemergency.SettingsEmergencyViewModel;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragment;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareViewModel;
import com.talderen.smartptt.poc.screen.start.StartFragment;
import com.talderen.smartptt.poc.screen.start.StartFragmentModule;
import com.talderen.smartptt.poc.screen.start.StartFragmentModule_ProvideStartViewModelFactory;
import com.talderen.smartptt.poc.screen.start.StartFragmentModule_ProvideStartViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.start.StartFragmentSubComponent;
import com.talderen.smartptt.poc.screen.start.StartFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.start.StartViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

/*
 * Dagger component implementation: fragment sub-components of the main activity
 * and the factories that create them.
 */
public final class DaggerAppComponent {
  /**
   * This sub-component injects SettingsHardwareFragment's ViewModel. Its ViewModel provider is set
   * in initialize before any inject call can read it.
   */
  public static final class SettingsHardwareFragmentSubComponentImpl implements SettingsHardwareFragmentSubComponent {
    private Provider<SettingsHardwareViewModel> provideSettingsHardwareViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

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

    private SettingsHardwareFragment injectSettingsHardwareFragment(
        SettingsHardwareFragment instance) {
      // The ViewModel is pulled from the provider at injection time and written into the
      // fragment's field.
      SettingsHardwareFragment_MembersInjector.injectSettingsHardwareViewModel(instance, provideSettingsHardwareViewModelProvider.get());
      return instance;
    }
  }

  /**
   * This sub-component is scoped to one SettingsEmergencyFragment. It wires a
   * ViewModelProvider.Factory built from app-level repositories into that fragment's ViewModel.
   */
  public static final class SettingsEmergencyFragmentSubComponentImpl implements SettingsEmergencyFragmentSubComponent {
    private Provider<ViewModelProvider.Factory> provideSettingsEmergencyViewModelFactoryProvider;

    private Provider<SettingsEmergencyViewModel> provideSettingsEmergencyViewModelProvider;

    private final SettingsEmergencyFragmentSubComponentImpl settingsEmergencyFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<SettingsEmergencyFragment> settingsEmergencyFragmentProvider;

    private SettingsEmergencyFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        SettingsEmergencyFragmentModule settingsEmergencyFragmentModuleParam,
        SettingsEmergencyFragment settingsEmergencyFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      // Both app-level and activity-level references are assigned first, because initialize reads
      // appComponentImpl's repository providers.
      initialize(settingsEmergencyFragmentModuleParam, settingsEmergencyFragmentParam);
    }

    @Override
    public void inject(SettingsEmergencyFragment settingsEmergencyFragment) {
      injectSettingsEmergencyFragment(settingsEmergencyFragment);
    }

    private void initialize(final SettingsEmergencyFragmentModule settingsEmergencyFragmentModuleParam,
        final SettingsEmergencyFragment settingsEmergencyFragmentParam) {
      // The fragment passed to the factory is wrapped as a constant provider, so the ViewModel
      // provider can reach the fragment it serves.
      this.settingsEmergencyFragmentProvider = InstanceFactory.create(settingsEmergencyFragmentParam);
      // The factory provider is wrapped in DoubleCheck, so this sub-component builds only one
      // ViewModelProvider.Factory, however many times the ViewModel provider asks for it. It is
      // assigned before the ViewModel provider on the next line because that provider captures the
      // field's value when it is created.
      this.provideSettingsEmergencyViewModelFactoryProvider = DoubleCheck.provider(SettingsEmergencyFragmentModule_ProvideSettingsEmergencyViewModelFactoryFactory.create(settingsEmergencyFragmentModuleParam, appComponentImpl.profileRepositoryProvider));
      // The fragment provider and the factory provider must both be set before this line, since
      // their current values are passed into the ViewModel provider. Swapping the order would hand
      // it a null provider. DoubleCheck keeps one SettingsEmergencyViewModel per sub-component, so
      // calling inject repeatedly reuses the same instance.
      this.provideSettingsEmergencyViewModelProvider = DoubleCheck.provider(SettingsEmergencyFragmentModule_ProvideSettingsEmergencyViewModelFactory.create(settingsEmergencyFragmentModuleParam, settingsEmergencyFragmentProvider, provideSettingsEmergencyViewModelFactoryProvider));
    }

    private SettingsEmergencyFragment injectSettingsEmergencyFragment(
        SettingsEmergencyFragment instance) {
      // get on the memoized provider creates the ViewModel on first inject and returns the cached
      // one afterwards.
      SettingsEmergencyFragment_MembersInjector.injectSettingsEmergencyViewModel(instance, provideSettingsEmergencyViewModelProvider.get());
      return instance;
    }
  }

  /**
   * This sub-component is scoped to one SettingsApplicationFragment. Its providers are built once
   * in the constructor and reused on every inject.
   */
  public static final class SettingsApplicationFragmentSubComponentImpl implements SettingsApplicationFragmentSubComponent {
    private Provider<ViewModelProvider.Factory> provideSettingsApplicationViewModelFactoryProvider;

    private Provider<SettingsApplicationViewModel> provideSettingsApplicationViewModelProvider;

    private final SettingsApplicationFragmentSubComponentImpl settingsApplicationFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<SettingsApplicationFragment> settingsApplicationFragmentProvider;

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

    private void initialize(final SettingsApplicationFragmentModule settingsApplicationFragmentModuleParam,
        final SettingsApplicationFragment settingsApplicationFragmentParam) {
      this.settingsApplicationFragmentProvider = InstanceFactory.create(settingsApplicationFragmentParam);
      // This is the same pattern as the emergency screen, with one difference: the factory here
      // depends on both the profile and the emergency repository providers from the app component.
      this.provideSettingsApplicationViewModelFactoryProvider = DoubleCheck.provider(SettingsApplicationFragmentModule_ProvideSettingsApplicationViewModelFactoryFactory.create(settingsApplicationFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
      // This line relies on the two providers assigned just above, so it has to stay last in
      // initialize. DoubleCheck makes the ViewModel a single instance for this sub-component.
      this.provideSettingsApplicationViewModelProvider = DoubleCheck.provider(SettingsApplicationFragmentModule_ProvideSettingsApplicationViewModelFactory.create(settingsApplicationFragmentModuleParam, settingsApplicationFragmentProvider, provideSettingsApplicationViewModelFactoryProvider));
    }

    private SettingsApplicationFragment injectSettingsApplicationFragment(
        SettingsApplicationFragment instance) {
      // get creates the ViewModel on first call through the module's factory and returns the
      // cached instance afterwards.
      SettingsApplicationFragment_MembersInjector.injectSettingsApplicationViewModel(instance, provideSettingsApplicationViewModelProvider.get());
      return instance;
    }
  }

  /**
   * This sub-component is scoped to one SettingsFragment. It owns one memoized factory and one
   * memoized ViewModel.
   */
  public static final class SettingsFragmentSubComponentImpl implements SettingsFragmentSubComponent {
    private Provider<ViewModelProvider.Factory> provideSettingsViewModelFactoryProvider;

    private Provider<SettingsViewModel> provideSettingsViewModelProvider;

    private final SettingsFragmentSubComponentImpl settingsFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<SettingsFragment> settingsFragmentProvider;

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

    private void initialize(final SettingsFragmentModule settingsFragmentModuleParam,
        final SettingsFragment settingsFragmentParam) {
      this.settingsFragmentProvider = InstanceFactory.create(settingsFragmentParam);
      // The factory takes the profile and emergency repository providers. Only the providers are
      // passed, not their values, so the repositories are resolved lazily the first time the
      // factory is needed.
      this.provideSettingsViewModelFactoryProvider = DoubleCheck.provider(SettingsFragmentModule_ProvideSettingsViewModelFactoryFactory.create(settingsFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
      // This line must follow the fragment and factory providers it takes as arguments. It
      // memoizes one SettingsViewModel per sub-component.
      this.provideSettingsViewModelProvider = DoubleCheck.provider(SettingsFragmentModule_ProvideSettingsViewModelFactory.create(settingsFragmentModuleParam, settingsFragmentProvider, provideSettingsViewModelFactoryProvider));
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // The fragment's ViewModel field is filled from the memoized provider.
      SettingsFragment_MembersInjector.injectSettingsViewModel(instance, provideSettingsViewModelProvider.get());
      return instance;
    }
  }

  /**
   * This sub-component is scoped to one HomeFragment. It combines many app-level providers into
   * the home ViewModel factory.
   */
  public static final class HomeFragmentSubComponentImpl implements HomeFragmentSubComponent {
    private Provider<HomeFragment> homeFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideHomeViewModelFactoryProvider;

    private Provider<HomeViewModel> provideHomeViewModelProvider;

    private final HomeFragmentSubComponentImpl homeFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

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

    private void initialize(final HomeFragmentModule homeFragmentModuleParam,
        final HomeFragment homeFragmentParam) {
      this.homeFragmentProvider = InstanceFactory.create(homeFragmentParam);
      // The home screen factory draws on the largest set of app-level dependencies: repositories,
      // managers and the connection instance. They are all passed as providers, so nothing is
      // resolved until the factory is first requested. Adding a dependency here means extending
      // the module's factory method signature in the same order.
      this.provideHomeViewModelFactoryProvider = DoubleCheck.provider(HomeFragmentModule_ProvideHomeViewModelFactoryFactory.create(homeFragmentModuleParam, appComponentImpl.serverObjectRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.textRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.personalityRepositoryProvider, appComponentImpl.callRepositoryProvider, appComponentImpl.connectionManagerProvider, appComponentImpl.callsManagerProvider, appComponentImpl.connectionInstanceProvider));
      // This line must run after homeFragmentProvider and provideHomeViewModelFactoryProvider are
      // set. Otherwise it would capture null providers.
      this.provideHomeViewModelProvider = DoubleCheck.provider(HomeFragmentModule_ProvideHomeViewModelFactory.create(homeFragmentModuleParam, homeFragmentProvider, provideHomeViewModelFactoryProvider));
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // The fragment's ViewModel field is filled from the memoized provider. The first call
      // triggers creation of the whole factory chain.
      HomeFragment_MembersInjector.injectHomeViewModel(instance, provideHomeViewModelProvider.get());
      return instance;
    }
  }

  /**
   * This sub-component is scoped to one StartFragment. It injects both a ViewModel and the profile
   * repository.
   */
  public static final class StartFragmentSubComponentImpl implements StartFragmentSubComponent {
    private Provider<ViewModelProvider.Factory> provideStartViewModelFactoryProvider;

    private Provider<StartViewModel> provideStartViewModelProvider;

    private final StartFragmentSubComponentImpl startFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<StartFragment> startFragmentProvider;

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

    private void initialize(final StartFragmentModule startFragmentModuleParam,
        final StartFragment startFragmentParam) {
      this.startFragmentProvider = InstanceFactory.create(startFragmentParam);
      // The start screen factory depends on the profile, servers, client event log and connection
      // manager providers.
      this.provideStartViewModelFactoryProvider = DoubleCheck.provider(StartFragmentModule_ProvideStartViewModelFactoryFactory.create(startFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.serversRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.connectionManagerProvider));
      // This line is ordered after the fragment and factory providers it captures. DoubleCheck
      // gives one StartViewModel per sub-component.
      this.provideStartViewModelProvider = DoubleCheck.provider(StartFragmentModule_ProvideStartViewModelFactory.create(startFragmentModuleParam, startFragmentProvider, provideStartViewModelFactoryProvider));
    }

    private StartFragment injectStartFragment(StartFragment instance) {
      // The ViewModel is injected before the repository. Both are plain field writes, so the order
      // is only observable if the member injector methods have side effects.
      StartFragment_MembersInjector.injectStartViewModel(instance, provideStartViewModelProvider.get());
      // Besides its ViewModel, StartFragment also receives the profile repository directly from
      // the app-level provider. Whether it gets the same object the ViewModel factory uses depends
      // on how that provider is scoped in the app component.
      StartFragment_MembersInjector.injectProfileRepository(instance, appComponentImpl.profileRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * This factory turns an InfoFragment into its sub-component, carrying the app and activity
   * components it was built with.
   */
  public static final class InfoFragmentSubComponentFactory implements InfoFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    @Override
    public InfoFragmentSubComponent create(InfoFragment infoFragment) {
      // A null fragment is rejected here, before any sub-component is built, so the failure points
      // at the caller rather than surfacing later inside provider setup.
      Objects.requireNonNull(infoFragment);
      // Each call builds a fresh module and sub-component, so nothing is shared between two
      // InfoFragment instances except the app and activity components.
      return new InfoFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new InfoFragmentModule(), infoFragment);
    }

    private InfoFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }
  }

  public static final class PersonalityListFragmentSubComponentFactory implements PersonalityListFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    @Override
    public PersonalityListFragmentSubComponent create(PersonalityListFragment personalityListFragment) {
      // Null fragments fail fast here with NullPointerException.
      Objects.requireNonNull(personalityListFragment);
      // A new sub-component is created per fragment instance and bound to the shared app and
      // activity components.
      return new PersonalityListFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new PersonalityListFragmentModule(), personalityListFragment);
    }

    private PersonalityListFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }
  }

  public static final class AboutFragmentSubComponentFactory implements AboutFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    @Override
    public AboutFragmentSubComponent create(AboutFragment aboutFragment) {
      // Null fragments fail fast here with NullPointerException.
      Objects.requireNonNull(aboutFragment);
      // A new AboutFragmentModule and sub-component are created on every call.
      return new AboutFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new AboutFragmentModule(), aboutFragment);
    }

    private AboutFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }
  }

  public static final class DownloadsFragmentSubComponentFactory implements DownloadsFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    @Override
    public DownloadsFragmentSubComponent create(DownloadsFragment downloadsFragment) {
      // Null fragments fail fast here with NullPointerException.
      Objects.requireNonNull(downloadsFragment);
      // Each fragment gets its own sub-component and module, while sharing the parent app and
      // activity components.
      return new DownloadsFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new DownloadsFragmentModule(), downloadsFragment);
    }
  }

}
