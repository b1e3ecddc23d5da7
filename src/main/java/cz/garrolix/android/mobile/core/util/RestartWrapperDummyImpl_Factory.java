/*
 * Dagger factory for RestartWrapperDummyImpl; it keeps a ToastFactory provider, and on each get()
 * it fetches a ToastFactory and builds a new wrapper through newInstance.
 */
package cz.garrolix.android.mobile.core.util;

import cz.garrolix.android.utils.ToastFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestartWrapperDummyImpl_Factory
    implements Factory<RestartWrapperDummyImpl> {
  private final Provider<ToastFactory> toastFactoryProvider;

  public RestartWrapperDummyImpl_Factory(Provider<ToastFactory> toastFactoryProvider) {
    this.toastFactoryProvider = toastFactoryProvider;
  }

  @Override
  public RestartWrapperDummyImpl get() {
    return newInstance(toastFactoryProvider.get());
  }

  public static RestartWrapperDummyImpl_Factory create(
      Provider<ToastFactory> toastFactoryProvider) {
    return new RestartWrapperDummyImpl_Factory(toastFactoryProvider);
  }

  /**
   * This public static entry reaches the package-private constructor, so code outside the package
   * can build the wrapper directly.
   */
  public static RestartWrapperDummyImpl newInstance(ToastFactory toastFactory) {
    return new RestartWrapperDummyImpl(toastFactory);
  }
}
