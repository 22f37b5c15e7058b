/*
 * Supplies a MultimediaAttachmentViewModel on each get() call. It pulls the attachment fragment
 * and a ViewModelProvider.Factory from their providers and hands both to the module's provide
 * method. The static provideMultimediaAttachmentViewModel lets a caller skip the providers and
 * pass instances it already holds. Both paths end in the same null check.
 */
package com.talderen.smartptt.poc.screen.chat.multimediaattachment;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MultimediaAttachmentFragmentModule_ProvideMultimediaAttachmentViewModelFactory implements Factory<MultimediaAttachmentViewModel> {
  // Module whose provideMultimediaAttachmentViewModel does the real construction; the same
  // instance serves every get() call.
  private final MultimediaAttachmentFragmentModule module;

  private final Provider<MultimediaAttachmentFragment> multimediaAttachmentFragmentProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public MultimediaAttachmentFragmentModule_ProvideMultimediaAttachmentViewModelFactory(
      MultimediaAttachmentFragmentModule module,
      Provider<MultimediaAttachmentFragment> multimediaAttachmentFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.module = module;
    this.multimediaAttachmentFragmentProvider = multimediaAttachmentFragmentProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  @Override
  public MultimediaAttachmentViewModel get() {
    // Both providers are asked anew on every call, fragment first, so whether the fragment and
    // factory are fresh or shared depends only on how those providers behave.
    return provideMultimediaAttachmentViewModel(module, multimediaAttachmentFragmentProvider.get(), vmFactoryProvider.get());
  }

  public static MultimediaAttachmentFragmentModule_ProvideMultimediaAttachmentViewModelFactory create(
      MultimediaAttachmentFragmentModule module,
      Provider<MultimediaAttachmentFragment> multimediaAttachmentFragmentProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    // Neither create nor the constructor touches the providers, so a missing dependency surfaces
    // only when get() runs.
    return new MultimediaAttachmentFragmentModule_ProvideMultimediaAttachmentViewModelFactory(module, multimediaAttachmentFragmentProvider, vmFactoryProvider);
  }

  public static MultimediaAttachmentViewModel provideMultimediaAttachmentViewModel(
      MultimediaAttachmentFragmentModule instance,
      MultimediaAttachmentFragment multimediaAttachmentFragment, ViewModelProvider.Factory vmFactory) {
    MultimediaAttachmentViewModel model = instance.provideMultimediaAttachmentViewModel(multimediaAttachmentFragment, vmFactory);
    // A null from the module stops here with a NullPointerException carrying this message, so
    // callers of get() never receive null.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
