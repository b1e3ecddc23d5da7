/*
 * Supplies a ReviewManager to dependency injection by passing the Context from appContextProvider
 * to AndroidModule. get resolves the context on each call and delegates to the static
 * provideReviewManager, which create-built factories and direct callers share.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideReviewManagerFactory implements Factory<ReviewManager> {
  private final AndroidModule module;

  private final Provider<Context> appContextProvider;

  public AndroidModule_ProvideReviewManagerFactory(AndroidModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ReviewManager get() {
    // Nothing is cached between calls; each get resolves the context and calls the module again.
    return provideReviewManager(module, appContextProvider.get());
  }

  public static AndroidModule_ProvideReviewManagerFactory create(AndroidModule module,
      Provider<Context> appContextProvider) {
    return new AndroidModule_ProvideReviewManagerFactory(module, appContextProvider);
  }

  public static ReviewManager provideReviewManager(AndroidModule instance, Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException rather than inject a null
    // ReviewManager.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewManager(appContext));
  }
}
