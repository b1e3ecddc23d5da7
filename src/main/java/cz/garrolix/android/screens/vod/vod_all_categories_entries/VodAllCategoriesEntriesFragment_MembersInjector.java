/*
 * Assigns the category screen's four injected fields on an existing fragment. injectMembers
 * resolves the adapter, PinBus and StringProvider once per call and writes each through its own
 * static setter. The presenter Provider is passed unresolved so that createPresenter can obtain a
 * presenter later. Each setter is annotated with the full name of the field it writes.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinBus;
import cz.garrolix.android.mobile.vod.screens.all_categories_entries.VodAllCategoriesEntriesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodAllCategoriesEntriesFragment_MembersInjector implements MembersInjector<VodAllCategoriesEntriesFragment> {
  private final Provider<VodAllCategoriesEntriesPresenter> mVodAllCategoriesEntriesPresenterProvider;

  private final Provider<VodAllCategoriesEntriesAdapter> adapterProvider;

  private final Provider<PinBus> pinBusProvider;

  private final Provider<StringProvider> stringProvider;

  public VodAllCategoriesEntriesFragment_MembersInjector(
      Provider<VodAllCategoriesEntriesPresenter> mVodAllCategoriesEntriesPresenterProvider,
      Provider<VodAllCategoriesEntriesAdapter> adapterProvider, Provider<PinBus> pinBusProvider,
      Provider<StringProvider> stringProvider) {
    this.mVodAllCategoriesEntriesPresenterProvider = mVodAllCategoriesEntriesPresenterProvider;
    this.adapterProvider = adapterProvider;
    this.pinBusProvider = pinBusProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<VodAllCategoriesEntriesFragment> create(
      Provider<VodAllCategoriesEntriesPresenter> mVodAllCategoriesEntriesPresenterProvider,
      Provider<VodAllCategoriesEntriesAdapter> adapterProvider, Provider<PinBus> pinBusProvider,
      Provider<StringProvider> stringProvider) {
    return new VodAllCategoriesEntriesFragment_MembersInjector(mVodAllCategoriesEntriesPresenterProvider, adapterProvider, pinBusProvider, stringProvider);
  }

  /**
   * The adapter comes from its own provider here, so the fragment keeps a single adapter until
   * injectMembers runs again on it.
   */
  @Override
  public void injectMembers(VodAllCategoriesEntriesFragment instance) {
    injectMVodAllCategoriesEntriesPresenterProvider(instance, mVodAllCategoriesEntriesPresenterProvider);
    injectAdapter(instance, adapterProvider.get());
    injectPinBus(instance, pinBusProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * Stored as a Provider: no presenter is created at injection time, only when createPresenter
   * calls get().
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesFragment.mVodAllCategoriesEntriesPresenterProvider")
  public static void injectMVodAllCategoriesEntriesPresenterProvider(
      VodAllCategoriesEntriesFragment instance,
      Provider<VodAllCategoriesEntriesPresenter> mVodAllCategoriesEntriesPresenterProvider) {
    instance.mVodAllCategoriesEntriesPresenterProvider = mVodAllCategoriesEntriesPresenterProvider;
  }

  /**
   * This adapter instance is reattached in every onCreateView, so its per-category entry cache
   * outlives each view.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesFragment.adapter")
  public static void injectAdapter(VodAllCategoriesEntriesFragment instance,
      VodAllCategoriesEntriesAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The fragment subscribes to the PIN-unlocked event on this bus in onResume.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesFragment.pinBus")
  public static void injectPinBus(VodAllCategoriesEntriesFragment instance, PinBus pinBus) {
    instance.pinBus = pinBus;
  }

  /**
   * Used when the view is built to translate the empty-state text.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesFragment.stringProvider")
  public static void injectStringProvider(VodAllCategoriesEntriesFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
