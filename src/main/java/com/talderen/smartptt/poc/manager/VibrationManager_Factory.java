/*
 * Builds VibrationManager instances from providers of the profile, call and text repositories and
 * the application. On each request, get() resolves the four providers in parameter order and
 * passes them to newInstance, which calls the VibrationManager constructor in the same order.
 * create wraps the factory constructor.
 */
package com.talderen.smartptt.poc.manager;

import com.talderen.smartptt.poc.SmartPttApp;
import com.talderen.smartptt.poc.repo.CallRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;
import com.talderen.smartptt.poc.repo.TextRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VibrationManager_Factory implements Factory<VibrationManager> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<SmartPttApp> smartPttAppProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public VibrationManager_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<SmartPttApp> smartPttAppProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.callRepositoryProvider = callRepositoryProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.smartPttAppProvider = smartPttAppProvider;
  }

  @Override
  public VibrationManager get() {
    // Each call yields a separate VibrationManager; nothing is cached here.
    return newInstance(profileRepositoryProvider.get(), callRepositoryProvider.get(), textRepositoryProvider.get(), smartPttAppProvider.get());
  }

  public static VibrationManager_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<SmartPttApp> smartPttAppProvider) {
    return new VibrationManager_Factory(profileRepositoryProvider, callRepositoryProvider, textRepositoryProvider, smartPttAppProvider);
  }

  /**
   * Takes ready dependencies instead of providers, in the constructor's parameter order.
   */
  public static VibrationManager newInstance(ProfileRepository profileRepository,
      CallRepository callRepository,
      TextRepository textRepository,
      SmartPttApp smartPttApp) {
    return new VibrationManager(profileRepository, callRepository, textRepository, smartPttApp);
  }
}
