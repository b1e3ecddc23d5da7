/*
 * Dagger module that supplies the host FragmentActivity's layout inflater and support fragment
 * manager. @Reusable lets Dagger cache these values but does not promise a single instance.
 */
package cz.garrolix.android.dependencies.modules

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class ActivityModule {

    @Provides
    @Reusable
    fun provideLayoutInflater(activity: FragmentActivity): LayoutInflater {
        return activity.layoutInflater
    }

    @Provides
    @Reusable
    fun provideFragmentManager(activity: FragmentActivity): FragmentManager {
        return activity.supportFragmentManager
    }

}
