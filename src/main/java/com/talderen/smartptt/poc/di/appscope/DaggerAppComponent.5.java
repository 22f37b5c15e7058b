package com.talderen.smartptt.poc.di.appscope;

import androidx.lifecycle.ViewModelProvider;
import com.talderen.smartptt.poc.screen.contactcrosspatch.CrosspatchFragment;
import com.talderen.smartptt.poc.screen.contactcrosspatch.CrosspatchFragmentModule;
import com.talderen.smartptt.poc.screen.contactcrosspatch.CrosspatchFragmentModule_ProvideCrosspatchViewModelFactory;
import com.talderen.smartptt.poc.screen.contactcrosspatch.CrosspatchFragmentModule_ProvideCrosspatchViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.contactcrosspatch.CrosspatchFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactcrosspatch.CrosspatchFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.contactcrosspatch.CrosspatchViewModel;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.CrosspatchCreationViewModel;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragment;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragmentModule;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactory;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragment;
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragmentModule;
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragmentModule_ProvideDynamicGroupViewModelFactory;
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragmentModule_ProvideDynamicGroupViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupViewModel;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.DynamicGroupCreationViewModel;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts.DynamicGroupCreationContactsFragment;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts.DynamicGroupCreationContactsFragmentModule;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts.DynamicGroupCreationContactsFragmentModule_ProvideDynamicGroupCreationViewModelFactory;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts.DynamicGroupCreationContactsFragmentModule_ProvideDynamicGroupCreationViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts.DynamicGroupCreationContactsFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts.DynamicGroupCreationContactsFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname.DynamicGroupCreationNameFragment;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname.DynamicGroupCreationNameFragmentModule;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname.DynamicGroupCreationNameFragmentModule_ProvideDynamicGroupCreationViewModelFactory;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname.DynamicGroupCreationNameFragmentModule_ProvideDynamicGroupCreationViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname.DynamicGroupCreationNameFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname.DynamicGroupCreationNameFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetFragment;
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {

  // Per-fragment injector for CrosspatchCreationNameFragment. Each instance is bound to one
  // fragment and one MainActivitySubComponentImpl, and holds its own memoized ViewModel and
  // factory.
  public static final class CrosspatchCreationNameFragmentSubComponentImpl implements CrosspatchCreationNameFragmentSubComponent {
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

      // Providers are wired only after both component references are assigned, because initialize
      // reads appComponentImpl to reach the shared repository providers.
      initialize(crosspatchCreationNameFragmentModuleParam, crosspatchCreationNameFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CrosspatchCreationNameFragmentModule crosspatchCreationNameFragmentModuleParam,
        final CrosspatchCreationNameFragment crosspatchCreationNameFragmentParam) {
      // InstanceFactory wraps the fragment passed at construction, so the ViewModel provider below
      // resolves against exactly that fragment instance rather than creating a new one.
      this.crosspatchCreationNameFragmentProvider = InstanceFactory.<CrosspatchCreationNameFragment>create(crosspatchCreationNameFragmentParam);
      // DoubleCheck memoizes, so the ViewModelProvider.Factory is built once per subcomponent
      // instance, that is once per injected fragment, and every later get() returns the same
      // factory. The repository providers passed in come from the app component and are shared
      // across all fragment subcomponents.
      this.provideCrosspatchCreationViewModelFactoryProvider = DoubleCheck.provider(CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactoryFactory.create(crosspatchCreationNameFragmentModuleParam, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.profileRepositoryProvider));
      // Depends on the two providers created just above, so this line must stay after them; moving
      // it earlier would pass null providers into create. DoubleCheck makes repeated get() calls
      // return one ViewModel for this subcomponent.
      this.provideCrosspatchCreationViewModelProvider = DoubleCheck.provider(CrosspatchCreationNameFragmentModule_ProvideCrosspatchCreationViewModelFactory.create(crosspatchCreationNameFragmentModuleParam, crosspatchCreationNameFragmentProvider, provideCrosspatchCreationViewModelFactoryProvider));
    }

    private CrosspatchCreationNameFragment injectCrosspatchCreationNameFragment(CrosspatchCreationNameFragment instance) {
      // The first get() here triggers creation of the factory and then the ViewModel; a later
      // inject call on the same subcomponent reuses the memoized ViewModel.
      CrosspatchCreationNameFragment_MembersInjector.injectCrosspatchCreationViewModel(instance, provideCrosspatchCreationViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(CrosspatchCreationNameFragment crosspatchCreationNameFragment) {
      injectCrosspatchCreationNameFragment(crosspatchCreationNameFragment);
    }
  }

  // Per-fragment injector for CrosspatchFragment, following the same wiring as the other fragment
  // subcomponents but with a factory built from connection, profile, contacts, emergency and calls
  // dependencies.
  public static final class CrosspatchFragmentSubComponentImpl implements CrosspatchFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final CrosspatchFragmentSubComponentImpl crosspatchFragmentSubComponentImpl = this;

    private Provider<CrosspatchFragment> crosspatchFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideCrosspatchViewModelFactoryProvider;

    private Provider<CrosspatchViewModel> provideCrosspatchViewModelProvider;

    private CrosspatchFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        CrosspatchFragmentModule crosspatchFragmentModuleParam,
        CrosspatchFragment crosspatchFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(crosspatchFragmentModuleParam, crosspatchFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CrosspatchFragmentModule crosspatchFragmentModuleParam,
        final CrosspatchFragment crosspatchFragmentParam) {
      this.crosspatchFragmentProvider = InstanceFactory.<CrosspatchFragment>create(crosspatchFragmentParam);
      // Argument order matches the generated factory's create signature; reordering providers of
      // different types fails to compile, but swapping two of the same type would not.
      this.provideCrosspatchViewModelFactoryProvider = DoubleCheck.provider(CrosspatchFragmentModule_ProvideCrosspatchViewModelFactoryFactory.create(crosspatchFragmentModuleParam, appComponentImpl.connectionInstanceProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.callsManagerProvider));
      // Must follow the two assignments above, since it captures both providers by reference at
      // this point.
      this.provideCrosspatchViewModelProvider = DoubleCheck.provider(CrosspatchFragmentModule_ProvideCrosspatchViewModelFactory.create(crosspatchFragmentModuleParam, crosspatchFragmentProvider, provideCrosspatchViewModelFactoryProvider));
    }

    private CrosspatchFragment injectCrosspatchFragment(CrosspatchFragment instance) {
      // Field injection happens here, so the fragment's ViewModel field is only set once inject
      // has been called.
      CrosspatchFragment_MembersInjector.injectCrosspatchViewModel(instance, provideCrosspatchViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(CrosspatchFragment crosspatchFragment) {
      injectCrosspatchFragment(crosspatchFragment);
    }
  }

  // Per-fragment injector for DynamicGroupCreationContactsFragment. Its factory dependencies match
  // those of DynamicGroupCreationNameFragmentSubComponentImpl, but each subcomponent memoizes
  // separately, so the two fragments do not share a ViewModel through this code.
  public static final class DynamicGroupCreationContactsFragmentSubComponentImpl implements DynamicGroupCreationContactsFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final DynamicGroupCreationContactsFragmentSubComponentImpl dynamicGroupCreationContactsFragmentSubComponentImpl = this;

    private Provider<DynamicGroupCreationContactsFragment> dynamicGroupCreationContactsFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideDynamicGroupCreationViewModelFactoryProvider;

    private Provider<DynamicGroupCreationViewModel> provideDynamicGroupCreationViewModelProvider;

    private DynamicGroupCreationContactsFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        DynamicGroupCreationContactsFragmentModule dynamicGroupCreationContactsFragmentModuleParam,
        DynamicGroupCreationContactsFragment dynamicGroupCreationContactsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(dynamicGroupCreationContactsFragmentModuleParam, dynamicGroupCreationContactsFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DynamicGroupCreationContactsFragmentModule dynamicGroupCreationContactsFragmentModuleParam,
        final DynamicGroupCreationContactsFragment dynamicGroupCreationContactsFragmentParam) {
      this.dynamicGroupCreationContactsFragmentProvider = InstanceFactory.<DynamicGroupCreationContactsFragment>create(dynamicGroupCreationContactsFragmentParam);
      // Memoized per subcomponent; the shared repository providers are read from appComponentImpl,
      // which must already be assigned.
      this.provideDynamicGroupCreationViewModelFactoryProvider = DoubleCheck.provider(DynamicGroupCreationContactsFragmentModule_ProvideDynamicGroupCreationViewModelFactoryFactory.create(dynamicGroupCreationContactsFragmentModuleParam, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.connectionInstanceProvider));
      // Relies on the fragment and factory providers assigned above in this method.
      this.provideDynamicGroupCreationViewModelProvider = DoubleCheck.provider(DynamicGroupCreationContactsFragmentModule_ProvideDynamicGroupCreationViewModelFactory.create(dynamicGroupCreationContactsFragmentModuleParam, dynamicGroupCreationContactsFragmentProvider, provideDynamicGroupCreationViewModelFactoryProvider));
    }

    private DynamicGroupCreationContactsFragment injectDynamicGroupCreationContactsFragment(DynamicGroupCreationContactsFragment instance) {
      DynamicGroupCreationContactsFragment_MembersInjector.injectDynamicGroupCreationViewModel(instance, provideDynamicGroupCreationViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(DynamicGroupCreationContactsFragment dynamicGroupCreationContactsFragment) {
      injectDynamicGroupCreationContactsFragment(dynamicGroupCreationContactsFragment);
    }
  }

  // Per-fragment injector for DynamicGroupCreationNameFragment, with the same dependency set as
  // the contacts step but its own memoized instances.
  public static final class DynamicGroupCreationNameFragmentSubComponentImpl implements DynamicGroupCreationNameFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final DynamicGroupCreationNameFragmentSubComponentImpl dynamicGroupCreationNameFragmentSubComponentImpl = this;

    private Provider<DynamicGroupCreationNameFragment> dynamicGroupCreationNameFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideDynamicGroupCreationViewModelFactoryProvider;

    private Provider<DynamicGroupCreationViewModel> provideDynamicGroupCreationViewModelProvider;

    private DynamicGroupCreationNameFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        DynamicGroupCreationNameFragmentModule dynamicGroupCreationNameFragmentModuleParam,
        DynamicGroupCreationNameFragment dynamicGroupCreationNameFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(dynamicGroupCreationNameFragmentModuleParam, dynamicGroupCreationNameFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DynamicGroupCreationNameFragmentModule dynamicGroupCreationNameFragmentModuleParam,
        final DynamicGroupCreationNameFragment dynamicGroupCreationNameFragmentParam) {
      this.dynamicGroupCreationNameFragmentProvider = InstanceFactory.<DynamicGroupCreationNameFragment>create(dynamicGroupCreationNameFragmentParam);
      // Same four app-level providers as the contacts subcomponent, in the same order.
      this.provideDynamicGroupCreationViewModelFactoryProvider = DoubleCheck.provider(DynamicGroupCreationNameFragmentModule_ProvideDynamicGroupCreationViewModelFactoryFactory.create(dynamicGroupCreationNameFragmentModuleParam, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.connectionInstanceProvider));
      this.provideDynamicGroupCreationViewModelProvider = DoubleCheck.provider(DynamicGroupCreationNameFragmentModule_ProvideDynamicGroupCreationViewModelFactory.create(dynamicGroupCreationNameFragmentModuleParam, dynamicGroupCreationNameFragmentProvider, provideDynamicGroupCreationViewModelFactoryProvider));
    }

    private DynamicGroupCreationNameFragment injectDynamicGroupCreationNameFragment(DynamicGroupCreationNameFragment instance) {
      DynamicGroupCreationNameFragment_MembersInjector.injectDynamicGroupCreationViewModel(instance, provideDynamicGroupCreationViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(DynamicGroupCreationNameFragment dynamicGroupCreationNameFragment) {
      injectDynamicGroupCreationNameFragment(dynamicGroupCreationNameFragment);
    }
  }

  // Per-fragment injector for DynamicGroupFragment, which pulls the widest set of app-level
  // dependencies of the subcomponents here.
  public static final class DynamicGroupFragmentSubComponentImpl implements DynamicGroupFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final DynamicGroupFragmentSubComponentImpl dynamicGroupFragmentSubComponentImpl = this;

    private Provider<DynamicGroupFragment> dynamicGroupFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideDynamicGroupViewModelFactoryProvider;

    private Provider<DynamicGroupViewModel> provideDynamicGroupViewModelProvider;

    private DynamicGroupFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        DynamicGroupFragmentModule dynamicGroupFragmentModuleParam,
        DynamicGroupFragment dynamicGroupFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

      initialize(dynamicGroupFragmentModuleParam, dynamicGroupFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DynamicGroupFragmentModule dynamicGroupFragmentModuleParam,
        final DynamicGroupFragment dynamicGroupFragmentParam) {
      this.dynamicGroupFragmentProvider = InstanceFactory.<DynamicGroupFragment>create(dynamicGroupFragmentParam);
      // Twelve app-level providers feed this factory; DoubleCheck defers their use until the first
      // get(), so none of those repositories is touched while the subcomponent is constructed.
      this.provideDynamicGroupViewModelFactoryProvider = DoubleCheck.provider(DynamicGroupFragmentModule_ProvideDynamicGroupViewModelFactoryFactory.create(dynamicGroupFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.connectionInstanceProvider, appComponentImpl.serverObjectRepositoryProvider, appComponentImpl.eventLogRepositoryProvider, appComponentImpl.locationRepositoryProvider, appComponentImpl.textRepositoryProvider, appComponentImpl.personalityRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.callsManagerProvider, appComponentImpl.smartPttAppProvider));
      // Must come after the factory provider is assigned, since it is passed in here.
      this.provideDynamicGroupViewModelProvider = DoubleCheck.provider(DynamicGroupFragmentModule_ProvideDynamicGroupViewModelFactory.create(dynamicGroupFragmentModuleParam, dynamicGroupFragmentProvider, provideDynamicGroupViewModelFactoryProvider));
    }

    private DynamicGroupFragment injectDynamicGroupFragment(DynamicGroupFragment instance) {
      // The first get() builds the factory, which in turn resolves all twelve app-level providers
      // passed to it.
      DynamicGroupFragment_MembersInjector.injectDynamicGroupViewModel(instance, provideDynamicGroupViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(DynamicGroupFragment dynamicGroupFragment) {
      injectDynamicGroupFragment(dynamicGroupFragment);
    }
  }

  // Holds the same kind of provider fields as the other fragment subcomponents.
  public static final class RadioSetFragmentSubComponentImpl implements RadioSetFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final RadioSetFragmentSubComponentImpl radioSetFragmentSubComponentImpl = this;

    private Provider<RadioSetFragment> radioSetFragmentProvider;

    private Provider<ViewModelProvider.Factory> provideRadioSetViewModelFactoryProvider;

    private Provider<RadioSetViewModel> provideRadioSetViewModelProvider;
  }
}
