/*
 * Supplies a new WebViewDialogScreenFactory, which needs no dependencies, on each get(), while
 * create() always returns the same instance of this factory.
 */
package cz.garrolix.android.screenmanager.screens;

import dagger.internal.Factory;

public final class WebViewDialogScreenFactory_Factory implements Factory<WebViewDialogScreenFactory> {
  @Override
  public WebViewDialogScreenFactory get() {
    return newInstance();
  }

  public static WebViewDialogScreenFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewDialogScreenFactory newInstance() {
    return new WebViewDialogScreenFactory();
  }

  /**
   * Holder class initialization creates the single instance the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final WebViewDialogScreenFactory_Factory INSTANCE = new WebViewDialogScreenFactory_Factory();
  }
}
