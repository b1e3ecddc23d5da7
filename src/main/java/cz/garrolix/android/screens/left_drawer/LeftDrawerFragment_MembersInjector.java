/*
 * Fills four fields of a LeftDrawerFragment from providers that are supplied once through the
 * constructor or create(). injectMembers asks each provider for a value and hands it to a static
 * helper that writes one field. Because the helpers are public and static, other injection code
 * can set a single field directly. The fragment must already exist before injectMembers runs, so
 * these fields stay unset during its constructor.
 */
package cz.garrolix.android.screens.left_drawer;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodCategoryTextListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LeftDrawerFragment_MembersInjector implements MembersInjector<LeftDrawerFragment> {
  // The four provider fields are set once and read only in injectMembers.
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<VodCategoryTextListAdapter> vodCategoryTextListAdapterProvider;

  private final Provider<FlavorCustomizations> flavorCustomizationsProvider;

  private final Provider<StringProvider> stringProvider;

  public LeftDrawerFragment_MembersInjector(Provider<MainRxBus> mainRxBusProvider,
      Provider<VodCategoryTextListAdapter> vodCategoryTextListAdapterProvider,
      Provider<FlavorCustomizations> flavorCustomizationsProvider,
      Provider<StringProvider> stringProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
    this.vodCategoryTextListAdapterProvider = vodCategoryTextListAdapterProvider;
    this.flavorCustomizationsProvider = flavorCustomizationsProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<LeftDrawerFragment> create(Provider<MainRxBus> mainRxBusProvider,
      Provider<VodCategoryTextListAdapter> vodCategoryTextListAdapterProvider,
      Provider<FlavorCustomizations> flavorCustomizationsProvider,
      Provider<StringProvider> stringProvider) {
    return new LeftDrawerFragment_MembersInjector(mainRxBusProvider, vodCategoryTextListAdapterProvider, flavorCustomizationsProvider, stringProvider);
  }

  // Each call resolves all four providers again in this order; calling it twice on the same
  // fragment can overwrite fields with new instances where bindings are unscoped.
  @Override
  public void injectMembers(LeftDrawerFragment instance) {
    injectMainRxBus(instance, mainRxBusProvider.get());
    // The adapter is resolved at injection time, so the fragment holds one adapter instance
    // instead of a provider.
    injectVodCategoryTextListAdapter(instance, vodCategoryTextListAdapterProvider.get());
    injectFlavorCustomizations(instance, flavorCustomizationsProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  // The annotation string names the exact target field and has to follow any rename of that field.
  @InjectedFieldSignature("cz.garrolix.android.screens.left_drawer.LeftDrawerFragment.mainRxBus")
  public static void injectMainRxBus(LeftDrawerFragment instance, MainRxBus mainRxBus) {
    // Direct field assignment requires the fragment field to be visible within this package.
    instance.mainRxBus = mainRxBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.left_drawer.LeftDrawerFragment.vodCategoryTextListAdapter")
  public static void injectVodCategoryTextListAdapter(LeftDrawerFragment instance,
      VodCategoryTextListAdapter vodCategoryTextListAdapter) {
    instance.vodCategoryTextListAdapter = vodCategoryTextListAdapter;
  }

  // Flavor customizations are resolved here like the others; any failure in this provider stops
  // injection before stringProvider is set.
  @InjectedFieldSignature("cz.garrolix.android.screens.left_drawer.LeftDrawerFragment.flavorCustomizations")
  public static void injectFlavorCustomizations(LeftDrawerFragment instance,
      FlavorCustomizations flavorCustomizations) {
    instance.flavorCustomizations = flavorCustomizations;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.left_drawer.LeftDrawerFragment.stringProvider")
  public static void injectStringProvider(LeftDrawerFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
