/*
 * Supplies a LayoutInflater to dependency injection from ActivityModule, using the activity that
 * activityProvider resolves on each get call. Both get and outside callers go through the static
 * provideLayoutInflater, which adds a not-null check.
 */
package cz.garrolix.android.dependencies.modules;

import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ActivityModule module;

  private final Provider<FragmentActivity> activityProvider;

  public ActivityModule_ProvideLayoutInflaterFactory(ActivityModule module,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LayoutInflater get() {
    // The activity is resolved at call time, so each get reflects whatever activityProvider
    // currently returns.
    return provideLayoutInflater(module, activityProvider.get());
  }

  public static ActivityModule_ProvideLayoutInflaterFactory create(ActivityModule module,
      Provider<FragmentActivity> activityProvider) {
    return new ActivityModule_ProvideLayoutInflaterFactory(module, activityProvider);
  }

  public static LayoutInflater provideLayoutInflater(ActivityModule instance,
      FragmentActivity activity) {
    // A null from the module is turned into a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutInflater(activity));
  }
}
