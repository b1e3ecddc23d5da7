/*
 * Dagger factory for WebViewPresenter, which has no dependencies; create returns one shared
 * factory from a holder class, and get builds a new presenter on each call through newInstance.
 */
package cz.garrolix.android.mobile.core.screens;

import dagger.internal.Factory;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
  @Override
  public WebViewPresenter get() {
    return newInstance();
  }

  public static WebViewPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewPresenter newInstance() {
    return new WebViewPresenter();
  }

  private static final class InstanceHolder {
    private static final WebViewPresenter_Factory INSTANCE = new WebViewPresenter_Factory();
  }
}
