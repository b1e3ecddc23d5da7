/*
 * Supplies the view model's string key to Dagger by delegating to KeyModule.provide and rejecting
 * a null result through checkNotNullFromProvides. The factory holds no state, so create returns
 * one shared instance that the nested holder class creates lazily on first use.
 */
package cz.garrolix.android.mobile.vod.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VodEntriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VodEntriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VodEntriesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VodEntriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VodEntriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
