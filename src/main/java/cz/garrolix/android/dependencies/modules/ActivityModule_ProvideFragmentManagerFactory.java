/*
 * Supplies a FragmentManager to dependency injection by asking ActivityModule to build one from
 * the activity that activityProvider returns. get resolves the activity on each call and forwards
 * it, with the module, to the static provideFragmentManager. create and direct callers can use
 * that method too.
 */
package cz.garrolix.android.dependencies.modules;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final ActivityModule module;

  private final Provider<FragmentActivity> activityProvider;

  public ActivityModule_ProvideFragmentManagerFactory(ActivityModule module,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // The activity is fetched anew on every get, and nothing is cached in this factory.
    return provideFragmentManager(module, activityProvider.get());
  }

  public static ActivityModule_ProvideFragmentManagerFactory create(ActivityModule module,
      Provider<FragmentActivity> activityProvider) {
    return new ActivityModule_ProvideFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager provideFragmentManager(ActivityModule instance,
      FragmentActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // FragmentManager never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentManager(activity));
  }
}
