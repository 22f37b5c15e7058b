package com.talderen.smartptt.poc.di.appscope;

import androidx.lifecycle.ViewModelProvider;
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogFragment;
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogFragmentModule;
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogFragmentModule_ProvideClientEventLogViewModelFactory;
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogFragmentModule_ProvideClientEventLogViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogFragmentSubComponent;
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogViewModel;
import com.talderen.smartptt.poc.screen.contactmobile.MobileFragment;
import com.talderen.smartptt.poc.screen.contactmobile.MobileFragmentModule;
import com.talderen.smartptt.poc.screen.contactmobile.MobileFragmentModule_ProvideMobileViewModelFactory;
import com.talderen.smartptt.poc.screen.contactmobile.MobileFragmentModule_ProvideMobileViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.contactmobile.MobileFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactmobile.MobileFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.contactmobile.MobileViewModel;
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetFragment;
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetFragmentModule;
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetFragmentModule_ProvideRadioSetViewModelFactory;
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetFragmentModule_ProvideRadioSetViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.contactradioset.RadioSetViewModel;
import com.talderen.smartptt.poc.screen.serverlist.ServerListFragment;
import com.talderen.smartptt.poc.screen.serverlist.ServerListFragmentModule;
import com.talderen.smartptt.poc.screen.serverlist.ServerListFragmentModule_ProvideServerListViewModelFactory;
import com.talderen.smartptt.poc.screen.serverlist.ServerListFragmentModule_ProvideServerListViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.serverlist.ServerListFragmentSubComponent;
import com.talderen.smartptt.poc.screen.serverlist.ServerListFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.serverlist.ServerListViewModel;
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationFragment;
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationFragmentModule;
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationFragmentModule_ProvideServerCreationViewModelFactory;
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationFragmentModule_ProvideServerCreationViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationFragmentSubComponent;
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationViewModel;
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailFragment;
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailFragmentModule;
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailFragmentModule_ProvideServerDetailViewModelFactory;
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailFragmentModule_ProvideServerDetailViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailFragmentSubComponent;
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailViewModel;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragment;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragmentModule_ProvideSettingsCallStatusIndicationViewModelFactory;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragmentModule_ProvideSettingsCallStatusIndicationViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Holds one subcomponent implementation per fragment screen. Each one is built for a single
 * fragment instance and wires that fragment's view model from providers owned by AppComponentImpl.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent {
    /**
     * Scope for one RadioSetFragment instance. A new subcomponent, and so a new set of memoized
     * providers, is needed for each fragment instance.
     */
    public static final class RadioSetFragmentSubComponentImpl implements RadioSetFragmentSubComponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

        private Provider<ViewModelProvider.Factory> provideRadioSetViewModelFactoryProvider;

        private Provider<RadioSetFragment> radioSetFragmentProvider;

        private Provider<RadioSetViewModel> provideRadioSetViewModelProvider;

        /**
         * AppComponentImpl's providers must already be assigned when this runs, because initialize
         * reads those fields once and keeps whatever they hold at that moment.
         */
        private RadioSetFragmentSubComponentImpl(AppComponentImpl appComponentImpl, MainActivitySubComponentImpl mainActivitySubComponentImpl, RadioSetFragmentModule radioSetFragmentModuleParam, RadioSetFragment radioSetFragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

            initialize(radioSetFragmentModuleParam,radioSetFragmentParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final RadioSetFragmentModule radioSetFragmentModuleParam,
                                final RadioSetFragment radioSetFragmentParam) {
            // InstanceFactory rejects a null instance, so a null fragment fails here at
            // construction rather than later at inject time.
            this.radioSetFragmentProvider = InstanceFactory.create(radioSetFragmentParam);
            // DoubleCheck memoizes this provider. The first get() builds the
            // ViewModelProvider.Factory and every later get() returns that same object, even
            // across threads. The repository providers are passed positionally and must follow the
            // factory's parameter order. Here connectionInstanceProvider comes first, but in
            // MobileFragmentSubComponentImpl it comes last.
            this.provideRadioSetViewModelFactoryProvider = DoubleCheck.provider(RadioSetFragmentModule_ProvideRadioSetViewModelFactoryFactory
                    .create(radioSetFragmentModuleParam, appComponentImpl.connectionInstanceProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.eventLogRepositoryProvider, appComponentImpl.locationRepositoryProvider, appComponentImpl.callsManagerProvider));
            // This line must stay after the two assignments above. create() captures the current
            // values of radioSetFragmentProvider and provideRadioSetViewModelFactoryProvider, so
            // moving it earlier would pass nulls. Because it is memoized, the view model is
            // created at most once per subcomponent.
            this.provideRadioSetViewModelProvider = DoubleCheck.provider(RadioSetFragmentModule_ProvideRadioSetViewModelFactory.create(radioSetFragmentModuleParam, radioSetFragmentProvider,
                    provideRadioSetViewModelFactoryProvider));
        }

        @Override
        public void inject(RadioSetFragment radioSetFragment) {
            // Injection happens when the fragment calls this, not when the subcomponent is built.
            // Nothing is resolved until then.
            injectRadioSetFragment(radioSetFragment);
        }

        /**
         * The first call triggers creation of both the factory and the view model. Injecting the
         * same fragment again sets the identical view model instance, not a new one.
         */
        private RadioSetFragment injectRadioSetFragment(RadioSetFragment instance) {
            RadioSetFragment_MembersInjector.injectRadioSetViewModel(instance, provideRadioSetViewModelProvider.get());
            return instance;
        }
    }

    /**
     * Scope for one MobileFragment instance. It is wired the same way as
     * RadioSetFragmentSubComponentImpl, but its factory additionally depends on
     * textRepositoryProvider.
     */
    public static final class MobileFragmentSubComponentImpl implements MobileFragmentSubComponent {
        private final MobileFragmentSubComponentImpl mobileFragmentSubComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

        private Provider<ViewModelProvider.Factory> provideMobileViewModelFactoryProvider;

        private Provider<MobileFragment> mobileFragmentProvider;

        private Provider<MobileViewModel> provideMobileViewModelProvider;

        /**
         * AppComponentImpl must be fully initialized first, since its provider fields are read
         * once inside initialize.
         */
        private MobileFragmentSubComponentImpl(AppComponentImpl appComponentImpl, MainActivitySubComponentImpl mainActivitySubComponentImpl, MobileFragmentModule mobileFragmentModuleParam, MobileFragment mobileFragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

            initialize(mobileFragmentModuleParam,mobileFragmentParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final MobileFragmentModule mobileFragmentModuleParam,
                                final MobileFragment mobileFragmentParam) {
            // A null fragment fails here, because InstanceFactory does not accept null.
            this.mobileFragmentProvider = InstanceFactory.create(mobileFragmentParam);
            // The argument order must match the factory method's parameters. Here
            // connectionInstanceProvider is last, unlike in the radio set wiring. Memoized, so one
            // ViewModelProvider.Factory exists per subcomponent.
            this.provideMobileViewModelFactoryProvider = DoubleCheck.provider(MobileFragmentModule_ProvideMobileViewModelFactoryFactory
                    .create(mobileFragmentModuleParam, appComponentImpl.contactsRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.eventLogRepositoryProvider, appComponentImpl.locationRepositoryProvider, appComponentImpl.textRepositoryProvider, appComponentImpl.callsManagerProvider, appComponentImpl.connectionInstanceProvider));
            // Depends on both providers assigned above, so this assignment must remain last. The
            // view model is built once, on the first get().
            this.provideMobileViewModelProvider = DoubleCheck.provider(MobileFragmentModule_ProvideMobileViewModelFactory.create(mobileFragmentModuleParam, mobileFragmentProvider,
                    provideMobileViewModelFactoryProvider));
        }

        @Override
        public void inject(MobileFragment mobileFragment) {
            injectMobileFragment(mobileFragment);
        }

        /**
         * The first call creates the view model. Repeated injection reuses the same instance.
         */
        private MobileFragment injectMobileFragment(MobileFragment instance) {
            MobileFragment_MembersInjector.injectMobileViewModel(instance, provideMobileViewModelProvider.get());
            return instance;
        }
    }

    /**
     * Scope for one ClientEventLogFragment instance. Its factory needs only the client event log,
     * emergency and profile repositories.
     */
    public static final class ClientEventLogFragmentSubComponentImpl implements ClientEventLogFragmentSubComponent {
        private final ClientEventLogFragmentSubComponentImpl clientEventLogFragmentSubComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

        private Provider<ViewModelProvider.Factory> provideClientEventLogViewModelFactoryProvider;

        private Provider<ClientEventLogFragment> clientEventLogFragmentProvider;

        private Provider<ClientEventLogViewModel> provideClientEventLogViewModelProvider;

        /**
         * Reads AppComponentImpl's provider fields during initialize, so those fields must be set
         * before this constructor runs.
         */
        private ClientEventLogFragmentSubComponentImpl(AppComponentImpl appComponentImpl, MainActivitySubComponentImpl mainActivitySubComponentImpl, ClientEventLogFragmentModule clientEventLogFragmentModuleParam, ClientEventLogFragment clientEventLogFragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

            initialize(clientEventLogFragmentModuleParam,clientEventLogFragmentParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final ClientEventLogFragmentModule clientEventLogFragmentModuleParam,
                                final ClientEventLogFragment clientEventLogFragmentParam) {
            // A null fragment is rejected here by InstanceFactory.
            this.clientEventLogFragmentProvider = InstanceFactory.create(clientEventLogFragmentParam);
            // Memoized, so the factory is built lazily on the first view model request and then
            // reused.
            this.provideClientEventLogViewModelFactoryProvider = DoubleCheck.provider(ClientEventLogFragmentModule_ProvideClientEventLogViewModelFactoryFactory
                    .create(clientEventLogFragmentModuleParam, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.profileRepositoryProvider));
            // Must follow the two assignments above, because their current values are captured
            // here. The view model is created once per subcomponent.
            this.provideClientEventLogViewModelProvider = DoubleCheck.provider(ClientEventLogFragmentModule_ProvideClientEventLogViewModelFactory.create(clientEventLogFragmentModuleParam, clientEventLogFragmentProvider,
                    provideClientEventLogViewModelFactoryProvider));
        }

        @Override
        public void inject(ClientEventLogFragment clientEventLogFragment) {
            injectClientEventLogFragment(clientEventLogFragment);
        }

        /**
         * Resolves the view model on first injection. Later calls set the same instance.
         */
        private ClientEventLogFragment injectClientEventLogFragment(ClientEventLogFragment instance) {
            ClientEventLogFragment_MembersInjector.injectClientEventLogViewModel(instance, provideClientEventLogViewModelProvider.get());
            return instance;
        }
    }

    /**
     * Scope for one SettingsCallStatusIndicationFragment instance. Its factory depends only on the
     * profile and emergency repositories.
     */
    public static final class SettingsCallStatusIndicationFragmentSubComponentImpl implements SettingsCallStatusIndicationFragmentSubComponent {
        private final SettingsCallStatusIndicationFragmentSubComponentImpl settingsCallStatusIndicationFragmentSubComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

        private Provider<ViewModelProvider.Factory> provideSettingsCallStatusIndicationViewModelFactoryProvider;

        private Provider<SettingsCallStatusIndicationFragment> settingsCallStatusIndicationFragmentProvider;

        private Provider<SettingsCallStatusIndicationViewModel> provideSettingsCallStatusIndicationViewModelProvider;

        /**
         * AppComponentImpl's profile and emergency providers must already be assigned when this
         * runs.
         */
        private SettingsCallStatusIndicationFragmentSubComponentImpl(AppComponentImpl appComponentImpl, MainActivitySubComponentImpl mainActivitySubComponentImpl, SettingsCallStatusIndicationFragmentModule settingsCallStatusIndicationFragmentModuleParam, SettingsCallStatusIndicationFragment settingsCallStatusIndicationFragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

            initialize(settingsCallStatusIndicationFragmentModuleParam,settingsCallStatusIndicationFragmentParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final SettingsCallStatusIndicationFragmentModule settingsCallStatusIndicationFragmentModuleParam,
                                final SettingsCallStatusIndicationFragment settingsCallStatusIndicationFragmentParam) {
            // A null fragment fails here, because InstanceFactory does not accept null.
            this.settingsCallStatusIndicationFragmentProvider = InstanceFactory.create(settingsCallStatusIndicationFragmentParam);
            // The parameter order here is profile then emergency, the reverse of the server
            // screens. The order must follow the factory's own signature.
            this.provideSettingsCallStatusIndicationViewModelFactoryProvider = DoubleCheck.provider(SettingsCallStatusIndicationFragmentModule_ProvideSettingsCallStatusIndicationViewModelFactoryFactory
                    .create(settingsCallStatusIndicationFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
            // Must come after the assignments above, which it captures by value. It is memoized,
            // so at most one view model exists per subcomponent.
            this.provideSettingsCallStatusIndicationViewModelProvider = DoubleCheck.provider(SettingsCallStatusIndicationFragmentModule_ProvideSettingsCallStatusIndicationViewModelFactory.create(settingsCallStatusIndicationFragmentModuleParam, settingsCallStatusIndicationFragmentProvider,
                    provideSettingsCallStatusIndicationViewModelFactoryProvider));
        }

    }

    /**
     * Scope for one ServerDetailFragment instance, backed by the servers, profile and emergency
     * repositories.
     */
    public static final class ServerDetailFragmentSubComponentImpl implements ServerDetailFragmentSubComponent {
        private final ServerDetailFragmentSubComponentImpl serverDetailFragmentSubComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

        private Provider<ViewModelProvider.Factory> provideServerDetailViewModelFactoryProvider;

        private Provider<ServerDetailFragment> serverDetailFragmentProvider;

        private Provider<ServerDetailViewModel> provideServerDetailViewModelProvider;

        /**
         * Provider fields of AppComponentImpl are read once in initialize, so they must be set
         * before construction.
         */
        private ServerDetailFragmentSubComponentImpl(AppComponentImpl appComponentImpl, MainActivitySubComponentImpl mainActivitySubComponentImpl, ServerDetailFragmentModule serverDetailFragmentModuleParam, ServerDetailFragment serverDetailFragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

            initialize(serverDetailFragmentModuleParam,serverDetailFragmentParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final ServerDetailFragmentModule serverDetailFragmentModuleParam,
                                final ServerDetailFragment serverDetailFragmentParam) {
            // A null fragment is rejected here by InstanceFactory.
            this.serverDetailFragmentProvider = InstanceFactory.create(serverDetailFragmentParam);
            // Memoized, so the ViewModelProvider.Factory is created on first use and shared by
            // later requests in this subcomponent.
            this.provideServerDetailViewModelFactoryProvider = DoubleCheck.provider(ServerDetailFragmentModule_ProvideServerDetailViewModelFactoryFactory
                    .create(serverDetailFragmentModuleParam, appComponentImpl.serversRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
            // Order matters: the fragment provider and factory provider above must already be
            // non-null when they are captured here.
            this.provideServerDetailViewModelProvider = DoubleCheck.provider(ServerDetailFragmentModule_ProvideServerDetailViewModelFactory.create(serverDetailFragmentModuleParam, serverDetailFragmentProvider,
                    provideServerDetailViewModelFactoryProvider));
        }

        @Override
        public void inject(ServerDetailFragment serverDetailFragment) {

            injectServerDetailFragment(serverDetailFragment);
        }

        /**
         * The first call creates the view model. Subsequent injections receive the same object.
         */
        private ServerDetailFragment injectServerDetailFragment(ServerDetailFragment instance) {
            ServerDetailFragment_MembersInjector.injectServerDetailViewModel(instance, provideServerDetailViewModelProvider.get());
            return instance;
        }
    }

    /**
     * Scope for one ServerCreationFragment instance. Beyond the server list's dependencies, it
     * also uses clientEventLogRepositoryProvider.
     */
    public static final class ServerCreationFragmentSubComponentImpl implements ServerCreationFragmentSubComponent {
        private final ServerCreationFragmentSubComponentImpl serverCreationFragmentSubComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

        private Provider<ViewModelProvider.Factory> provideServerCreationViewModelFactoryProvider;

        private Provider<ServerCreationFragment> serverCreationFragmentProvider;

        private Provider<ServerCreationViewModel> provideServerCreationViewModelProvider;

        /**
         * AppComponentImpl must have all five repository providers assigned before this
         * constructor runs.
         */
        private ServerCreationFragmentSubComponentImpl(AppComponentImpl appComponentImpl, MainActivitySubComponentImpl mainActivitySubComponentImpl, ServerCreationFragmentModule serverCreationFragmentModuleParam, ServerCreationFragment serverCreationFragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

            initialize(serverCreationFragmentModuleParam,serverCreationFragmentParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final ServerCreationFragmentModule serverCreationFragmentModuleParam,
                                final ServerCreationFragment serverCreationFragmentParam) {
            // A null fragment fails here, because InstanceFactory does not accept null.
            this.serverCreationFragmentProvider = InstanceFactory.create(serverCreationFragmentParam);
            // The four repository providers are passed positionally in the factory's parameter
            // order. Memoized, so the factory is built once.
            this.provideServerCreationViewModelFactoryProvider = DoubleCheck.provider(ServerCreationFragmentModule_ProvideServerCreationViewModelFactoryFactory
                    .create(serverCreationFragmentModuleParam, appComponentImpl.serversRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider));
            // Must stay after the assignments above, because it captures their values. The view
            // model is built lazily and only once.
            this.provideServerCreationViewModelProvider = DoubleCheck.provider(ServerCreationFragmentModule_ProvideServerCreationViewModelFactory.create(serverCreationFragmentModuleParam, serverCreationFragmentProvider,
                    provideServerCreationViewModelFactoryProvider));
        }

        @Override
        public void inject(ServerCreationFragment serverCreationFragment) {
            injectServerCreationFragment(serverCreationFragment);
        }

        /**
         * Resolves the view model on first injection. Later injections reuse it.
         */
        private ServerCreationFragment injectServerCreationFragment(ServerCreationFragment instance) {
            ServerCreationFragment_MembersInjector.injectServerCreationViewModel(instance, provideServerCreationViewModelProvider.get());
            return instance;
        }
    }

    /**
     * Scope for one ServerListFragment instance, using the same three repositories as the server
     * detail screen.
     */
    public static final class ServerListFragmentSubComponentImpl implements ServerListFragmentSubComponent {
        private final ServerListFragmentSubComponentImpl serverListFragmentSubComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

        private Provider<ViewModelProvider.Factory> provideServerListViewModelFactoryProvider;

        private Provider<ServerListFragment> serverListFragmentProvider;

        private Provider<ServerListViewModel> provideServerListViewModelProvider;

        /**
         * Reads AppComponentImpl's provider fields during initialize, so those must already be
         * set.
         */
        private ServerListFragmentSubComponentImpl(AppComponentImpl appComponentImpl, MainActivitySubComponentImpl mainActivitySubComponentImpl, ServerListFragmentModule serverListFragmentModuleParam, ServerListFragment serverListFragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;

            initialize(serverListFragmentModuleParam,serverListFragmentParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final ServerListFragmentModule serverListFragmentModuleParam,
                                final ServerListFragment serverListFragmentParam) {
            // InstanceFactory rejects a null fragment here.
            this.serverListFragmentProvider = InstanceFactory.create(serverListFragmentParam);
            // Memoized, so the factory object is created once per subcomponent, on the first view
            // model request.
            this.provideServerListViewModelFactoryProvider = DoubleCheck.provider(ServerListFragmentModule_ProvideServerListViewModelFactoryFactory
                    .create(serverListFragmentModuleParam, appComponentImpl.serversRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
            // Depends on the two providers above being assigned first. The resulting view model is
            // a single instance for this subcomponent.
            this.provideServerListViewModelProvider = DoubleCheck.provider(ServerListFragmentModule_ProvideServerListViewModelFactory.create(serverListFragmentModuleParam, serverListFragmentProvider,
                    provideServerListViewModelFactoryProvider));
        }

        @Override
        public void inject(ServerListFragment serverListFragment) {
            injectServerListFragment(serverListFragment);
        }

        /**
         * The first call triggers creation of the factory and the view model. Repeated injection
         * sets the same view model.
         */
        private ServerListFragment injectServerListFragment(ServerListFragment instance) {
            ServerListFragment_MembersInjector.injectServerListViewModel(instance, provideServerListViewModelProvider.get());
            return instance;
        }

    }

}
