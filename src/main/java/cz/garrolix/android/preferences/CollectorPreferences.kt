/*
 * Keeps a crash message and a crash flag in the app's default shared preferences. When nothing is
 * stored, reads return null and false.
 */
package cz.garrolix.android.preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import javax.inject.Inject

class CollectorPreferences @Inject constructor(
    context: Context
){

    companion object {
        private const val MESSAGE = "message"
        private const val CRASH = "crash"
    }

    private val mPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getCrashMessage(): String? {
        return mPreferences.getString(MESSAGE, null)
    }

    /**
     * Writes go through apply(), so the in-memory value changes at once and the disk write
     * finishes later; putting null removes the key, so later reads give null again.
     */
    fun setCrashMessage(message: String?) {
        mPreferences.edit().apply {
            putString(MESSAGE, message)
        }.apply()
    }

    fun isCrash(): Boolean {
        return mPreferences.getBoolean(CRASH, false)
    }

    fun setCrash(secret: Boolean) {
        mPreferences.edit().apply {
            putBoolean(CRASH, secret)
        }.apply()
    }

}
