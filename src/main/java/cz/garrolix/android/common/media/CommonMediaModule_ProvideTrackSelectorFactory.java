/*
 * Supplies a media3 DefaultTrackSelector built by CommonMediaModule.provideTrackSelector from a
 * Context resolved on each get(). The factory keeps no instance, so every get() returns a fresh
 * result from the module. A player and any code tuning its track parameters therefore need the
 * same selector, through a scope or a shared reference.
 */
package cz.garrolix.android.common.media;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonMediaModule_ProvideTrackSelectorFactory implements Factory<DefaultTrackSelector> {
  private final CommonMediaModule module;

  private final Provider<Context> contextProvider;

  public CommonMediaModule_ProvideTrackSelectorFactory(CommonMediaModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultTrackSelector get() {
    return provideTrackSelector(module, contextProvider.get());
  }

  public static CommonMediaModule_ProvideTrackSelectorFactory create(CommonMediaModule module,
      Provider<Context> contextProvider) {
    return new CommonMediaModule_ProvideTrackSelectorFactory(module, contextProvider);
  }

  public static DefaultTrackSelector provideTrackSelector(CommonMediaModule instance,
      Context context) {
    // A null selector from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackSelector(context));
  }
}
