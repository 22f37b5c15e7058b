/*
 * Copies nine dependencies from Dagger providers straight into fields of a MainActivity. The
 * constructor, or create, stores one Provider per dependency. injectMembers then calls get on each
 * provider in a fixed order and passes each result to a matching static inject method, which
 * writes a single field. Nothing here checks the values, so whatever a provider returns, null
 * included, ends up in the field.
 */
package com.talderen.smartptt.poc;

import com.talderen.smartptt.poc.data.SystemInformation;
import com.talderen.smartptt.poc.manager.AttachmentsManager;
import com.talderen.smartptt.poc.manager.CallsManager;
import com.talderen.smartptt.poc.manager.ConnectionManager;
import com.talderen.smartptt.poc.manager.FilesManager;
import com.talderen.smartptt.poc.repo.ClientEventLogRepository;
import com.talderen.smartptt.poc.repo.EmergencyRepository;
import com.talderen.smartptt.poc.repo.PersonalityRepository;
import com.talderen.smartptt.poc.repo.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its only state is the nine final provider references, so one injector can fill any number of
 * activities and carries nothing from one activity to the next.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Provider fields are read only in injectMembers. Whether get returns a new object or a shared
   * one depends on the provider passed in, not on this class.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EmergencyRepository> emergencyRepositoryProvider;

  private final Provider<ClientEventLogRepository> clientEventLogRepositoryProvider;

  private final Provider<PersonalityRepository> personalityRepositoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<CallsManager> callsManagerProvider;

  private final Provider<AttachmentsManager> attachmentsManagerProvider;

  private final Provider<FilesManager> filesManagerProvider;

  private final Provider<SystemInformation> systemInformationProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until injectMembers runs.
   * A null provider is accepted here and only fails later, with a NullPointerException, when
   * injectMembers calls get on it.
   */
  public MainActivity_MembersInjector(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<PersonalityRepository> personalityRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<CallsManager> callsManagerProvider,
      Provider<AttachmentsManager> attachmentsManagerProvider,
      Provider<FilesManager> filesManagerProvider,
      Provider<SystemInformation> systemInformationProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.emergencyRepositoryProvider = emergencyRepositoryProvider;
    this.clientEventLogRepositoryProvider = clientEventLogRepositoryProvider;
    this.personalityRepositoryProvider = personalityRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.callsManagerProvider = callsManagerProvider;
    this.attachmentsManagerProvider = attachmentsManagerProvider;
    this.filesManagerProvider = filesManagerProvider;
    this.systemInformationProvider = systemInformationProvider;
  }

  /**
   * Builds the same object as the constructor, taking the providers in the same order. It returns
   * the MembersInjector interface type, so callers see only injectMembers.
   */
  public static MembersInjector<MainActivity> create(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<EmergencyRepository> emergencyRepositoryProvider,
      Provider<ClientEventLogRepository> clientEventLogRepositoryProvider,
      Provider<PersonalityRepository> personalityRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<CallsManager> callsManagerProvider,
      Provider<AttachmentsManager> attachmentsManagerProvider,
      Provider<FilesManager> filesManagerProvider,
      Provider<SystemInformation> systemInformationProvider) {
    return new MainActivity_MembersInjector(profileRepositoryProvider, emergencyRepositoryProvider, clientEventLogRepositoryProvider, personalityRepositoryProvider, connectionManagerProvider, callsManagerProvider, attachmentsManagerProvider, filesManagerProvider, systemInformationProvider);
  }

  /**
   * Fetches and assigns one dependency at a time, from the profile repository first to the system
   * information last. If a provider throws, the fields before it are already set and the fields
   * after it keep their earlier values. A null instance throws NullPointerException at the first
   * assignment, after the first provider has already been asked for its value.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectEmergencyRepository(instance, emergencyRepositoryProvider.get());
    injectClientEventLogRepository(instance, clientEventLogRepositoryProvider.get());
    injectPersonalityRepository(instance, personalityRepositoryProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectCallsManager(instance, callsManagerProvider.get());
    injectAttachmentsManager(instance, attachmentsManagerProvider.get());
    injectFilesManager(instance, filesManagerProvider.get());
    injectSystemInformation(instance, systemInformationProvider.get());
  }

  /**
   * Each static inject method is a plain field write with no null check, so one field can be set
   * without building the injector. For the write to compile, the target field must be visible from
   * this package.
   */
  public static void injectProfileRepository(MainActivity instance, ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectEmergencyRepository(MainActivity instance, EmergencyRepository emergencyRepository) {
    instance.emergencyRepository = emergencyRepository;
  }

  public static void injectClientEventLogRepository(MainActivity instance, ClientEventLogRepository clientEventLogRepository) {
    instance.clientEventLogRepository = clientEventLogRepository;
  }

  public static void injectPersonalityRepository(MainActivity instance, PersonalityRepository personalityRepository) {
    instance.personalityRepository = personalityRepository;
  }

  public static void injectConnectionManager(MainActivity instance, ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectCallsManager(MainActivity instance, CallsManager callsManager) {
    instance.callsManager = callsManager;
  }

  public static void injectAttachmentsManager(MainActivity instance, AttachmentsManager attachmentsManager) {
    instance.attachmentsManager = attachmentsManager;
  }

  public static void injectFilesManager(MainActivity instance, FilesManager filesManager) {
    instance.filesManager = filesManager;
  }

  public static void injectSystemInformation(MainActivity instance, SystemInformation systemInformation) {
    instance.systemInformation = systemInformation;
  }
}
