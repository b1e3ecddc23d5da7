/*
 * Fills the channel tab fragment's three injected fields from Dagger providers. injectMembers
 * stores the presenter provider itself but resolves the adapter and string provider with get() at
 * injection time. The fragment therefore obtains presenters on demand while holding concrete
 * adapter and translation objects. Each static inject method writes a field directly, so those
 * fields must remain non-private.
 */
package cz.garrolix.android.screens.vod.shopping;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemChannelsTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VodShoppingItemChannelsTabFragment_MembersInjector implements MembersInjector<VodShoppingItemChannelsTabFragment> {
  // Kept as a provider so the fragment can request presenters lazily through createPresenter.
  private final Provider<VodShoppingItemChannelsTabPresenter> presenterProvider;

  private final Provider<VodShoppingItemChannelAdapter> adapterProvider;

  private final Provider<StringProvider> stringProvider;

  public VodShoppingItemChannelsTabFragment_MembersInjector(
      Provider<VodShoppingItemChannelsTabPresenter> presenterProvider,
      Provider<VodShoppingItemChannelAdapter> adapterProvider,
      Provider<StringProvider> stringProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<VodShoppingItemChannelsTabFragment> create(
      Provider<VodShoppingItemChannelsTabPresenter> presenterProvider,
      Provider<VodShoppingItemChannelAdapter> adapterProvider,
      Provider<StringProvider> stringProvider) {
    return new VodShoppingItemChannelsTabFragment_MembersInjector(presenterProvider, adapterProvider, stringProvider);
  }

  @Override
  public void injectMembers(VodShoppingItemChannelsTabFragment instance) {
    // Passes the provider object itself, so no presenter is created here.
    injectPresenterProvider(instance, presenterProvider);
    // The adapter and the string provider are each resolved once per injectMembers call.
    injectAdapter(instance, adapterProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.vod.shopping.VodShoppingItemChannelsTabFragment.presenterProvider")
  public static void injectPresenterProvider(VodShoppingItemChannelsTabFragment instance,
      Provider<VodShoppingItemChannelsTabPresenter> presenterProvider) {
    // This is a direct field write, so the target field must be visible within this package.
    instance.presenterProvider = presenterProvider;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.vod.shopping.VodShoppingItemChannelsTabFragment.adapter")
  public static void injectAdapter(VodShoppingItemChannelsTabFragment instance,
      VodShoppingItemChannelAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.vod.shopping.VodShoppingItemChannelsTabFragment.stringProvider")
  public static void injectStringProvider(VodShoppingItemChannelsTabFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
