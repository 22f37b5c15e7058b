/*
 * Supplies a PersonalityListViewModel by taking a PersonalityListFragment and a
 * ViewModelProvider.Factory from their providers each time get is called, then passing both to the
 * module's providePersonalityViewModel method. The static create method builds the factory from
 * the three inputs. The static providePersonalityViewModel method runs the module call directly,
 * without get, and ends in the same null check.
 */
package com.talderen.smartptt.poc.screen.personalitylist;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PersonalityListFragmentModule_ProvidePersonalityViewModelFactory implements Factory<PersonalityListViewModel> {
  private final PersonalityListFragmentModule module;

  private final Provider<PersonalityListFragment> personalityListFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public PersonalityListFragmentModule_ProvidePersonalityViewModelFactory(
      PersonalityListFragmentModule module,
      Provider<PersonalityListFragment> personalityListFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.personalityListFragmentProvider = personalityListFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public PersonalityListViewModel get() {
    // Both providers are asked for a value on every call, so whether the fragment and factory are
    // fresh or reused depends on the providers passed in.
    return providePersonalityViewModel(module, personalityListFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static PersonalityListFragmentModule_ProvidePersonalityViewModelFactory create(
      PersonalityListFragmentModule module,
      Provider<PersonalityListFragment> personalityListFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new PersonalityListFragmentModule_ProvidePersonalityViewModelFactory(module, personalityListFragmentProvider, vmFactoryProvider);
  }

  public static PersonalityListViewModel providePersonalityViewModel(
      PersonalityListFragmentModule instance, PersonalityListFragment personalityListFragment,
      ViewModelProvider.Factory vmFactory) {
    // A null from the module method is turned into a NullPointerException with this message, so
    // get never returns null.
    return Objects.requireNonNull(instance.providePersonalityViewModel(personalityListFragment, vmFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
