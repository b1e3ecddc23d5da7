/*
 * Supplies the ApiExecutor binding for Dagger by delegating to
 * ApiContentModule.provideApiExecutorProvider. Unlike a plain constructor factory, it passes the
 * real and fake executor providers themselves, unresolved. The module therefore decides which
 * implementation to obtain, and neither one is constructed in this class. get() repeats this on
 * every request, and create() and the static method let callers run it with their own module
 * instance.
 */
package cz.garrolix.android.api_content;

import cz.garrolix.android.api_content.executor.ApiExecutor;
import cz.garrolix.android.api_content.executor.ApiExecutorImpl;
import cz.garrolix.android.api_content.executor.FakeApiExecutorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiContentModule_ProvideApiExecutorProviderFactory implements Factory<ApiExecutor> {
  private final ApiContentModule module;

  private final Provider<ApiExecutorImpl> apiExecutorImplProvider;

  private final Provider<FakeApiExecutorImpl> fakeApiExecutorImplProvider;

  public ApiContentModule_ProvideApiExecutorProviderFactory(ApiContentModule module,
      Provider<ApiExecutorImpl> apiExecutorImplProvider,
      Provider<FakeApiExecutorImpl> fakeApiExecutorImplProvider) {
    this.module = module;
    this.apiExecutorImplProvider = apiExecutorImplProvider;
    this.fakeApiExecutorImplProvider = fakeApiExecutorImplProvider;
  }

  @Override
  public ApiExecutor get() {
    return provideApiExecutorProvider(module, apiExecutorImplProvider, fakeApiExecutorImplProvider);
  }

  public static ApiContentModule_ProvideApiExecutorProviderFactory create(
      ApiContentModule module, Provider<ApiExecutorImpl> apiExecutorImplProvider,
      Provider<FakeApiExecutorImpl> fakeApiExecutorImplProvider) {
    return new ApiContentModule_ProvideApiExecutorProviderFactory(module, apiExecutorImplProvider, fakeApiExecutorImplProvider);
  }

  public static ApiExecutor provideApiExecutorProvider(ApiContentModule instance,
      Provider<ApiExecutorImpl> apiExecutorImplProvider,
      Provider<FakeApiExecutorImpl> fakeApiExecutorImplProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing executor fails at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideApiExecutorProvider(apiExecutorImplProvider, fakeApiExecutorImplProvider));
  }
}
