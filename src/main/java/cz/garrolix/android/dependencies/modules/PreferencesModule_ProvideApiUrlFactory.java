/*
 * Supplies a String binding for the API URL by passing the resolved Preferences to
 * PreferencesModule.provideApiUrl. Preferences are resolved again on every get(), so the module
 * can return a different String if the preferences have changed between calls. A null URL from the
 * module is rejected at once rather than passed on.
 */
package cz.garrolix.android.dependencies.modules;

import android.os.Looper;
import cz.garrolix.android.ChromecastHandler;
import cz.garrolix.android.common.di.OkHttpClientConfig;
import cz.garrolix.android.common.media.DeviceType;
import cz.garrolix.android.common.rx.Rx;
import cz.garrolix.android.common.util.MiscUtils;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.model.Capabilities;
import cz.garrolix.androidapi.model.Capability;
import dagger.Module;
import dagger.Provides;
import dagger.Reusable;
import io.reactivex.disposables.CompositeDisposable;
import java.util.concurrent.CountDownLatch;
import javax.inject.Named;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesModule_ProvideApiUrlFactory implements Factory<String> {
  /**
   * The module that derives the URL String from Preferences.
   */
  private final PreferencesModule module;
  /**
   * Resolved on each get() rather than at construction, so every call hands the module a current
   * Preferences instance.
   */
  private final Provider<Preferences> preferencesProvider;

  public PreferencesModule_ProvideApiUrlFactory(PreferencesModule module, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public String get() {
    // Preferences are resolved first, and then the module is asked for the URL.
    return provideApiUrl(module, preferencesProvider.get());
  }

  /**
   * Builds a new factory, just as the constructor does.
   */
  public static PreferencesModule_ProvideApiUrlFactory create(PreferencesModule module, Provider<Preferences> preferencesProvider) {
    return new PreferencesModule_ProvideApiUrlFactory(module, preferencesProvider);
  }

  /**
   * Can take Preferences the caller already holds; a null URL from the module ends in a
   * NullPointerException, so consumers can rely on a non-null String.
   */
  public static String provideApiUrl(PreferencesModule instance, Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiUrl(preferences));
  }
}
