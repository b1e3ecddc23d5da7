/*
 * Supplies an AudioManager to dependency injection by passing the Context from appContextProvider
 * to AndroidModule. get resolves the context each time and delegates to the static
 * provideAudioManager, which create-built factories and direct callers share.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAudioManagerFactory implements Factory<AudioManager> {
  private final AndroidModule module;

  private final Provider<Context> appContextProvider;

  public AndroidModule_ProvideAudioManagerFactory(AndroidModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AudioManager get() {
    // Nothing is cached here; every get asks the provider for the context and the module for a
    // manager.
    return provideAudioManager(module, appContextProvider.get());
  }

  public static AndroidModule_ProvideAudioManagerFactory create(AndroidModule module,
      Provider<Context> appContextProvider) {
    return new AndroidModule_ProvideAudioManagerFactory(module, appContextProvider);
  }

  public static AudioManager provideAudioManager(AndroidModule instance, Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException rather than let a null AudioManager
    // be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioManager(appContext));
  }
}
