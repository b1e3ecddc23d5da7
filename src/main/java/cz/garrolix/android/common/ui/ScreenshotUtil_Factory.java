/*
 * Builds ScreenshotUtil objects for Dagger from a BitmapUtil provider. create stores the provider,
 * and each get() resolves it and passes the BitmapUtil to newInstance.
 */
package cz.garrolix.android.common.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotUtil_Factory implements Factory<ScreenshotUtil> {
  private final Provider<BitmapUtil> bitmapUtilProvider;

  public ScreenshotUtil_Factory(Provider<BitmapUtil> bitmapUtilProvider) {
    this.bitmapUtilProvider = bitmapUtilProvider;
  }

  @Override
  public ScreenshotUtil get() {
    // Resolves BitmapUtil on every call. When that binding is the unscoped BitmapUtil_Factory,
    // each ScreenshotUtil gets its own new BitmapUtil.
    return newInstance(bitmapUtilProvider.get());
  }

  public static ScreenshotUtil_Factory create(Provider<BitmapUtil> bitmapUtilProvider) {
    return new ScreenshotUtil_Factory(bitmapUtilProvider);
  }

  public static ScreenshotUtil newInstance(BitmapUtil bitmapUtil) {
    return new ScreenshotUtil(bitmapUtil);
  }
}
