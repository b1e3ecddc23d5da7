/*
 * Supplies a ContentResolver by handing a Context from the injected provider to
 * CommonAndroidModule.providerContentResolver. get() delegates to the static method of the same
 * name, which the graph can also call directly. Either way, a null module result is rejected.
 */
package cz.garrolix.android.common.util;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProviderContentResolverFactory implements Factory<ContentResolver> {
  private final CommonAndroidModule module;

  private final Provider<Context> contextProvider;

  public CommonAndroidModule_ProviderContentResolverFactory(CommonAndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    // The static helper here is providerContentResolver, matching the module method it wraps; a
    // rename must change both together.
    return providerContentResolver(module, contextProvider.get());
  }

  public static CommonAndroidModule_ProviderContentResolverFactory create(CommonAndroidModule module,
      Provider<Context> contextProvider) {
    return new CommonAndroidModule_ProviderContentResolverFactory(module, contextProvider);
  }

  public static ContentResolver providerContentResolver(CommonAndroidModule instance,
      Context context) {
    // A null result from the module stops here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerContentResolver(context));
  }
}
