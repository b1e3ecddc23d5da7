/*
 * Dagger module that gives Android system services and app values taken from an injected Context,
 * so classes get them by injection instead of looking them up. No method is scoped, so each
 * injection calls its method again. Generated-style factories in this package wrap these methods
 * one by one.
 */
package cz.garrolix.android.common.util

import android.accounts.AccountManager
import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.preference.PreferenceManager
import android.view.inputmethod.InputMethodManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class CommonAndroidModule {

    @Provides
    fun provideAccountManager(context: Context): AccountManager = AccountManager.get(context)

    /**
     * getSystemService returns Object; if it returns null, the cast throws instead of injecting
     * null.
     */
    @Provides
    fun provideActivityManager(context: Context): ActivityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    @Provides
    fun provideConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Looked up on the application context; Android lint warns that a WifiManager taken from an
     * Activity context can hold on to that Activity.
     */
    @Provides
    fun provideWifiManager(context: Context): WifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    @Provides
    fun provideInputMethodManager(context: Context): InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @Provides
    fun provideLocalBroadcastManager(context: Context): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(context)

    @Provides
    fun providePackageManager(context: Context): PackageManager = context.packageManager

    @Provides
    @Named("packageName")
    fun providePackageName(context: Context): String = context.packageName

    @Provides
    fun providerContentResolver(context: Context): ContentResolver = context.contentResolver

    /**
     * The default preferences, where ApiUrlActivity stores the API address that Preferences reads.
     */
    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
