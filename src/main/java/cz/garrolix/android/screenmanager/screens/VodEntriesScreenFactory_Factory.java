/*
 * Hands out new VodEntriesScreenFactory instances, each built from the same two stored providers
 * for Resources and the screen manager. The constructor and create() only store providers, and
 * newInstance() does the construction. Nothing is resolved here; the built factory calls the
 * providers itself when its create() methods run.
 */
package cz.garrolix.android.screenmanager.screens;

import android.content.res.Resources;

import cz.garrolix.android.screenmanager.MainActivityScreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodEntriesScreenFactory_Factory implements Factory<VodEntriesScreenFactory> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<MainActivityScreenManager> screenManagerProvider;

  public VodEntriesScreenFactory_Factory(Provider<Resources> resourcesProvider,
      Provider<MainActivityScreenManager> screenManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.screenManagerProvider = screenManagerProvider;
  }

  @Override
  public VodEntriesScreenFactory get() {
    // Each call yields a separate factory object, and no instance is cached.
    return newInstance(resourcesProvider, screenManagerProvider);
  }

  public static VodEntriesScreenFactory_Factory create(Provider<Resources> resourcesProvider,
      Provider<MainActivityScreenManager> screenManagerProvider) {
    return new VodEntriesScreenFactory_Factory(resourcesProvider, screenManagerProvider);
  }

  public static VodEntriesScreenFactory newInstance(Provider<Resources> resourcesProvider,
      Provider<MainActivityScreenManager> screenManagerProvider) {
    return new VodEntriesScreenFactory(resourcesProvider, screenManagerProvider);
  }
}
