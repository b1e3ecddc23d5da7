/*
 * Supplies VodEntriesAdapter instances for Dagger from three providers. Each get() pulls a
 * LayoutInflater, a PinInfo and a Resources value and passes them through newInstance to the
 * adapter's package-private @Inject constructor. create() only wraps the providers.
 */
package cz.garrolix.android.screens.vod.vod_entries;

import android.content.res.Resources;
import android.view.LayoutInflater;

import cz.garrolix.android.common.util.PinInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodEntriesAdapter_Factory implements Factory<VodEntriesAdapter> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<Resources> resourcesProvider;

  public VodEntriesAdapter_Factory(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<PinInfo> pinInfoProvider, Provider<Resources> resourcesProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public VodEntriesAdapter get() {
    // A new adapter is built on every call, and the providers are consulted each time in
    // constructor order.
    return newInstance(layoutInflaterProvider.get(), pinInfoProvider.get(), resourcesProvider.get());
  }

  public static VodEntriesAdapter_Factory create(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<PinInfo> pinInfoProvider, Provider<Resources> resourcesProvider) {
    return new VodEntriesAdapter_Factory(layoutInflaterProvider, pinInfoProvider, resourcesProvider);
  }

  public static VodEntriesAdapter newInstance(LayoutInflater layoutInflater, PinInfo pinInfo,
      Resources resources) {
    return new VodEntriesAdapter(layoutInflater, pinInfo, resources);
  }
}
