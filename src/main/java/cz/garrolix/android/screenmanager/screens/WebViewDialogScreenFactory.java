/*
 * Builds WebViewDialogScreen instances for injection. The header passes through unchecked, while a
 * null url throws a NullPointerException naming it argument 2 of 2; checkNotNull otherwise returns
 * its input unchanged.
 */
package cz.garrolix.android.screenmanager.screens;

import javax.inject.Inject;

/**
 * Creates WebViewDialogScreens (see the @AutoFactory on WebViewDialogScreen).
 */
public final class WebViewDialogScreenFactory {
  @Inject
  public WebViewDialogScreenFactory() {
  }

  public WebViewDialogScreen create(String header, String url) {
    return new WebViewDialogScreen(header, checkNotNull(url, 2, 2));
  }

  private static <T> T checkNotNull(T reference, int argumentNumber, int argumentCount) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
          + argumentNumber + " of " + argumentCount);
    }
    return reference;
  }
}
