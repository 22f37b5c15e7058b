package com.talderen.smartptt.poc.di.appscope;

import androidx.lifecycle.ViewModelProvider;
import com.talderen.smartptt.poc.screen.about.AboutFragment;
import com.talderen.smartptt.poc.screen.about.AboutFragmentModule;
import com.talderen.smartptt.poc.screen.about.AboutFragmentModule_ProvideAboutFragmentViewModelFactory;
import com.talderen.smartptt.poc.screen.about.AboutFragmentModule_ProvideAboutViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.about.AboutFragmentSubComponent;
import com.talderen.smartptt.poc.screen.about.AboutFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.about.AboutViewModel;
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFragment;
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFragmentModule;
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFragmentModule_ProvideCallHistoryViewModelFactory;
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFragmentModule_ProvideCallHistoryViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFragmentSubComponent;
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryViewModel;
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragment;
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragmentModule;
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragmentModule_ProvideChatDetailViewModelFactory;
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragmentModule_ProvideChatDetailViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragmentSubComponent;
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailViewModel;
import com.talderen.smartptt.poc.screen.chat.chatslist.ChatsListFragment;
import com.talderen.smartptt.poc.screen.chat.chatslist.ChatsListFragmentModule;
import com.talderen.smartptt.poc.screen.chat.chatslist.ChatsListFragmentModule_ProvideChatsListViewModelFactory;
import com.talderen.smartptt.poc.screen.chat.chatslist.ChatsListFragmentModule_ProvideChatsListViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.chat.chatslist.ChatsListFragmentSubComponent;
import com.talderen.smartptt.poc.screen.chat.chatslist.ChatsListFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.chat.chatslist.ChatsListViewModel;
import com.talderen.smartptt.poc.screen.chat.multimediaattachment.MultimediaAttachmentFragment;
import com.talderen.smartptt.poc.screen.chat.multimediaattachment.MultimediaAttachmentFragmentModule;
import com.talderen.smartptt.poc.screen.chat.multimediaattachment.MultimediaAttachmentFragmentModule_ProvideMultimediaAttachmentViewModelFactory;
import com.talderen.smartptt.poc.screen.chat.multimediaattachment.MultimediaAttachmentFragmentModule_ProvideMultimediaAttachmentViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.chat.multimediaattachment.MultimediaAttachmentFragmentSubComponent;
import com.talderen.smartptt.poc.screen.chat.multimediaattachment.MultimediaAttachmentFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.chat.multimediaattachment.MultimediaAttachmentViewModel;
import com.talderen.smartptt.poc.screen.downloads.DownloadsFragment;
import com.talderen.smartptt.poc.screen.downloads.DownloadsFragmentModule;
import com.talderen.smartptt.poc.screen.downloads.DownloadsFragmentModule_ProvideConfigExportViewModelFactory;
import com.talderen.smartptt.poc.screen.downloads.DownloadsFragmentModule_ProvideConfigExportViewModelFactoryFactory;
import com.talderen.smartptt.poc.screen.downloads.DownloadsFragmentSubComponent;
import com.talderen.smartptt.poc.screen.downloads.DownloadsFragment_MembersInjector;
import com.talderen.smartptt.poc.screen.downloads.DownloadsViewModel;
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragment;
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragmentSubComponent;
import com.talderen.smartptt.poc.screen.map.osm.MapOsmViewModel;
import com.talderen.smartptt.poc.utils.FileInfoHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Holds generated subcomponent implementations; each keeps references to the app and activity
 * components and builds its providers once in initialize, called from the constructor.
 */
public final class DaggerAppComponent {

  public static final class ChatsListFragmentSubComponentImpl implements ChatsListFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final ChatsListFragmentSubComponentImpl chatsListFragmentSubComponentImpl = this;

    private Provider<ViewModelProvider.Factory> provideChatsListViewModelFactoryProvider;

    private Provider<ChatsListViewModel> provideChatsListViewModelProvider;

    private Provider<ChatsListFragment> chatsListFragmentProvider;

    private ChatsListFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        ChatsListFragmentModule chatsListFragmentModuleParam,
        ChatsListFragment chatsListFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      initialize(chatsListFragmentModuleParam, chatsListFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChatsListFragmentModule chatsListFragmentModuleParam,
        final ChatsListFragment chatsListFragmentParam) {
      // The ViewModelProvider.Factory is wrapped in DoubleCheck, so within this subcomponent it is
      // built at most once and then reused; its dependencies come from app-level providers, so the
      // repositories it sees are the ones held by AppComponentImpl.
      this.provideChatsListViewModelFactoryProvider = DoubleCheck.provider(ChatsListFragmentModule_ProvideChatsListViewModelFactoryFactory.create(chatsListFragmentModuleParam, appComponentImpl.textRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider));
      // InstanceFactory wraps the fragment passed in at construction; every get() returns that
      // same object, so this subcomponent is tied to one fragment instance.
      this.chatsListFragmentProvider = InstanceFactory.create(chatsListFragmentParam);
      // Order matters: this provider reads chatsListFragmentProvider and
      // provideChatsListViewModelFactoryProvider when created, so both must be assigned above or
      // it would capture null.
      this.provideChatsListViewModelProvider = DoubleCheck.provider(ChatsListFragmentModule_ProvideChatsListViewModelFactory.create(chatsListFragmentModuleParam, chatsListFragmentProvider, provideChatsListViewModelFactoryProvider));
    }

    private ChatsListFragment injectChatsListFragment(ChatsListFragment instance) {
      // Because the ViewModel provider is DoubleCheck-wrapped, calling inject twice on the same
      // subcomponent hands back the same ChatsListViewModel rather than a new one.
      ChatsListFragment_MembersInjector.injectChatsListViewModel(instance, provideChatsListViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(ChatsListFragment chatsListFragment) {
      injectChatsListFragment(chatsListFragment);
    }
  }

  public static final class ChatDetailFragmentSubComponentImpl implements ChatDetailFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final ChatDetailFragmentSubComponentImpl chatDetailFragmentSubComponentImpl = this;

    private Provider<ViewModelProvider.Factory> provideChatDetailViewModelFactoryProvider;

    private Provider<ChatDetailViewModel> provideChatDetailViewModelProvider;

    private Provider<ChatDetailFragment> chatDetailFragmentProvider;

    private ChatDetailFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        ChatDetailFragmentModule chatDetailFragmentModuleParam,
        ChatDetailFragment chatDetailFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      initialize(chatDetailFragmentModuleParam, chatDetailFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChatDetailFragmentModule chatDetailFragmentModuleParam,
        final ChatDetailFragment chatDetailFragmentParam) {
      // The factory receives eleven app-level providers in this exact order; the order must match
      // the parameter order of the generated factory class, and adding or removing a dependency in
      // the module changes this call.
      this.provideChatDetailViewModelFactoryProvider = DoubleCheck.provider(ChatDetailFragmentModule_ProvideChatDetailViewModelFactoryFactory.create(chatDetailFragmentModuleParam, appComponentImpl.contactsRepositoryProvider, appComponentImpl.textRepositoryProvider, appComponentImpl.coreRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.attachmentsManagerProvider, appComponentImpl.filesManagerProvider, appComponentImpl.callsManagerProvider, appComponentImpl.connectionInstanceProvider));
      this.chatDetailFragmentProvider = InstanceFactory.create(chatDetailFragmentParam);
      // Built after the fragment and factory providers it depends on; moving this line above them
      // would pass unassigned fields.
      this.provideChatDetailViewModelProvider = DoubleCheck.provider(ChatDetailFragmentModule_ProvideChatDetailViewModelFactory.create(chatDetailFragmentModuleParam, chatDetailFragmentProvider, provideChatDetailViewModelFactoryProvider));
    }

    private ChatDetailFragment injectChatDetailFragment(ChatDetailFragment instance) {
      ChatDetailFragment_MembersInjector.injectChatDetailViewModel(instance, provideChatDetailViewModelProvider.get());
      // fileInfoHelper() creates a new FileInfoHelper on each call, unlike the ViewModel, which is
      // cached per subcomponent.
      ChatDetailFragment_MembersInjector.injectFileInfoHelper(instance, fileInfoHelper());
      return instance;
    }

    /**
     * Not scoped: every injection gets a fresh instance built from the application object held by
     * AppComponentImpl.
     */
    private FileInfoHelper fileInfoHelper() {
      return new FileInfoHelper(appComponentImpl.smartPttApp);
    }

    @Override
    public void inject(ChatDetailFragment chatDetailFragment) {
      injectChatDetailFragment(chatDetailFragment);
    }
  }

  public static final class MultimediaAttachmentFragmentSubComponentImpl implements MultimediaAttachmentFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final MultimediaAttachmentFragmentSubComponentImpl multimediaAttachmentFragmentSubComponentImpl = this;

    private Provider<ViewModelProvider.Factory> provideMultimediaAttachmentViewModelFactoryProvider;

    private Provider<MultimediaAttachmentViewModel> provideMultimediaAttachmentViewModelProvider;

    private Provider<MultimediaAttachmentFragment> multimediaAttachmentFragmentProvider;

    private MultimediaAttachmentFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        MultimediaAttachmentFragmentModule multimediaAttachmentFragmentModuleParam,
        MultimediaAttachmentFragment multimediaAttachmentFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      initialize(multimediaAttachmentFragmentModuleParam, multimediaAttachmentFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final MultimediaAttachmentFragmentModule multimediaAttachmentFragmentModuleParam,
        final MultimediaAttachmentFragment multimediaAttachmentFragmentParam) {
      // Only profile, client event log and attachments providers are passed here; the factory
      // cannot reach other repositories through this subcomponent.
      this.provideMultimediaAttachmentViewModelFactoryProvider = DoubleCheck.provider(MultimediaAttachmentFragmentModule_ProvideMultimediaAttachmentViewModelFactoryFactory.create(multimediaAttachmentFragmentModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.attachmentsManagerProvider));
      this.multimediaAttachmentFragmentProvider = InstanceFactory.create(multimediaAttachmentFragmentParam);
      // Depends on the two providers set just above, so it must stay last in initialize.
      this.provideMultimediaAttachmentViewModelProvider = DoubleCheck.provider(MultimediaAttachmentFragmentModule_ProvideMultimediaAttachmentViewModelFactory.create(multimediaAttachmentFragmentModuleParam, multimediaAttachmentFragmentProvider, provideMultimediaAttachmentViewModelFactoryProvider));
    }

    private MultimediaAttachmentFragment injectMultimediaAttachmentFragment(
        MultimediaAttachmentFragment instance) {
      MultimediaAttachmentFragment_MembersInjector.injectMultimediaAttachmentViewModel(instance, provideMultimediaAttachmentViewModelProvider.get());
      // As with the ViewModel, the helper is set after construction, so it is not available in the
      // fragment's constructor, only after inject returns.
      MultimediaAttachmentFragment_MembersInjector.injectFileInfoHelper(instance, fileInfoHelper());
      return instance;
    }

    /**
     * Returns a new instance per call; no sharing across injections or fragments.
     */
    private FileInfoHelper fileInfoHelper() {
      return new FileInfoHelper(appComponentImpl.smartPttApp);
    }

    @Override
    public void inject(MultimediaAttachmentFragment multimediaAttachmentFragment) {
      injectMultimediaAttachmentFragment(multimediaAttachmentFragment);
    }
  }

  /**
   * Unlike the sibling subcomponents, this one keeps no self reference field; it otherwise follows
   * the same factory, fragment, ViewModel wiring.
   */
  public static final class AboutFragmentSubComponentImpl implements AboutFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private Provider<ViewModelProvider.Factory> provideAboutViewModelFactoryProvider;

    private Provider<AboutViewModel> provideAboutFragmentViewModelProvider;

    private Provider<AboutFragment> aboutFragmentProvider;

    private AboutFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        AboutFragmentModule aboutFragmentModuleParam, AboutFragment aboutFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      initialize(aboutFragmentModuleParam, aboutFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AboutFragmentModule aboutFragmentModuleParam,
        final AboutFragment aboutFragmentParam) {
      // Cached by DoubleCheck; the About factory depends on emergency, profile and client event
      // log repositories only.
      this.provideAboutViewModelFactoryProvider = DoubleCheck.provider(AboutFragmentModule_ProvideAboutViewModelFactoryFactory.create(aboutFragmentModuleParam, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider));
      this.aboutFragmentProvider = InstanceFactory.create(aboutFragmentParam);
      // The field name says Fragment ViewModel while the type is AboutViewModel; it must be
      // assigned after aboutFragmentProvider and the factory provider it reads.
      this.provideAboutFragmentViewModelProvider = DoubleCheck.provider(AboutFragmentModule_ProvideAboutFragmentViewModelFactory.create(aboutFragmentModuleParam, aboutFragmentProvider, provideAboutViewModelFactoryProvider));
    }

    private AboutFragment injectAboutFragment(AboutFragment instance) {
      AboutFragment_MembersInjector.injectAboutViewModel(instance, provideAboutFragmentViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(AboutFragment aboutFragment) {
      injectAboutFragment(aboutFragment);
    }
  }

  public static final class CallHistoryFragmentSubComponentImpl implements CallHistoryFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final CallHistoryFragmentSubComponentImpl callHistoryFragmentSubComponentImpl = this;

    private Provider<ViewModelProvider.Factory> provideCallHistoryViewModelFactoryProvider;

    private Provider<CallHistoryViewModel> provideCallHistoryViewModelProvider;

    private Provider<CallHistoryFragment> callHistoryFragmentProvider;

    private CallHistoryFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        CallHistoryFragmentModule callHistoryFragmentModuleParam,
        CallHistoryFragment callHistoryFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      initialize(callHistoryFragmentModuleParam, callHistoryFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CallHistoryFragmentModule callHistoryFragmentModuleParam,
        final CallHistoryFragment callHistoryFragmentParam) {
      // The connection instance provider is passed first here; argument order follows the
      // generated factory's create signature and must not be reordered by hand.
      this.provideCallHistoryViewModelFactoryProvider = DoubleCheck.provider(CallHistoryFragmentModule_ProvideCallHistoryViewModelFactoryFactory.create(callHistoryFragmentModuleParam, appComponentImpl.connectionInstanceProvider, appComponentImpl.eventLogRepositoryProvider, appComponentImpl.contactsRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.clientEventLogRepositoryProvider));
      this.callHistoryFragmentProvider = InstanceFactory.create(callHistoryFragmentParam);
      // Created last because it reads callHistoryFragmentProvider and the factory provider
      // assigned above.
      this.provideCallHistoryViewModelProvider = DoubleCheck.provider(CallHistoryFragmentModule_ProvideCallHistoryViewModelFactory.create(callHistoryFragmentModuleParam, callHistoryFragmentProvider, provideCallHistoryViewModelFactoryProvider));
    }

    private CallHistoryFragment injectCallHistoryFragment(CallHistoryFragment instance) {
      // The ViewModel is fetched on injection, which is when the DoubleCheck provider first builds
      // it; later injections through this subcomponent reuse it.
      CallHistoryFragment_MembersInjector.injectCallHistoryViewModel(instance, provideCallHistoryViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(CallHistoryFragment callHistoryFragment) {
      injectCallHistoryFragment(callHistoryFragment);
    }
  }

  public static final class DownloadsFragmentSubComponentImpl implements DownloadsFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final DownloadsFragmentSubComponentImpl downloadsFragmentSubComponentImpl = this;

    /**
     * Field names use ConfigExport while the ViewModel type is DownloadsViewModel; the names come
     * from the module's provider methods, so renaming those methods renames these fields.
     */
    private Provider<ViewModelProvider.Factory> provideConfigExportViewModelFactoryProvider;

    private Provider<DownloadsViewModel> provideConfigExportViewModelProvider;

    private Provider<DownloadsFragment> downloadsFragmentProvider;

    private DownloadsFragmentSubComponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl,
        DownloadsFragmentModule downloadsFragmentModuleParam,
        DownloadsFragment downloadsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
      initialize(downloadsFragmentModuleParam, downloadsFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DownloadsFragmentModule downloadsFragmentModuleParam,
        final DownloadsFragment downloadsFragmentParam) {
      this.provideConfigExportViewModelFactoryProvider = DoubleCheck.provider(DownloadsFragmentModule_ProvideConfigExportViewModelFactoryFactory.create(downloadsFragmentModuleParam, appComponentImpl.clientEventLogRepositoryProvider, appComponentImpl.emergencyRepositoryProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.filesManagerProvider, appComponentImpl.attachmentsManagerProvider));
      this.downloadsFragmentProvider = InstanceFactory.create(downloadsFragmentParam);
      // Must follow the fragment and factory provider assignments it captures.
      this.provideConfigExportViewModelProvider = DoubleCheck.provider(DownloadsFragmentModule_ProvideConfigExportViewModelFactory.create(downloadsFragmentModuleParam, downloadsFragmentProvider, provideConfigExportViewModelFactoryProvider));
    }

    private DownloadsFragment injectDownloadsFragment(DownloadsFragment instance) {
      DownloadsFragment_MembersInjector.injectDownloadsViewModel(instance, provideConfigExportViewModelProvider.get());
      // A fresh FileInfoHelper per injection, built from the application held by AppComponentImpl.
      DownloadsFragment_MembersInjector.injectFileInfoHelper(instance, fileInfoHelper());
      return instance;
    }

    private FileInfoHelper fileInfoHelper() {
      return new FileInfoHelper(appComponentImpl.smartPttApp);
    }

    @Override
    public void inject(DownloadsFragment downloadsFragment) {
      injectDownloadsFragment(downloadsFragment);
    }
  }

  /**
   * This class declares providers but has no constructor, initialize or inject method here, so its
   * fields are never assigned within it.
   */
  public static final class MapOsmFragmentSubComponentImpl implements MapOsmFragmentSubComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    private final MapOsmFragmentSubComponentImpl mapOsmFragmentSubComponentImpl = this;

    /**
     * Names mention Baidu while the types are for MapOsm; go by the types, not the names.
     */
    private Provider<ViewModelProvider.Factory> provideMapBaiduViewModelFactoryProvider;

    private Provider<MapOsmViewModel> provideMapBaiduViewModelProvider;

    private Provider<MapOsmFragment> fragmentProvider;
  }
}
