/*
 * Builds VastProviderFakeImpl objects for Dagger from four providers: a BlockUtil, an ad
 * definition string, and two Integer counts, one for non-skippable and one for skippable custom
 * ads. get resolves each provider once per call and passes the values to newInstance in that
 * order.
 */
package cz.garrolix.android.vast.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VastProviderFakeImpl_Factory implements Factory<VastProviderFakeImpl> {
  private final Provider<BlockUtil> blockUtilProvider;

  private final Provider<String> prefAdDefinitionProvider;

  /**
   * Both count providers share the type Provider<Integer>, so swapping them in create or the
   * constructor would still compile. The non-skippable count must come before the skippable one to
   * match the order VastProviderFakeImpl is built with.
   */
  private final Provider<Integer> prefCustomAdDefinitionNonSkippableCountProvider;

  private final Provider<Integer> prefCustomAdDefinitionSkippableCountProvider;

  public VastProviderFakeImpl_Factory(Provider<BlockUtil> blockUtilProvider,
      Provider<String> prefAdDefinitionProvider,
      Provider<Integer> prefCustomAdDefinitionNonSkippableCountProvider,
      Provider<Integer> prefCustomAdDefinitionSkippableCountProvider) {
    this.blockUtilProvider = blockUtilProvider;
    this.prefAdDefinitionProvider = prefAdDefinitionProvider;
    this.prefCustomAdDefinitionNonSkippableCountProvider = prefCustomAdDefinitionNonSkippableCountProvider;
    this.prefCustomAdDefinitionSkippableCountProvider = prefCustomAdDefinitionSkippableCountProvider;
  }

  @Override public VastProviderFakeImpl get() {
    // The string and both counts are read fresh on each call, so a later change in what their
    // providers return shows up in the next instance built. The counts stay boxed in this method.
    return newInstance(blockUtilProvider.get(), prefAdDefinitionProvider.get(), prefCustomAdDefinitionNonSkippableCountProvider.get(), prefCustomAdDefinitionSkippableCountProvider.get());
  }

  public static VastProviderFakeImpl_Factory create(Provider<BlockUtil> blockUtilProvider,
      Provider<String> prefAdDefinitionProvider,
      Provider<Integer> prefCustomAdDefinitionNonSkippableCountProvider,
      Provider<Integer> prefCustomAdDefinitionSkippableCountProvider) {
    return new VastProviderFakeImpl_Factory(blockUtilProvider, prefAdDefinitionProvider, prefCustomAdDefinitionNonSkippableCountProvider, prefCustomAdDefinitionSkippableCountProvider);
  }

  public static VastProviderFakeImpl newInstance(BlockUtil blockUtil, String adDefinition,
      Integer customAdDefinitionNonSkipCount, Integer customAdDefinitionSkipCount) {
    return new VastProviderFakeImpl(blockUtil, adDefinition, customAdDefinitionNonSkipCount, customAdDefinitionSkipCount);
  }
}
