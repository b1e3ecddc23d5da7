/*
 * Produces a Context for dependency injection by passing the Application from its provider to
 * AndroidModule.provideContext. A caller builds the factory through create and calls get whenever
 * a Context is needed. The static provideContext holds the actual call plus a null check, so it
 * can also be used without a factory instance.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.view.LayoutInflater;
import at.favre.lib.dali.Dali;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.repository.translations.FakeStringProviderImpl;
import cz.garrolix.android.repository.translations.StringProviderImpl;
import cz.garrolix.android.vast.nielsen.DummyNielsenCollectorImpl;
import cz.garrolix.android.vast.nielsen.NielsenCollector;
import cz.garrolix.android.vast.nielsen.NielsenCollectorImpl;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.qualifiers.ApplicationContext;
import io.noties.markwon.Markwon;
import java.io.File;
import java.util.Locale;
import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Stores no Context of its own, so each get call runs the module method again.
 */
public final class AndroidModule_ProvideContextFactory implements Factory<Context> {
  private final AndroidModule module;
  private final Provider<Application> applicationProvider;

  public AndroidModule_ProvideContextFactory(AndroidModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The Application is fetched from its provider at each get call, not when the factory is
    // constructed.
    return provideContext(module, applicationProvider.get());
  }

  /**
   * Equivalent to the constructor. The module and provider references are stored as given, without
   * being resolved.
   */
  public static AndroidModule_ProvideContextFactory create(AndroidModule module, Provider<Application> applicationProvider) {
    return new AndroidModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(AndroidModule instance, Application application) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get never hands out a null Context.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
