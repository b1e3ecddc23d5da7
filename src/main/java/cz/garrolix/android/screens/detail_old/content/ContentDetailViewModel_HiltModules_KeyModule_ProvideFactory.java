/*
 * Supplies the ContentDetailViewModel key string as a Dagger factory. get and provide both return
 * KeyModule.provide's value after a not-null check that throws if the value is null.
 */
package cz.garrolix.android.screens.detail_old.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContentDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one instance is created lazily when InstanceHolder is first
    // loaded and is then reused by every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContentDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ContentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
