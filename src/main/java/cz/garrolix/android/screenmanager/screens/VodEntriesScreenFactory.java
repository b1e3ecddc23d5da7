/*
 * Builds VodEntriesScreen objects in two ways: for a clicked VOD category together with its click
 * source, or for a search string. Resources and the screen manager are resolved from their
 * providers at each create() call. Every argument, including each provider result, goes through
 * checkNotNull, which throws a NullPointerException naming the argument's position and the total
 * count.
 */
package cz.garrolix.android.screenmanager.screens;

import android.content.res.Resources;

import cz.garrolix.android.entities.vod.VodCategory;
import cz.garrolix.android.mobile.core.event.VodCategoryClickedEvent;
import cz.garrolix.android.screenmanager.MainActivityScreenManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VodEntriesScreenFactory {
  private final Provider<Resources> resourcesProvider;

  private final Provider<MainActivityScreenManager> screenManagerProvider;

  @Inject
  public VodEntriesScreenFactory(
      Provider<Resources> resourcesProvider,
      Provider<MainActivityScreenManager> screenManagerProvider) {
    // The constructor checks use a count of 2, its own parameter count, while the create() checks
    // use 4 or 3 to match their argument lists. A failure reading "Argument 3 of 4" therefore
    // points at source.
    this.resourcesProvider = checkNotNull(resourcesProvider, 1, 2);
    this.screenManagerProvider = checkNotNull(screenManagerProvider, 2, 2);
  }

  public VodEntriesScreen create(VodCategoryClickedEvent.Source source, VodCategory vodCategory) {
    return new VodEntriesScreen(checkNotNull(resourcesProvider.get(), 1, 4),
        checkNotNull(screenManagerProvider.get(), 2, 4), checkNotNull(source, 3, 4),
        checkNotNull(vodCategory, 4, 4));
  }

  public VodEntriesScreen create(String searchString) {
    return new VodEntriesScreen(checkNotNull(resourcesProvider.get(), 1, 3),
        checkNotNull(screenManagerProvider.get(), 2, 3), checkNotNull(searchString, 3, 3));
  }

  /**
   * Returns the reference unchanged so the check can wrap each argument inline.
   */
  private static <T> T checkNotNull(T reference, int argumentNumber, int argumentCount) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
          + argumentNumber + " of " + argumentCount);
    }
    return reference;
  }
}
