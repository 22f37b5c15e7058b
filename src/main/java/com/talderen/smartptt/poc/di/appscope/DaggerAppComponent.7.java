package com.talderen.smartptt.poc.di.appscope;

import androidx.lifecycle.ViewModelProvider;
import com.talderen.smartptt.poc.screen.settings.configexport.ConfigExportFragment;
import com.talderen.smartptt.poc.screen.settings.configexport.ConfigExportFragmentModule;
import com.talderen.smartptt.poc.screen.settings.configexport.ConfigExportFragmentModule_ProvideConfigExportViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.configexport.ConfigExportFragmentModule_ProvideConfigExportViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.configexport.ConfigExportFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.configexport.ConfigExportFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.configexport.ConfigExportViewModel;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragment;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragmentModule_ProvideSettingsHardwareViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragmentModule_ProvideSettingsHardwareViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareViewModel;
import com.talderen.smartptt.poc.screen.settings.settingslocation.SettingsLocationFragment;
import com.talderen.smartptt.poc.screen.settings.settingslocation.SettingsLocationFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingslocation.SettingsLocationFragmentModule_ProvideSettingsLocationViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.settingslocation.SettingsLocationFragmentModule_ProvideSettingsLocationViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.settingslocation.SettingsLocationFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingslocation.SettingsLocationFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.settingslocation.SettingsLocationViewModel;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundFragment;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundFragmentModule_ProvideSettingsSoundViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundFragmentModule_ProvideSettingsSoundViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundViewModel;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.SettingsVisualFragment;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.SettingsVisualFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.SettingsVisualFragmentModule_ProvideSettingsVisualViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.SettingsVisualFragmentModule_ProvideSettingsVisualViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.SettingsVisualFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.SettingsVisualFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.SettingsVisualViewModel;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragment;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationViewModel;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts.SettingsVisualFilterContactsFragment;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts.SettingsVisualFilterContactsFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts.SettingsVisualFilterContactsFragmentModule_ProvideSettingsVisualFilterContactsViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts.SettingsVisualFilterContactsFragmentModule_ProvideSettingsVisualFilterContactsViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts.SettingsVisualFilterContactsFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts.SettingsVisualFilterContactsFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts.SettingsVisualFilterContactsViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Holds the per-fragment subcomponents of the app graph; each nested class wires one settings
 * fragment to its view model through providers from the app-wide component.
 */
public final class DaggerAppComponent {
  /**
   * Subcomponent that supplies a SettingsCallStatusIndicationFragment with its view model.
   */
  public static final class SettingsCallStatusIndicationFragmentSubComponentImpl implements SettingsCallStatusIndicationFragmentSubComponent {
    /**
     * Assigned by initialize and read on every inject; inject fails with a NullPointerException if
     * initialize has not set it.
     */
    private Provider<SettingsCallStatusIndicationViewModel> provideSettingsCallStatusIndicationViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private SettingsCallStatusIndicationFragmentSubComponentImpl(final AppComponentImpl appComponentImpl,
        final MainActivitySubComponentImpl mainActivitySubComponentImpl,
        final SettingsCallStatusIndicationFragmentModule settingsCallStatusIndicationFragmentModuleParam,
        final SettingsCallStatusIndicationFragment settingsCallStatusIndicationFragmentParam) {
      // Both parent references must be set before initialize runs, because initialize may read
      // providers from the parent components.
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      this.initialize(settingsCallStatusIndicationFragmentModuleParam, settingsCallStatusIndicationFragmentParam);
    }

    /**
     * Sets the view model field on the given fragment and returns the same instance, so the caller
     * can chain on it.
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

  /**
   * Subcomponent that supplies a SettingsVisualFragment with its view model; one instance serves
   * one fragment instance.
   */
  public static final class SettingsVisualFragmentSubComponentImpl implements SettingsVisualFragmentSubComponent {
    private Provider<SettingsVisualFragment> settingsVisualFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideSettingsVisualViewModelFactoryProvider;

    private Provider<SettingsVisualViewModel> provideSettingsVisualViewModelProvider;

    /**
     * Self-reference kept alongside the parent references; nothing shown reads it.
     */
    private final SettingsVisualFragmentSubComponentImpl settingsVisualFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private SettingsVisualFragmentSubComponentImpl(final AppComponentImpl appComponentImpl,
        final MainActivitySubComponentImpl mainActivitySubComponentImpl,
        final SettingsVisualFragmentModule settingsVisualFragmentModuleParam,
        final SettingsVisualFragment settingsVisualFragmentParam) {
      // appComponentImpl must be assigned before initialize, since initialize reads
      // profileRepositoryProvider and emergencyRepositoryProvider from it; calling initialize
      // first would pass null providers.
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      this.initialize(settingsVisualFragmentModuleParam, settingsVisualFragmentParam);
    }

    /**
     * Order of the three assignments matters: the view model provider is built from the fragment
     * provider and the factory provider, and takes their current values. If it were built first it
     * would be handed null providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SettingsVisualFragmentModule settingsVisualFragmentModuleParam,
        final SettingsVisualFragment settingsVisualFragmentParam) {
      // InstanceFactory wraps the fragment passed in and always returns that same object; Dagger's
      // InstanceFactory rejects a null instance, so a null fragment fails here rather than at
      // injection time.
      this.settingsVisualFragmentProvider = InstanceFactory.<SettingsVisualFragment>create(settingsVisualFragmentParam);
      // DoubleCheck memoizes, so within this subcomponent the ViewModelProvider.Factory is created
      // at most once, even when get is called from several threads.
      this.provideSettingsVisualViewModelFactoryProvider = DoubleCheck.provider(SettingsVisualFragmentModule_ProvideSettingsVisualViewModelFactoryFactory.create(settingsVisualFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
      // Also memoized: repeated get calls on this subcomponent return the same view model, so
      // injecting twice hands the fragment the same object, not a new one.
      this.provideSettingsVisualViewModelProvider = DoubleCheck.provider(SettingsVisualFragmentModule_ProvideSettingsVisualViewModelFactory.create(settingsVisualFragmentModuleParam, settingsVisualFragmentProvider, provideSettingsVisualViewModelFactoryProvider));
    }

    private SettingsVisualFragment injectSettingsVisualFragment(
        final SettingsVisualFragment instance) {
      // The first call to get here is what actually creates the factory and the view model;
      // nothing is built until a fragment is injected.
      SettingsVisualFragment_MembersInjector.injectSettingsVisualViewModel(instance, provideSettingsVisualViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(final SettingsVisualFragment settingsVisualFragment) {
      injectSettingsVisualFragment(settingsVisualFragment);
    }
  }

  /**
   * Subcomponent that supplies a ConfigExportFragment with its view model; it draws on more
   * app-wide dependencies than the other settings screens.
   */
  public static final class ConfigExportFragmentSubComponentImpl implements ConfigExportFragmentSubComponent {
    private Provider<ConfigExportFragment> configExportFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideConfigExportViewModelFactoryProvider;

    private Provider<ConfigExportViewModel> provideConfigExportViewModelProvider;

    private final ConfigExportFragmentSubComponentImpl configExportFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private ConfigExportFragmentSubComponentImpl(final AppComponentImpl appComponentImpl,
        final MainActivitySubComponentImpl mainActivitySubComponentImpl,
        final ConfigExportFragmentModule configExportFragmentModuleParam,
        final ConfigExportFragment configExportFragmentParam) {
      // appComponentImpl must be set before initialize, which reads five of its providers.
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      this.initialize(configExportFragmentModuleParam, configExportFragmentParam);
    }

    /**
     * The fragment provider and the factory provider must be assigned before the view model
     * provider that captures them; reordering these lines passes null into the view model factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ConfigExportFragmentModule configExportFragmentModuleParam,
        final ConfigExportFragment configExportFragmentParam) {
      this.configExportFragmentProvider = InstanceFactory.<ConfigExportFragment>create(configExportFragmentParam);
      // Memoized per subcomponent, so the profile, text, contacts, emergency and attachments
      // dependencies are resolved once for this fragment's factory.
      this.provideConfigExportViewModelFactoryProvider = DoubleCheck.provider(ConfigExportFragmentModule_ProvideConfigExportViewModelFactoryFactory.create(configExportFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.textRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.attachmentsManagerProvider));
      // One view model per subcomponent instance: a new fragment needs a new subcomponent to get a
      // fresh view model.
      this.provideConfigExportViewModelProvider = DoubleCheck.provider(ConfigExportFragmentModule_ProvideConfigExportViewModelFactory.create(configExportFragmentModuleParam, configExportFragmentProvider, provideConfigExportViewModelFactoryProvider));
    }

    private ConfigExportFragment injectConfigExportFragment(
        final ConfigExportFragment instance) {
      // get triggers creation of the whole chain on first use; later injections reuse the cached
      // view model.
      ConfigExportFragment_MembersInjector.injectConfigExportViewModel(instance, provideConfigExportViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(final ConfigExportFragment configExportFragment) {
      injectConfigExportFragment(configExportFragment);
    }
  }

  /**
   * Subcomponent that supplies a SettingsSoundFragment with its view model.
   */
  public static final class SettingsSoundFragmentSubComponentImpl implements SettingsSoundFragmentSubComponent {
    private Provider<SettingsSoundFragment> settingSoundFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideSettingsSoundViewModelFactoryProvider;

    private Provider<SettingsSoundViewModel> provideSettingsSoundViewModelProvider;

    private final SettingsSoundFragmentSubComponentImpl settingsSoundFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private SettingsSoundFragmentSubComponentImpl(final AppComponentImpl appComponentImpl,
        final MainActivitySubComponentImpl mainActivitySubComponentImpl,
        final SettingsSoundFragmentModule settingsSoundFragmentModuleParam,
        final SettingsSoundFragment settingSoundFragmentParam) {
      // Parent references first: initialize reads profileRepositoryProvider and
      // emergencyRepositoryProvider from appComponentImpl.
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      this.initialize(settingsSoundFragmentModuleParam, settingSoundFragmentParam);
    }

    /**
     * The view model provider depends on the two providers assigned above it and must stay last.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SettingsSoundFragmentModule settingsSoundFragmentModuleParam,
        final SettingsSoundFragment settingSoundFragmentParam) {
      this.settingSoundFragmentProvider = InstanceFactory.<SettingsSoundFragment>create(settingSoundFragmentParam);
      this.provideSettingsSoundViewModelFactoryProvider = DoubleCheck.provider(SettingsSoundFragmentModule_ProvideSettingsSoundViewModelFactoryFactory.create(settingsSoundFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
      // DoubleCheck caches the result, so all injections through this subcomponent share one view
      // model.
      this.provideSettingsSoundViewModelProvider = DoubleCheck.provider(SettingsSoundFragmentModule_ProvideSettingsSoundViewModelFactory.create(settingsSoundFragmentModuleParam, settingSoundFragmentProvider, provideSettingsSoundViewModelFactoryProvider));
    }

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

  /**
   * Subcomponent that supplies a SettingsLocationFragment with its view model.
   */
  public static final class SettingsLocationFragmentSubComponentImpl implements SettingsLocationFragmentSubComponent {
    private Provider<SettingsLocationFragment> settingsLocationFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideSettingsLocationViewModelFactoryProvider;

    private Provider<SettingsLocationViewModel> provideSettingsLocationViewModelProvider;

    private final SettingsLocationFragmentSubComponentImpl settingsLocationFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private SettingsLocationFragmentSubComponentImpl(final AppComponentImpl appComponentImpl,
        final MainActivitySubComponentImpl mainActivitySubComponentImpl,
        final SettingsLocationFragmentModule settingsLocationFragmentModuleParam,
        final SettingsLocationFragment settingsLocationFragmentParam) {
      // appComponentImpl must be non-null and assigned before initialize reads its repository
      // providers.
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      this.initialize(settingsLocationFragmentModuleParam, settingsLocationFragmentParam);
    }

    /**
     * Keep this order: the fragment and factory providers are inputs to the view model provider
     * and must exist when it is created.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final SettingsLocationFragmentModule settingsLocationFragmentModuleParam,
        final SettingsLocationFragment settingsLocationFragmentParam) {
      this.settingsLocationFragmentProvider = InstanceFactory.<SettingsLocationFragment>create(settingsLocationFragmentParam);
      this.provideSettingsLocationViewModelFactoryProvider = DoubleCheck.provider(SettingsLocationFragmentModule_ProvideSettingsLocationViewModelFactoryFactory.create(settingsLocationFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
      // Cached per subcomponent; the view model is created once on the first get and reused
      // afterwards.
      this.provideSettingsLocationViewModelProvider = DoubleCheck.provider(SettingsLocationFragmentModule_ProvideSettingsLocationViewModelFactory.create(settingsLocationFragmentModuleParam, settingsLocationFragmentProvider, provideSettingsLocationViewModelFactoryProvider));
    }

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

  /**
   * Subcomponent that supplies a SettingsVisualFilterContactsFragment with its view model; its
   * fragment provider field is named settingsVisualFragmentProvider but holds the filter-contacts
   * fragment.
   */
  public static final class SettingsVisualFilterContactsFragmentSubComponentImpl implements SettingsVisualFilterContactsFragmentSubComponent {
    private Provider<SettingsVisualFilterContactsFragment> settingsVisualFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideSettingsVisualFilterContactsViewModelFactoryProvider;

    private Provider<SettingsVisualFilterContactsViewModel> provideSettingsVisualFilterContactsViewModelProvider;

    private final SettingsVisualFilterContactsFragmentSubComponentImpl settingsVisualFilterContactsFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private SettingsVisualFilterContactsFragmentSubComponentImpl(final AppComponentImpl appComponentImpl,
        final MainActivitySubComponentImpl mainActivitySubComponentImpl,
        final SettingsVisualFilterContactsFragmentModule settingsVisualFilterContactsFragmentModuleParam,
        final SettingsVisualFilterContactsFragment settingsVisualFragmentParam) {
      // Must come before initialize, which reads providers from appComponentImpl.
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      this.initialize(settingsVisualFilterContactsFragmentModuleParam, settingsVisualFragmentParam);
    }

    /**
     * The view model provider wraps the fragment and factory providers, so it must be assigned
     * after both.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final SettingsVisualFilterContactsFragmentModule settingsVisualFilterContactsFragmentModuleParam,
        final SettingsVisualFilterContactsFragment settingsVisualFragmentParam) {
      this.settingsVisualFragmentProvider = InstanceFactory.<SettingsVisualFilterContactsFragment>create(settingsVisualFragmentParam);
      this.provideSettingsVisualFilterContactsViewModelFactoryProvider = DoubleCheck.provider(SettingsVisualFilterContactsFragmentModule_ProvideSettingsVisualFilterContactsViewModelFactoryFactory.create(settingsVisualFilterContactsFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
      // Memoized, so every injection through this subcomponent yields the same view model.
      this.provideSettingsVisualFilterContactsViewModelProvider = DoubleCheck.provider(SettingsVisualFilterContactsFragmentModule_ProvideSettingsVisualFilterContactsViewModelFactory.create(settingsVisualFilterContactsFragmentModuleParam, settingsVisualFragmentProvider, provideSettingsVisualFilterContactsViewModelFactoryProvider));
    }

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

  /**
   * Subcomponent wiring a SettingsHardwareFragment to its view model, with the widest set of
   * app-wide inputs, including the client event log and the hardware button Bluetooth socket.
   */
  public static final class SettingsHardwareFragmentSubComponentImpl implements SettingsHardwareFragmentSubComponent {
    private Provider<SettingsHardwareFragment> settingsHardwareFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideSettingsHardwareViewModelFactoryProvider;

    private Provider<SettingsHardwareViewModel> provideSettingsHardwareViewModelProvider;

    private final SettingsHardwareFragmentSubComponentImpl settingsHardwareFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    /**
     * Same ordering rule as the other subcomponents: the fragment and factory providers must be
     * assigned before the view model provider that captures them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final SettingsHardwareFragmentModule settingsHardwareFragmentModuleParam,
        final SettingsHardwareFragment settingsHardwareFragmentParam) {
      this.settingsHardwareFragmentProvider = InstanceFactory.<SettingsHardwareFragment>create(settingsHardwareFragmentParam);
      // The factory is memoized, so the Bluetooth socket provider and the other dependencies are
      // resolved at most once per subcomponent, on the first get.
      this.provideSettingsHardwareViewModelFactoryProvider = DoubleCheck.provider(SettingsHardwareFragmentModule_ProvideSettingsHardwareViewModelFactoryFactory.create(settingsHardwareFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.hardwareButtonBluetoothSocketProvider));
      // Cached per subcomponent; a fresh fragment needs a fresh subcomponent to receive a new view
      // model.
      this.provideSettingsHardwareViewModelProvider = DoubleCheck.provider(SettingsHardwareFragmentModule_ProvideSettingsHardwareViewModelFactory.create(settingsHardwareFragmentModuleParam, settingsHardwareFragmentProvider, provideSettingsHardwareViewModelFactoryProvider));
    }
  }
}
