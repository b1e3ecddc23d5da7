/*
 * Builds VastButtonDynamicAnimationManager objects for Dagger from a PreviewManager provider. get
 * resolves the provider and passes the result to newInstance, which callers can use directly when
 * they already hold a PreviewManager.
 */
package cz.garrolix.android.vast.overlay;

import cz.garrolix.android.seekbarpreview.PreviewManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VastButtonDynamicAnimationManager_Factory implements Factory<VastButtonDynamicAnimationManager> {
  private final Provider<PreviewManager> previewManagerProvider;

  public VastButtonDynamicAnimationManager_Factory(Provider<PreviewManager> previewManagerProvider) {
    this.previewManagerProvider = previewManagerProvider;
  }

  @Override public VastButtonDynamicAnimationManager get() {
    // Each call yields a new manager; the PreviewManager is shared only if its provider is scoped.
    return newInstance(previewManagerProvider.get());
  }

  public static VastButtonDynamicAnimationManager_Factory create(
      Provider<PreviewManager> previewManagerProvider) {
    return new VastButtonDynamicAnimationManager_Factory(previewManagerProvider);
  }

  public static VastButtonDynamicAnimationManager newInstance(PreviewManager previewManager) {
    return new VastButtonDynamicAnimationManager(previewManager);
  }
}
