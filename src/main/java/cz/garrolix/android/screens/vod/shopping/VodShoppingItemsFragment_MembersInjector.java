/*
 * Fills the injected fields of a VodShoppingItemsFragment from three providers given at
 * construction. injectMembers stores the presenter provider itself, so the fragment's
 * createPresenter can get presenters later, while the adapter and string provider are resolved
 * with get() at injection time and stored as instances. Each static inject method writes one
 * field, the one named in its annotation, and can be used on its own.
 */
package cz.garrolix.android.screens.vod.shopping;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodShoppingItemsFragment_MembersInjector implements MembersInjector<VodShoppingItemsFragment> {
  private final Provider<VodShoppingItemsPresenter> vodShoppingItemsPresenterProvider;

  /**
   * Resolved on each injectMembers call, and the result is written to the fragment's adapter
   * field.
   */
  private final Provider<VodShoppingItemsAdapter> adapterProvider;

  private final Provider<StringProvider> stringProvider;

  public VodShoppingItemsFragment_MembersInjector(
      Provider<VodShoppingItemsPresenter> vodShoppingItemsPresenterProvider,
      Provider<VodShoppingItemsAdapter> adapterProvider, Provider<StringProvider> stringProvider) {
    this.vodShoppingItemsPresenterProvider = vodShoppingItemsPresenterProvider;
    this.adapterProvider = adapterProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Same result as the constructor with these three providers in this order.
   */
  public static MembersInjector<VodShoppingItemsFragment> create(
      Provider<VodShoppingItemsPresenter> vodShoppingItemsPresenterProvider,
      Provider<VodShoppingItemsAdapter> adapterProvider,
      Provider<StringProvider> stringProvider) {
    return new VodShoppingItemsFragment_MembersInjector(vodShoppingItemsPresenterProvider, adapterProvider, stringProvider);
  }

  @Override
  public void injectMembers(VodShoppingItemsFragment instance) {
    injectVodShoppingItemsPresenterProvider(instance, vodShoppingItemsPresenterProvider);
    // The fragment keeps this adapter in its field and attaches it again in each onCreateView,
    // unless it is injected again.
    injectAdapter(instance, adapterProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.vod.shopping.VodShoppingItemsFragment.vodShoppingItemsPresenterProvider")
  public static void injectVodShoppingItemsPresenterProvider(VodShoppingItemsFragment instance,
      Provider<VodShoppingItemsPresenter> vodShoppingItemsPresenterProvider) {
    instance.vodShoppingItemsPresenterProvider = vodShoppingItemsPresenterProvider;
  }

  /**
   * Assigns the field directly, which works because the fragment declares it without private
   * access.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.vod.shopping.VodShoppingItemsFragment.adapter")
  public static void injectAdapter(VodShoppingItemsFragment instance,
      VodShoppingItemsAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.vod.shopping.VodShoppingItemsFragment.stringProvider")
  public static void injectStringProvider(VodShoppingItemsFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
