/*
 * Exposes CommonMediaModule.provideDefaultDataSourceFactory to Dagger as a
 * DefaultDataSourceFactory binding. Its only dependency is a Context, fetched from its provider on
 * each get() and forwarded with the module to the static helper, which null-checks the module's
 * result.
 */
package cz.garrolix.android.common.media;

import android.content.Context;

import androidx.media3.datasource.DefaultDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonMediaModule_ProvideDefaultDataSourceFactoryFactory implements Factory<DefaultDataSourceFactory> {
  private final CommonMediaModule module;

  private final Provider<Context> contextProvider;

  public CommonMediaModule_ProvideDefaultDataSourceFactoryFactory(CommonMediaModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultDataSourceFactory get() {
    return provideDefaultDataSourceFactory(module, contextProvider.get());
  }

  public static CommonMediaModule_ProvideDefaultDataSourceFactoryFactory create(
      CommonMediaModule module, Provider<Context> contextProvider) {
    return new CommonMediaModule_ProvideDefaultDataSourceFactoryFactory(module, contextProvider);
  }

  /**
   * Static, so code that already holds a module and a Context can run the provision without this
   * factory. A null return throws NullPointerException.
   */
  public static DefaultDataSourceFactory provideDefaultDataSourceFactory(CommonMediaModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultDataSourceFactory(context));
  }
}
