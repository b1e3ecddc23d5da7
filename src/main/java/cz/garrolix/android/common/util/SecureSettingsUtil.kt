package cz.garrolix.android.common.util

import android.content.ContentResolver
import android.provider.Settings

import javax.inject.Inject

class SecureSettingsUtil @Inject constructor(
        private val contentResolver: ContentResolver) {

    fun getString(name: String): String {
        // Settings.Secure.getString returns null for a missing key; an empty string is
        // returned in that case.
        return Settings.Secure.getString(contentResolver, name) ?: ""
    }

    fun getAndroidId(): String {
        return getString(Settings.Secure.ANDROID_ID)
    }
}
