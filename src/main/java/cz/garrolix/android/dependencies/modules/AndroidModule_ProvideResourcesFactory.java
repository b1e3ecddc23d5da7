/*
 * Produces Resources for dependency injection by passing the Context from its provider to
 * AndroidModule.provideResources. create builds the factory, and each get call asks the Context
 * provider for a value before calling the module. Because of this, Resources can be produced only
 * when a Context can be supplied.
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

public final class AndroidModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AndroidModule module;
  /**
   * The Context dependency stays behind a provider and is not resolved when the factory is
   * constructed.
   */
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideResourcesFactory(AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The factory keeps no result, so every call obtains a Context and runs the module method
    // again.
    return provideResources(module, contextProvider.get());
  }

  /**
   * Equivalent to the constructor, with module and provider stored as given.
   */
  public static AndroidModule_ProvideResourcesFactory create(AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideResourcesFactory(module, contextProvider);
  }

  public static Resources provideResources(AndroidModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never returns a null Resources.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
