/*
 * Registers ForgottenPinViewModel with Hilt's view-model lookup. One module adds the class name to
 * the key set, and the other binds the view model into a ViewModel map under the same name.
 */
package cz.garrolix.android.screens.pin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgottenPinViewModel_HiltModules {
  private ForgottenPinViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey in BindsModule exactly. A mismatch would leave the key and the
      // map entry pointing at different names.
      return "cz.garrolix.android.screens.pin.ForgottenPinViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body: Dagger routes requests for this map entry to the ForgottenPinViewModel binding.
     */
    @HiltViewModelMap

    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.pin.ForgottenPinViewModel")
    public abstract ViewModel binds(ForgottenPinViewModel vm);
  }
}
