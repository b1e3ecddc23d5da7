/*
 * Resolves the VastEventHandler binding by delegating to VastModule.provideVastEventHandler, which
 * receives both implementation Providers plus a boolean flag. Only the flag is read here. The two
 * Providers are passed on unevaluated, so this factory never constructs either implementation
 * itself; the module decides which one, if either, to obtain. A null result from the module is
 * rejected.
 */
package cz.garrolix.android.vast;

import cz.garrolix.android.vast.eventhandler.VastEventHandler;
import cz.garrolix.android.vast.eventhandler.VastEventHandlerFakeImpl;
import cz.garrolix.android.vast.eventhandler.VastEventHandlerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VastModule_ProvideVastEventHandlerFactory implements Factory<VastEventHandler> {
  /**
   * The module instance whose provides method is invoked on every get().
   */
  private final VastModule module;

  private final Provider<VastEventHandlerImpl> vastEventHandlerImplProvider;

  private final Provider<VastEventHandlerFakeImpl> vastEventHandlerFakeImplProvider;

  private final Provider<Boolean> hasCustomAdDefinitionProvider;

  public VastModule_ProvideVastEventHandlerFactory(VastModule module,
      Provider<VastEventHandlerImpl> vastEventHandlerImplProvider,
      Provider<VastEventHandlerFakeImpl> vastEventHandlerFakeImplProvider,
      Provider<Boolean> hasCustomAdDefinitionProvider) {
    this.module = module;
    this.vastEventHandlerImplProvider = vastEventHandlerImplProvider;
    this.vastEventHandlerFakeImplProvider = vastEventHandlerFakeImplProvider;
    this.hasCustomAdDefinitionProvider = hasCustomAdDefinitionProvider;
  }

  @Override
  public VastEventHandler get() {
    // hasCustomAdDefinitionProvider.get() is unboxed to boolean, so a null flag throws
    // NullPointerException before the module is consulted.
    return provideVastEventHandler(module, vastEventHandlerImplProvider, vastEventHandlerFakeImplProvider, hasCustomAdDefinitionProvider.get());
  }

  public static VastModule_ProvideVastEventHandlerFactory create(VastModule module,
      Provider<VastEventHandlerImpl> vastEventHandlerImplProvider,
      Provider<VastEventHandlerFakeImpl> vastEventHandlerFakeImplProvider,
      Provider<Boolean> hasCustomAdDefinitionProvider) {
    return new VastModule_ProvideVastEventHandlerFactory(module, vastEventHandlerImplProvider, vastEventHandlerFakeImplProvider, hasCustomAdDefinitionProvider);
  }

  public static VastEventHandler provideVastEventHandler(VastModule instance,
      Provider<VastEventHandlerImpl> vastEventHandlerImplProvider,
      Provider<VastEventHandlerFakeImpl> vastEventHandlerFakeImplProvider,
      boolean hasCustomAdDefinition) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get() never receive a null handler.
    return Preconditions.checkNotNullFromProvides(instance.provideVastEventHandler(vastEventHandlerImplProvider, vastEventHandlerFakeImplProvider, hasCustomAdDefinition));
  }
}
