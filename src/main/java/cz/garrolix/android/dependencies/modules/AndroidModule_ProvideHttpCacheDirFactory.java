/*
 * Supplies the HTTP cache directory to dependency injection. It takes a File from cacheDirProvider
 * and lets AndroidModule derive the directory from it, so this binding depends on whichever File
 * binding feeds that provider.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class AndroidModule_ProvideHttpCacheDirFactory implements Factory<File> {
  private final AndroidModule module;

  private final Provider<File> cacheDirProvider;

  public AndroidModule_ProvideHttpCacheDirFactory(AndroidModule module,
      Provider<File> cacheDirProvider) {
    this.module = module;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public File get() {
    // The base directory is resolved on each get before the module derives the HTTP cache
    // directory from it.
    return provideHttpCacheDir(module, cacheDirProvider.get());
  }

  public static AndroidModule_ProvideHttpCacheDirFactory create(AndroidModule module,
      Provider<File> cacheDirProvider) {
    return new AndroidModule_ProvideHttpCacheDirFactory(module, cacheDirProvider);
  }

  public static File provideHttpCacheDir(AndroidModule instance, File cacheDir) {
    // A null result from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpCacheDir(cacheDir));
  }
}
