/*
 * Supplies a cache directory File to dependency injection by handing the Context from
 * contextProvider to AndroidModule. get resolves the context on each call and forwards it to the
 * static provideCacheDir.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class AndroidModule_ProvideCacheDirFactory implements Factory<File> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideCacheDirFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // The context is resolved anew on every get, so this factory holds no File of its own.
    return provideCacheDir(module, contextProvider.get());
  }

  public static AndroidModule_ProvideCacheDirFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideCacheDirFactory(module, contextProvider);
  }

  public static File provideCacheDir(AndroidModule instance, Context context) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of injecting a null directory.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDir(context));
  }
}
