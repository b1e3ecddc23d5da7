/*
 * Makes ForgottenPinInfoViewModel known to Hilt's view-model lookup. KeyModule contributes the
 * class name to the key set, and BindsModule maps that name to the view model as a ViewModel.
 */
package cz.garrolix.android.screens.pin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgottenPinInfoViewModel_HiltModules {
  private ForgottenPinInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must stay identical to the @StringKey below, since both entries name the same view
      // model by this string.
      return "cz.garrolix.android.screens.pin.ForgottenPinInfoViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An abstract binding with no body: the map entry is served by whatever binding supplies
     * ForgottenPinInfoViewModel.
     */
    @HiltViewModelMap

    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.pin.ForgottenPinInfoViewModel")
    public abstract ViewModel binds(ForgottenPinInfoViewModel vm);
  }
}
