/*
 * Fills the fields of an existing ActivateVoucherFragment. injectMembers asks each of three
 * providers once and assigns the restart wrapper, string provider and screenshot utility straight
 * into the fragment, in that order. The static per-field methods perform the same assignment for
 * one field, so a single dependency can be set without the whole injector. Direct assignment
 * requires those fields to be non-private and visible from this package.
 */
package cz.garrolix.android.screens.voucher;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.ui.FragmentScreenshotUtil;
import cz.garrolix.android.mobile.core.util.RestartWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivateVoucherFragment_MembersInjector implements MembersInjector<ActivateVoucherFragment> {
  private final Provider<RestartWrapper> restartWrapperProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<FragmentScreenshotUtil> fragmentScreenshotUtilProvider;

  /**
   * Keeps providers rather than values, so the values are obtained when injection runs, not when
   * this injector is built.
   */
  public ActivateVoucherFragment_MembersInjector(Provider<RestartWrapper> restartWrapperProvider,
      Provider<StringProvider> stringProvider,
      Provider<FragmentScreenshotUtil> fragmentScreenshotUtilProvider) {
    this.restartWrapperProvider = restartWrapperProvider;
    this.stringProvider = stringProvider;
    this.fragmentScreenshotUtilProvider = fragmentScreenshotUtilProvider;
  }

  public static MembersInjector<ActivateVoucherFragment> create(
      Provider<RestartWrapper> restartWrapperProvider, Provider<StringProvider> stringProvider,
      Provider<FragmentScreenshotUtil> fragmentScreenshotUtilProvider) {
    return new ActivateVoucherFragment_MembersInjector(restartWrapperProvider, stringProvider, fragmentScreenshotUtilProvider);
  }

  /**
   * Until this runs, the fragment's injected fields hold nothing, so they cannot be relied on
   * before injection.
   */
  @Override
  public void injectMembers(ActivateVoucherFragment instance) {
    injectRestartWrapper(instance, restartWrapperProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectFragmentScreenshotUtil(instance, fragmentScreenshotUtilProvider.get());
  }

  /**
   * The annotation ties this method to the restartWrapper field by its qualified name.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.voucher.ActivateVoucherFragment.restartWrapper")
  public static void injectRestartWrapper(ActivateVoucherFragment instance,
      RestartWrapper restartWrapper) {
    instance.restartWrapper = restartWrapper;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.voucher.ActivateVoucherFragment.stringProvider")
  public static void injectStringProvider(ActivateVoucherFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.voucher.ActivateVoucherFragment.fragmentScreenshotUtil")
  public static void injectFragmentScreenshotUtil(ActivateVoucherFragment instance,
      FragmentScreenshotUtil fragmentScreenshotUtil) {
    instance.fragmentScreenshotUtil = fragmentScreenshotUtil;
  }
}
