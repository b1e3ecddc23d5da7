/*
 * Resolves the VastProvider binding through VastModule.provideVastProvider. It passes the real and
 * fake implementation Providers untouched, alongside a boolean flag that is read on each get().
 * Because the module receives Providers rather than instances, it controls which implementation is
 * ever built. A null from the module fails the call instead of being returned.
 */
package cz.garrolix.android.vast;

import cz.garrolix.android.vast.provider.VastProvider;
import cz.garrolix.android.vast.provider.VastProviderFakeImpl;
import cz.garrolix.android.vast.provider.VastProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VastModule_ProvideVastProviderFactory implements Factory<VastProvider> {
  private final VastModule module;

  private final Provider<VastProviderImpl> vastProviderImplProvider;

  private final Provider<VastProviderFakeImpl> vastProviderFakeImplProvider;

  /**
   * Queried once per get(). Its value chooses nothing here and is only forwarded to the module.
   */
  private final Provider<Boolean> hasCustomAdDefinitionProvider;

  public VastModule_ProvideVastProviderFactory(VastModule module,
      Provider<VastProviderImpl> vastProviderImplProvider,
      Provider<VastProviderFakeImpl> vastProviderFakeImplProvider,
      Provider<Boolean> hasCustomAdDefinitionProvider) {
    this.module = module;
    this.vastProviderImplProvider = vastProviderImplProvider;
    this.vastProviderFakeImplProvider = vastProviderFakeImplProvider;
    this.hasCustomAdDefinitionProvider = hasCustomAdDefinitionProvider;
  }

  @Override
  public VastProvider get() {
    // The Boolean flag is unboxed for the static method's boolean parameter, so a null from its
    // provider throws NullPointerException at this point.
    return provideVastProvider(module, vastProviderImplProvider, vastProviderFakeImplProvider, hasCustomAdDefinitionProvider.get());
  }

  public static VastModule_ProvideVastProviderFactory create(VastModule module,
      Provider<VastProviderImpl> vastProviderImplProvider,
      Provider<VastProviderFakeImpl> vastProviderFakeImplProvider,
      Provider<Boolean> hasCustomAdDefinitionProvider) {
    return new VastModule_ProvideVastProviderFactory(module, vastProviderImplProvider, vastProviderFakeImplProvider, hasCustomAdDefinitionProvider);
  }

  public static VastProvider provideVastProvider(VastModule instance,
      Provider<VastProviderImpl> vastProviderImplProvider,
      Provider<VastProviderFakeImpl> vastProviderFakeImplProvider,
      boolean hasCustomAdDefinition) {
    // Wrapping the module call in checkNotNullFromProvides turns a null VastProvider into a
    // NullPointerException at resolution time.
    return Preconditions.checkNotNullFromProvides(instance.provideVastProvider(vastProviderImplProvider, vastProviderFakeImplProvider, hasCustomAdDefinition));
  }
}
