package com.talderen.smartptt.poc.di.appscope;

import androidx.lifecycle.ViewModelProvider;
import com.talderen.smartptt.poc.screen.common.ptt.PttFragment;
import com.talderen.smartptt.poc.screen.common.ptt.PttFragmentModule;
import com.talderen.smartptt.poc.screen.common.ptt.PttFragmentModule_ProvidePttViewModelFactory;
import com.talderen.smartptt.poc.screen.common.ptt.PttFragmentModule_ProvidePttViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.common.ptt.PttFragmentSubComponent;
import com.talderen.smartptt.poc.screen.common.ptt.PttFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.common.ptt.PttViewModel;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.CrosspatchCreationViewModel;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts.CrosspatchCreationContactsFragment;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts.CrosspatchCreationContactsFragmentModule;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts.CrosspatchCreationContactsFragmentModule_ProvideCrosspatchCreationViewModelFactory;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts.CrosspatchCreationContactsFragmentModule_ProvideCrosspatchCreationViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts.CrosspatchCreationContactsFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts.CrosspatchCreationContactsFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragment;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragmentModule;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactory;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduFragment;
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduFragmentModule;
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduFragmentModule_ProvideMapBaiduViewModelFactory;
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduFragmentModule_ProvideMapBaiduViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduFragmentSubComponent;
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.map.baidu.MapBaiduViewModel;
import com.talderen.smartptt.poc.screen.map.google.MapGoogleFragment;
import com.talderen.smartptt.poc.screen.map.google.MapGoogleFragmentModule;
import com.talderen.smartptt.poc.screen.map.google.MapGoogleFragmentModule_ProvideMapBaiduViewModelFactory;
import com.talderen.smartptt.poc.screen.map.google.MapGoogleFragmentModule_ProvideMapBaiduViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.map.google.MapGoogleFragmentSubComponent;
import com.talderen.smartptt.poc.screen.map.google.MapGoogleFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.map.google.MapGoogleViewModel;
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragment;
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragmentModule;
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragmentModule_ProvideMapBaiduViewModelFactory;
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragmentModule_ProvideMapBaiduViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragmentSubComponent;
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.map.osm.MapOsmViewModel;
import com.talderen.smartptt.poc.screen.reconnect.ReconnectFragment;
import com.talderen.smartptt.poc.screen.reconnect.ReconnectFragmentModule;
import com.talderen.smartptt.poc.screen.reconnect.ReconnectFragmentModule_ProvideReconnectViewModelFactory;
import com.talderen.smartptt.poc.screen.reconnect.ReconnectFragmentModule_ProvideReconnectViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.reconnect.ReconnectFragmentSubComponent;
import com.talderen.smartptt.poc.screen.reconnect.ReconnectFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.reconnect.ReconnectViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent {
  // Per-fragment subcomponent for the OSM map screen. It keeps references to the app and activity
  // components so bindings from those scopes stay reachable, and it owns providers that live only
  // as long as this subcomponent.
  public static final class MapOsmFragmentSubComponentImpl implements MapOsmFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<MapOsmFragment> fragmentProvider;

    private Provider<ViewModelProvider.Factory> provideMapBaiduViewModelFactoryProvider;

    private Provider<MapOsmViewModel> provideMapBaiduViewModelProvider;

    private MapOsmFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        MapOsmFragmentModule mapOsmFragmentModuleParam, MapOsmFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      // Providers are wired here rather than inline so that the final fields above are set before
      // initialize reads appComponentImpl.
      initialize(mapOsmFragmentModuleParam, fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MapOsmFragmentModule mapOsmFragmentModuleParam,
        final MapOsmFragment fragmentParam) {
      // InstanceFactory only wraps the fragment passed in at creation; it never builds a new
      // fragment, so this subcomponent stays tied to that one fragment instance.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // DoubleCheck memoizes the factory, so every view model request within this subcomponent
      // reuses one ViewModelProvider.Factory instance holding the same app-scoped repositories and
      // managers.
      this.provideMapBaiduViewModelFactoryProvider = DoubleCheck.provider(MapOsmFragmentModule_ProvideMapBaiduViewModelFactoryFactory.create(mapOsmFragmentModuleParam, appComponentImpl.locationRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.callsManagerProvider));
      // The fragment's view model is built from the fragment itself and the factory above, so the
      // factory provider must be assigned first; swapping these two lines would pass a null
      // provider into the view model binding.
      this.provideMapBaiduViewModelProvider = DoubleCheck.provider(MapOsmFragmentModule_ProvideMapBaiduViewModelFactory.create(mapOsmFragmentModuleParam, fragmentProvider, provideMapBaiduViewModelFactoryProvider));
    }

    @Override
    public void inject(MapOsmFragment mapOsmFragment) {
      injectMapOsmFragment(mapOsmFragment);
    }

    private MapOsmFragment injectMapOsmFragment(MapOsmFragment instance) {
      // Because the view model provider is memoized, calling inject twice on this subcomponent
      // hands the same view model to both calls rather than creating a second one.
      MapOsmFragment_MembersInjector.injectMapOsmViewModel(instance, provideMapBaiduViewModelProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for the Baidu map screen, wired the same way as the OSM map
  // subcomponent.
  public static final class MapBaiduFragmentSubComponentImpl implements MapBaiduFragmentSubComponent {
    private final MapBaiduFragmentSubComponentImpl mapBaiduFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<MapBaiduFragment> fragmentProvider;

    private Provider<ViewModelProvider.Factory> provideMapBaiduViewModelFactoryProvider;

    private Provider<MapBaiduViewModel> provideMapBaiduViewModelProvider;

    private MapBaiduFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        MapBaiduFragmentModule mapBaiduFragmentModuleParam, MapBaiduFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(mapBaiduFragmentModuleParam, fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MapBaiduFragmentModule mapBaiduFragmentModuleParam,
        final MapBaiduFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // The Baidu map factory receives the same repositories as the OSM one except the client
      // event log repository; adding a dependency to the module's provider method requires adding
      // the matching app provider here in the same position.
      this.provideMapBaiduViewModelFactoryProvider = DoubleCheck.provider(MapBaiduFragmentModule_ProvideMapBaiduViewModelFactoryFactory.create(mapBaiduFragmentModuleParam, appComponentImpl.locationRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.callsManagerProvider));
      // Ordering rule as for the OSM map: the factory provider must exist before the view model
      // provider captures it.
      this.provideMapBaiduViewModelProvider = DoubleCheck.provider(MapBaiduFragmentModule_ProvideMapBaiduViewModelFactory.create(mapBaiduFragmentModuleParam, fragmentProvider, provideMapBaiduViewModelFactoryProvider));
    }

    @Override
    public void inject(MapBaiduFragment mapFragment) {
      injectMapBaiduFragment(mapFragment);
    }

    private MapBaiduFragment injectMapBaiduFragment(MapBaiduFragment instance) {
      MapBaiduFragment_MembersInjector.injectMapBaiduViewModel(instance, provideMapBaiduViewModelProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for the Google map screen; its field names reuse the Baidu-style
  // names even though they hold Google map types.
  public static final class MapGoogleFragmentSubComponentImpl implements MapGoogleFragmentSubComponent {
    private final MapGoogleFragmentSubComponentImpl mapGoogleFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<MapGoogleFragment> fragmentProvider;

    private Provider<ViewModelProvider.Factory> provideMapBaiduViewModelFactoryProvider;

    private Provider<MapGoogleViewModel> provideMapBaiduViewModelProvider;

    private MapGoogleFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        MapGoogleFragmentModule mapGoogleFragmentModuleParam, MapGoogleFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(mapGoogleFragmentModuleParam, fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MapGoogleFragmentModule mapGoogleFragmentModuleParam,
        final MapGoogleFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // Arguments follow the parameter order of the module's factory method; a mismatch in order
      // would fail to compile only where the types differ.
      this.provideMapBaiduViewModelFactoryProvider = DoubleCheck.provider(MapGoogleFragmentModule_ProvideMapBaiduViewModelFactoryFactory.create(mapGoogleFragmentModuleParam, appComponentImpl.locationRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.callsManagerProvider));
      // Must run after the factory provider above is assigned, because it captures that provider
      // reference at creation.
      this.provideMapBaiduViewModelProvider = DoubleCheck.provider(MapGoogleFragmentModule_ProvideMapBaiduViewModelFactory.create(mapGoogleFragmentModuleParam, fragmentProvider, provideMapBaiduViewModelFactoryProvider));
    }

    @Override
    public void inject(MapGoogleFragment mapFragment) {
      injectMapGoogleFragment(mapFragment);
    }

    private MapGoogleFragment injectMapGoogleFragment(MapGoogleFragment instance) {
      // The field name says Baidu, but the view model injected here is the MapGoogleViewModel
      // produced for this fragment.
      MapGoogleFragment_MembersInjector.injectMapGoogleViewModel(instance, provideMapBaiduViewModelProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for the reconnect screen; its factory depends only on the profile
  // repository and the connection manager.
  public static final class ReconnectFragmentSubComponentImpl implements ReconnectFragmentSubComponent {
    private final ReconnectFragmentSubComponentImpl reconnectFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<ReconnectFragment> reconnectFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideReconnectViewModelFactoryProvider;

    private Provider<ReconnectViewModel> provideReconnectViewModelProvider;

    private ReconnectFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        ReconnectFragmentModule reconnectFragmentModuleParam,
        ReconnectFragment reconnectFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(reconnectFragmentModuleParam, reconnectFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReconnectFragmentModule reconnectFragmentModuleParam,
        final ReconnectFragment reconnectFragmentParam) {
      this.reconnectFragmentProvider = InstanceFactory.create(reconnectFragmentParam);
      this.provideReconnectViewModelFactoryProvider = DoubleCheck.provider(ReconnectFragmentModule_ProvideReconnectViewModelFactoryFactory.create(reconnectFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.connectionManagerProvider));
      // Created after the factory provider so the captured reference is non-null; the memoized
      // result means one ReconnectViewModel per subcomponent.
      this.provideReconnectViewModelProvider = DoubleCheck.provider(ReconnectFragmentModule_ProvideReconnectViewModelFactory.create(reconnectFragmentModuleParam, reconnectFragmentProvider, provideReconnectViewModelFactoryProvider));
    }

    @Override
    public void inject(ReconnectFragment reconnectFragment) {
      injectReconnectFragment(reconnectFragment);
    }

    private ReconnectFragment injectReconnectFragment(ReconnectFragment instance) {
      ReconnectFragment_MembersInjector.injectReconnectViewModel(instance, provideReconnectViewModelProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for the PTT screen; its factory takes the connection instance,
  // profile and contacts repositories, and the calls manager from the app component.
  public static final class PttFragmentSubComponentImpl implements PttFragmentSubComponent {
    private final PttFragmentSubComponentImpl pttFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<PttFragment> pttFragmentProvider;

    private Provider<ViewModelProvider.Factory> providePttViewModelFactoryProvider;

    private Provider<PttViewModel> providePttViewModelProvider;

    private PttFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        PttFragmentModule pttFragmentModuleParam, PttFragment pttFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(pttFragmentModuleParam, pttFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PttFragmentModule pttFragmentModuleParam,
        final PttFragment pttFragmentParam) {
      this.pttFragmentProvider = InstanceFactory.create(pttFragmentParam);
      this.providePttViewModelFactoryProvider = DoubleCheck.provider(PttFragmentModule_ProvidePttViewModelFactoryFactory.create(pttFragmentModuleParam, appComponentImpl.connectionInstanceProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.callsManagerProvider));
      // Relies on the fragment and factory providers already being assigned, so keep this line
      // last.
      this.providePttViewModelProvider = DoubleCheck.provider(PttFragmentModule_ProvidePttViewModelFactory.create(pttFragmentModuleParam, pttFragmentProvider, providePttViewModelFactoryProvider));
    }

    @Override
    public void inject(PttFragment pttFragment) {
      injectPttFragment(pttFragment);
    }

    private PttFragment injectPttFragment(PttFragment instance) {
      // The get call triggers factory and view model creation lazily on first injection, not when
      // the subcomponent is constructed.
      PttFragment_MembersInjector.injectPttViewModel(instance, providePttViewModelProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for the contacts step of crosspatch creation; it produces a
  // CrosspatchCreationViewModel, the same view model type as the name step.
  public static final class CrosspatchCreationContactsFragmentSubComponentImpl implements CrosspatchCreationContactsFragmentSubComponent {
    private final CrosspatchCreationContactsFragmentSubComponentImpl crosspatchCreationContactsFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<CrosspatchCreationContactsFragment> crosspatchCreationContactsFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideCrosspatchCreationViewModelFactoryProvider;

    private Provider<CrosspatchCreationViewModel> provideCrosspatchCreationViewModelProvider;

    private CrosspatchCreationContactsFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        CrosspatchCreationContactsFragmentModule crosspatchCreationContactsFragmentModuleParam,
        CrosspatchCreationContactsFragment crosspatchCreationContactsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(crosspatchCreationContactsFragmentModuleParam, crosspatchCreationContactsFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final CrosspatchCreationContactsFragmentModule crosspatchCreationContactsFragmentModuleParam,
        final CrosspatchCreationContactsFragment crosspatchCreationContactsFragmentParam) {
      this.crosspatchCreationContactsFragmentProvider = InstanceFactory.create(crosspatchCreationContactsFragmentParam);
      // The contacts step's factory uses the contacts, emergency, client event log and profile
      // repositories, while the name step uses the crosspatches manager instead of the event log.
      this.provideCrosspatchCreationViewModelFactoryProvider = DoubleCheck.provider(CrosspatchCreationContactsFragmentModule_ProvideCrosspatchCreationViewModelFactoryFactory.create(crosspatchCreationContactsFragmentModuleParam, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.profileRepositoryProvider));
      // Each crosspatch step has its own subcomponent and so its own memoized provider here; any
      // sharing of one view model between the two steps has to come from how the module obtains it
      // with the fragment, not from this provider.
      this.provideCrosspatchCreationViewModelProvider = DoubleCheck.provider(CrosspatchCreationContactsFragmentModule_ProvideCrosspatchCreationViewModelFactory.create(crosspatchCreationContactsFragmentModuleParam, crosspatchCreationContactsFragmentProvider, provideCrosspatchCreationViewModelFactoryProvider));
    }

    @Override
    public void inject(CrosspatchCreationContactsFragment crosspatchCreationContactsFragment) {
      injectCrosspatchCreationContactsFragment(crosspatchCreationContactsFragment);
    }

    private CrosspatchCreationContactsFragment injectCrosspatchCreationContactsFragment(
        CrosspatchCreationContactsFragment instance) {
      CrosspatchCreationContactsFragment_MembersInjector.injectCrosspatchCreationViewModel(instance, provideCrosspatchCreationViewModelProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for the name step of crosspatch creation.
  public static final class CrosspatchCreationNameFragmentSubComponentImpl implements CrosspatchCreationNameFragmentSubComponent {
    private final CrosspatchCreationNameFragmentSubComponentImpl crosspatchCreationNameFragmentSubComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<CrosspatchCreationNameFragment> crosspatchCreationNameFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideCrosspatchCreationViewModelFactoryProvider;

    private Provider<CrosspatchCreationViewModel> provideCrosspatchCreationViewModelProvider;

    private CrosspatchCreationNameFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        CrosspatchCreationNameFragmentModule crosspatchCreationNameFragmentModuleParam,
        CrosspatchCreationNameFragment crosspatchCreationNameFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(crosspatchCreationNameFragmentModuleParam, crosspatchCreationNameFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final CrosspatchCreationNameFragmentModule crosspatchCreationNameFragmentModuleParam,
        final CrosspatchCreationNameFragment crosspatchCreationNameFragmentParam) {
      this.crosspatchCreationNameFragmentProvider = InstanceFactory.create(crosspatchCreationNameFragmentParam);
      this.provideCrosspatchCreationViewModelFactoryProvider = DoubleCheck.provider(CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactoryFactory.create(crosspatchCreationNameFragmentModuleParam, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.crosspatchesManagerProvider));
      // Ordering rule as elsewhere: the factory provider must be assigned before this line
      // captures it.
      this.provideCrosspatchCreationViewModelProvider = DoubleCheck.provider(CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactory.create(crosspatchCreationNameFragmentModuleParam, crosspatchCreationNameFragmentProvider, provideCrosspatchCreationViewModelFactoryProvider));
    }

    @Override
    public void inject(CrosspatchCreationNameFragment crosspatchCreationNameFragment) {
      injectCrosspatchCreationNameFragment(crosspatchCreationNameFragment);
    }

    private CrosspatchCreationNameFragment injectCrosspatchCreationNameFragment(
        CrosspatchCreationNameFragment instance) {
      // Injects the view model obtained through this subcomponent's provider; the first call
      // creates it and later calls on the same subcomponent return the cached one.
      CrosspatchCreationNameFragment_MembersInjector.injectCrosspatchCreationViewModel(instance, provideCrosspatchCreationViewModelProvider.get());
      return instance;
    }
  }
}
