/*
 * Copies dependencies into the fields of a VodShoppingItemFragment from three providers held since
 * construction. injectMembers stores the presenter provider itself on the fragment, so no
 * presenter is produced during injection, while the string utility and string provider are
 * resolved with get() and stored as instances. Each static inject method writes exactly one field,
 * so a caller can fill fields one at a time without building this object.
 */
package cz.garrolix.android.screens.vod.shopping;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemPresenter;
import cz.garrolix.android.util.VodStringUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodShoppingItemFragment_MembersInjector implements MembersInjector<VodShoppingItemFragment> {
  /**
   * Kept as a provider and passed through unresolved, unlike the other two, which are resolved
   * during injectMembers.
   */
  private final Provider<VodShoppingItemPresenter> mVodShoppingItemPresenterProvider;

  private final Provider<VodStringUtil> vodStringUtilProvider;

  private final Provider<StringProvider> stringProvider;

  public VodShoppingItemFragment_MembersInjector(
      Provider<VodShoppingItemPresenter> mVodShoppingItemPresenterProvider,
      Provider<VodStringUtil> vodStringUtilProvider, Provider<StringProvider> stringProvider) {
    this.mVodShoppingItemPresenterProvider = mVodShoppingItemPresenterProvider;
    this.vodStringUtilProvider = vodStringUtilProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Same result as calling the constructor with these providers, in this order.
   */
  public static MembersInjector<VodShoppingItemFragment> create(
      Provider<VodShoppingItemPresenter> mVodShoppingItemPresenterProvider,
      Provider<VodStringUtil> vodStringUtilProvider, Provider<StringProvider> stringProvider) {
    return new VodShoppingItemFragment_MembersInjector(mVodShoppingItemPresenterProvider, vodStringUtilProvider, stringProvider);
  }

  @Override
  public void injectMembers(VodShoppingItemFragment instance) {
    // The provider object is handed over as is, so any presenter comes later from the fragment
    // calling get() on its own field.
    injectMVodShoppingItemPresenterProvider(instance, mVodShoppingItemPresenterProvider);
    // get() runs on every injectMembers call, so the value stored is whatever the provider yields
    // at that moment.
    injectVodStringUtil(instance, vodStringUtilProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * The annotation names the field that this method assigns directly, so that field must be
   * reachable from this package and not private.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.vod.shopping.VodShoppingItemFragment.mVodShoppingItemPresenterProvider")
  public static void injectMVodShoppingItemPresenterProvider(VodShoppingItemFragment instance,
      Provider<VodShoppingItemPresenter> mVodShoppingItemPresenterProvider) {
    instance.mVodShoppingItemPresenterProvider = mVodShoppingItemPresenterProvider;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.vod.shopping.VodShoppingItemFragment.vodStringUtil")
  public static void injectVodStringUtil(VodShoppingItemFragment instance,
      VodStringUtil vodStringUtil) {
    instance.vodStringUtil = vodStringUtil;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.vod.shopping.VodShoppingItemFragment.stringProvider")
  public static void injectStringProvider(VodShoppingItemFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
