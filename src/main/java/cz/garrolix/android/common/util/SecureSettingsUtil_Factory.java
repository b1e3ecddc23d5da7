/*
 * Dagger factory for SecureSettingsUtil. The ContentResolver provider is stored at construction
 * and queried again on every get(), so each new instance receives whatever resolver the provider
 * returns at that moment.
 */
package cz.garrolix.android.common.util;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureSettingsUtil_Factory implements Factory<SecureSettingsUtil> {
  private final Provider<ContentResolver> contentResolverProvider;

  public SecureSettingsUtil_Factory(Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public SecureSettingsUtil get() {
    return newInstance(contentResolverProvider.get());
  }

  public static SecureSettingsUtil_Factory create(
      Provider<ContentResolver> contentResolverProvider) {
    return new SecureSettingsUtil_Factory(contentResolverProvider);
  }

  /**
   * Static entry point for creating an instance from a resolver directly, without going through a
   * provider.
   */
  public static SecureSettingsUtil newInstance(ContentResolver contentResolver) {
    return new SecureSettingsUtil(contentResolver);
  }
}
