package com.talderen.smartptt.poc.di.appscope;

import com.talderen.smartptt.poc.MainActivity;
import com.talderen.smartptt.poc.di.activityscope.MainActivitySubComponent;
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogFragment;
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogFragmentModule;
import com.talderen.smartptt.poc.screen.clienteventlog.ClientEventLogFragmentSubComponent;
import com.talderen.smartptt.poc.screen.contactmobile.MobileFragmentSubComponent;
import com.talderen.smartptt.poc.screen.home.HomeFragment;
import com.talderen.smartptt.poc.screen.home.HomeFragmentModule;
import com.talderen.smartptt.poc.screen.home.HomeFragmentSubComponent;
import com.talderen.smartptt.poc.screen.serverlist.ServerListFragment;
import com.talderen.smartptt.poc.screen.serverlist.ServerListFragmentModule;
import com.talderen.smartptt.poc.screen.serverlist.ServerListFragmentSubComponent;
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationFragment;
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationFragmentModule;
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationFragmentSubComponent;
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailFragment;
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailFragmentModule;
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.SettingsFragment;
import com.talderen.smartptt.poc.screen.settings.SettingsFragmentModule;
import com.talderen.smartptt.poc.screen.settings.SettingsFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.configexport.ConfigExportFragment;
import com.talderen.smartptt.poc.screen.settings.configexport.ConfigExportFragmentModule;
import com.talderen.smartptt.poc.screen.settings.configexport.ConfigExportFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingsapplication.SettingsApplicationFragment;
import com.talderen.smartptt.poc.screen.settings.settingsapplication.SettingsApplicationFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingsapplication.SettingsApplicationFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingsemergency.SettingsEmergencyFragment;
import com.talderen.smartptt.poc.screen.settings.settingsemergency.SettingsEmergencyFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingsemergency.SettingsEmergencyFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragment;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingslocation.SettingsLocationFragment;
import com.talderen.smartptt.poc.screen.settings.settingslocation.SettingsLocationFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingslocation.SettingsLocationFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundFragment;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.SettingsVisualFragment;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.SettingsVisualFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.SettingsVisualFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragment;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication.SettingsCallStatusIndicationFragmentSubComponent;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts.SettingsVisualFilterContactsFragment;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts.SettingsVisualFilterContactsFragmentModule;
import com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts.SettingsVisualFilterContactsFragmentSubComponent;
import com.talderen.smartptt.poc.screen.start.StartFragment;
import com.talderen.smartptt.poc.screen.start.StartFragmentModule;
import com.talderen.smartptt.poc.screen.start.StartFragmentSubComponent;

import java.util.Objects;

/**
 * Holds one factory per screen. Each factory binds a new child graph to the parent graphs it was
 * given. All constructors are private, so only code inside this class can create a factory. That
 * keeps every fragment graph tied to the same application and activity graphs.
 */
public final class DaggerAppComponent {

  public static final class MobileFragmentSubComponentFactory implements MobileFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    /**
     * Both parent graphs are stored as given and not checked for null. The caller inside this
     * class must pass the live application and activity graphs.
     */
    private MobileFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }
  }

  /**
   * Builds the client event log graph as a child of one activity graph. The fragment's bindings
   * can then reach both activity and application bindings.
   */
  public static final class ClientEventLogFragmentSubComponentFactory implements ClientEventLogFragmentSubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl;

    /**
     * The parents are fixed when the factory is made. Every graph this factory creates shares the
     * same activity and application graphs.
     */
    private ClientEventLogFragmentSubComponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubComponentImpl mainActivitySubComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubComponentImpl = mainActivitySubComponentImpl;
    }

    @Override
    public ClientEventLogFragmentSubComponent create(ClientEventLogFragment clientEventLogFragment) {
      // A null fragment throws NullPointerException here, so a graph without a fragment is never
      // built.
      Objects.requireNonNull(clientEventLogFragment);
      return new ClientEventLogFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new ClientEventLogFragmentModule(), clientEventLogFragment);
    }
  }

  /**
   * The server detail screen gets its own child graph under the activity graph that created this
   * factory.
   */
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
      // Rejects a null fragment before the module is created.
      Objects.requireNonNull(serverDetailFragment);
      return new ServerDetailFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new ServerDetailFragmentModule(), serverDetailFragment);
    }
  }

  /**
   * The server creation screen gets a child graph under the same activity graph. It does not sit
   * under the server list graph, even though the packages nest.
   */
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
      // A null fragment stops creation here with NullPointerException.
      Objects.requireNonNull(serverCreationFragment);
      return new ServerCreationFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new ServerCreationFragmentModule(), serverCreationFragment);
    }
  }

  /**
   * The server list screen graph is a direct child of the activity graph.
   */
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
      // Fails fast on null, so the graph always holds a real fragment.
      Objects.requireNonNull(serverListFragment);
      return new ServerListFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new ServerListFragmentModule(), serverListFragment);
    }
  }

  /**
   * The call status indication screen sits under the activity graph. Like every factory here, it
   * does not sit under the visual settings graph.
   */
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
      // A null fragment throws before any module is created.
      Objects.requireNonNull(settingsCallStatusIndicationFragment);
      return new SettingsCallStatusIndicationFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new SettingsCallStatusIndicationFragmentModule(), settingsCallStatusIndicationFragment);
    }
  }

  /**
   * The config export screen graph hangs directly off the activity graph.
   */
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
      // Rejects null before building the module and the graph.
      Objects.requireNonNull(configExportFragment);
      return new ConfigExportFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new ConfigExportFragmentModule(), configExportFragment);
    }
  }

  /**
   * The contact filter screen graph is a direct child of the activity graph. The parameter name
   * below differs from the type, but only the value passed matters.
   */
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
      // A null fragment throws NullPointerException here.
      Objects.requireNonNull(settingsVisualFragment);
      return new SettingsVisualFilterContactsFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new SettingsVisualFilterContactsFragmentModule(), settingsVisualFragment);
    }
  }

  /**
   * The visual settings screen gets a fresh child graph for each create call.
   */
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
      // Rejects a null fragment before anything is built.
      Objects.requireNonNull(settingsVisualFragment);
      return new SettingsVisualFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new SettingsVisualFragmentModule(), settingsVisualFragment);
    }
  }

  /**
   * The sound settings screen graph sits under the activity graph held here.
   */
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
      // Fails on null before the graph is created.
      Objects.requireNonNull(settingSoundFragment);
      return new SettingsSoundFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new SettingsSoundFragmentModule(), settingSoundFragment);
    }
  }

  /**
   * The location settings screen graph uses the stored parents.
   */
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
      // A null fragment throws here, so no graph is built.
      Objects.requireNonNull(settingsLocationFragment);
      return new SettingsLocationFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new SettingsLocationFragmentModule(), settingsLocationFragment);
    }
  }

  /**
   * The hardware settings screen graph is a child of the activity graph.
   */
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
      // Rejects null before the module is created.
      Objects.requireNonNull(settingsHardwareFragment);
      return new SettingsHardwareFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new SettingsHardwareFragmentModule(), settingsHardwareFragment);
    }
  }

  /**
   * The emergency settings screen graph is a child of the activity graph.
   */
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
      // A null fragment fails here with NullPointerException.
      Objects.requireNonNull(settingsEmergencyFragment);
      return new SettingsEmergencyFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new SettingsEmergencyFragmentModule(), settingsEmergencyFragment);
    }
  }

  /**
   * The application settings screen graph uses the same parents as every other screen.
   */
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
      // Fails fast on null.
      Objects.requireNonNull(settingsApplicationFragment);
      return new SettingsApplicationFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new SettingsApplicationFragmentModule(), settingsApplicationFragment);
    }
  }

  /**
   * The top settings screen graph does not parent the other settings screens. Each of them is
   * built under the activity graph instead.
   */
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
      // Rejects a null fragment before building anything.
      Objects.requireNonNull(settingsFragment);
      return new SettingsFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new SettingsFragmentModule(), settingsFragment);
    }
  }

  /**
   * The home screen graph is a child of the activity graph.
   */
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
      // A null fragment throws NullPointerException here.
      Objects.requireNonNull(homeFragment);
      return new HomeFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new HomeFragmentModule(), homeFragment);
    }
  }

  /**
   * The start screen graph is a child of the activity graph held here.
   */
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
      // Rejects null before the module and the graph are created.
      Objects.requireNonNull(startFragment);
      return new StartFragmentSubComponentImpl(appComponentImpl, mainActivitySubComponentImpl, new StartFragmentModule(), startFragment);
    }
  }

  /**
   * The root of the per-activity chain. It keeps only the application graph, because an activity
   * graph hangs directly under it. Every fragment factory above needs both this activity graph and
   * the application graph.
   */
  public static final class MainActivitySubComponentFactory implements MainActivitySubComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivitySubComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MainActivitySubComponent create(MainActivity mainActivity) {
      // A null activity fails here with NullPointerException, before any graph object exists. A
      // partly built graph is never returned.
      Objects.requireNonNull(mainActivity);
      return new MainActivitySubComponentImpl(appComponentImpl, mainActivity);
    }
  }
}
