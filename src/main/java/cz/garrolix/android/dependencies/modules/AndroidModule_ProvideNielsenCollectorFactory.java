/*
 * Supplies the NielsenCollector binding by giving AndroidModule two providers, one for
 * DummyNielsenCollectorImpl and one for NielsenCollectorImpl, and letting the module return the
 * collector to use. This factory passes the Provider objects themselves rather than resolved
 * values, so it never obtains either implementation itself.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.vast.nielsen.DummyNielsenCollectorImpl;
import cz.garrolix.android.vast.nielsen.NielsenCollector;
import cz.garrolix.android.vast.nielsen.NielsenCollectorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideNielsenCollectorFactory implements Factory<NielsenCollector> {
  private final AndroidModule module;

  private final Provider<DummyNielsenCollectorImpl> dummyNielsenCollectorProvider;

  private final Provider<NielsenCollectorImpl> nielsenCollectorProvider;

  public AndroidModule_ProvideNielsenCollectorFactory(AndroidModule module,
      Provider<DummyNielsenCollectorImpl> dummyNielsenCollectorProvider,
      Provider<NielsenCollectorImpl> nielsenCollectorProvider) {
    this.module = module;
    this.dummyNielsenCollectorProvider = dummyNielsenCollectorProvider;
    this.nielsenCollectorProvider = nielsenCollectorProvider;
  }

  @Override
  public NielsenCollector get() {
    // The providers are forwarded unresolved. Only a get call inside the module obtains an
    // implementation, so the one the module does not call is never requested.
    return provideNielsenCollector(module, dummyNielsenCollectorProvider, nielsenCollectorProvider);
  }

  public static AndroidModule_ProvideNielsenCollectorFactory create(AndroidModule module,
      Provider<DummyNielsenCollectorImpl> dummyNielsenCollectorProvider,
      Provider<NielsenCollectorImpl> nielsenCollectorProvider) {
    return new AndroidModule_ProvideNielsenCollectorFactory(module, dummyNielsenCollectorProvider, nielsenCollectorProvider);
  }

  /**
   * The parameters are providers rather than instances, so calling this method directly also
   * defers creation to the module.
   */
  public static NielsenCollector provideNielsenCollector(AndroidModule instance,
      Provider<DummyNielsenCollectorImpl> dummyNielsenCollector,
      Provider<NielsenCollectorImpl> nielsenCollector) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null instead of
    // a collector.
    return Preconditions.checkNotNullFromProvides(instance.provideNielsenCollector(dummyNielsenCollector, nielsenCollector));
  }
}
