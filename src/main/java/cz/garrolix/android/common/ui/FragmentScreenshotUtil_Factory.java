/*
 * Builds FragmentScreenshotUtil objects for Dagger from providers of a ScreenshotUtil, a BlurUtil
 * and a Boolean animations flag. create stores the three providers, and each get() resolves the
 * two helpers. The Boolean provider is passed along unresolved, so the util itself decides when to
 * read the flag.
 */
package cz.garrolix.android.common.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentScreenshotUtil_Factory implements Factory<FragmentScreenshotUtil> {
  private final Provider<ScreenshotUtil> screenshotUtilProvider;

  private final Provider<BlurUtil> blurUtilProvider;

  /**
   * Kept as a provider all the way to FragmentScreenshotUtil, so the flag's value is never read in
   * this factory.
   */
  private final Provider<Boolean> disableAnimationsProvider;

  public FragmentScreenshotUtil_Factory(Provider<ScreenshotUtil> screenshotUtilProvider,
      Provider<BlurUtil> blurUtilProvider,
      Provider<Boolean> disableAnimationsProvider) {
    this.screenshotUtilProvider = screenshotUtilProvider;
    this.blurUtilProvider = blurUtilProvider;
    this.disableAnimationsProvider = disableAnimationsProvider;
  }

  @Override
  public FragmentScreenshotUtil get() {
    // Only the first two providers are resolved here. The third is passed as a provider, because
    // the FragmentScreenshotUtil constructor takes a Provider of Boolean rather than a Boolean.
    return newInstance(screenshotUtilProvider.get(), blurUtilProvider.get(), disableAnimationsProvider);
  }

  public static FragmentScreenshotUtil_Factory create(
      Provider<ScreenshotUtil> screenshotUtilProvider, Provider<BlurUtil> blurUtilProvider,
      Provider<Boolean> disableAnimationsProvider) {
    return new FragmentScreenshotUtil_Factory(screenshotUtilProvider, blurUtilProvider, disableAnimationsProvider);
  }

  /**
   * The third parameter must be a provider, not a value. A caller building the util directly has
   * to wrap the flag accordingly.
   */
  public static FragmentScreenshotUtil newInstance(ScreenshotUtil screenshotUtil,
      BlurUtil blurUtil, Provider<Boolean> disableAnimations) {
    return new FragmentScreenshotUtil(screenshotUtil, blurUtil, disableAnimations);
  }
}
