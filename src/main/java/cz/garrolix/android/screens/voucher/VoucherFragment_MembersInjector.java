/*
 * Injects a VoucherFragment. injectMembers pulls a StringProvider and a FragmentScreenshotUtil,
 * with one provider call each, and assigns them straight to the fragment's fields in that order.
 * Each static inject method sets one field and can be used alone with a value already in hand.
 * Direct assignment means both fields must be reachable from this package.
 */
package cz.garrolix.android.screens.voucher;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.ui.FragmentScreenshotUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherFragment_MembersInjector implements MembersInjector<VoucherFragment> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<FragmentScreenshotUtil> fragmentScreenshotUtilProvider;

  public VoucherFragment_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<FragmentScreenshotUtil> fragmentScreenshotUtilProvider) {
    this.stringProvider = stringProvider;
    this.fragmentScreenshotUtilProvider = fragmentScreenshotUtilProvider;
  }

  public static MembersInjector<VoucherFragment> create(Provider<StringProvider> stringProvider,
      Provider<FragmentScreenshotUtil> fragmentScreenshotUtilProvider) {
    return new VoucherFragment_MembersInjector(stringProvider, fragmentScreenshotUtilProvider);
  }

  /**
   * The provider calls happen at injection time, so the values follow each provider's scoping at
   * that moment, not when this injector was built.
   */
  @Override
  public void injectMembers(VoucherFragment instance) {
    injectStringProvider(instance, stringProvider.get());
    injectFragmentScreenshotUtil(instance, fragmentScreenshotUtilProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.voucher.VoucherFragment.stringProvider")
  public static void injectStringProvider(VoucherFragment instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.voucher.VoucherFragment.fragmentScreenshotUtil")
  public static void injectFragmentScreenshotUtil(VoucherFragment instance,
      FragmentScreenshotUtil fragmentScreenshotUtil) {
    instance.fragmentScreenshotUtil = fragmentScreenshotUtil;
  }
}
