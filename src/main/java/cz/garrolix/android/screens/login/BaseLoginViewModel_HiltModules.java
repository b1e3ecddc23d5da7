/*
 * Registers BaseLoginViewModel with Hilt's view model lookup through two Dagger modules that share
 * one string. BindsModule maps the fully qualified class name to the view model binding without
 * running code. KeyModule adds the same name to a key set, so both strings must stay identical for
 * the lookup to find the entry.
 */
package cz.garrolix.android.screens.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BaseLoginViewModel_HiltModules {
    private BaseLoginViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @HiltViewModelMap
        @Binds
        @IntoMap
        @StringKey(
                "cz.garrolix.android.screens.login.BaseLoginViewModel"
        )
        public abstract ViewModel binds(BaseLoginViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "cz.garrolix.android.screens.login.BaseLoginViewModel";
        }
    }
}
