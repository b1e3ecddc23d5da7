/*
 * Probes a user-entered API base URL through its keepalive endpoint and, when the server answers,
 * saves the URL choice and restarts the app; resetApiUrlToDefault clears it the same way. The
 * probe's outcome goes to debugUrlAsSuccess or debugUrlAsFailed, which clear the loading flag and
 * fire one of the two single-shot events. Pending probes are held in disposables, so clearing the
 * view model drops them.
 */
package cz.garrolix.android.activity

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.repository.MiscRepository
import cz.garrolix.android.repository.preferences.PrefKey
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.util.assureEndSlash
import cz.garrolix.androidapi.exception.UserAccountException

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@HiltViewModel
class ApiUrlViewModel @Inject constructor(
        @ApplicationContext private val appContext: Context,
        private val miscRepository: MiscRepository,
        private val restartWrapper: RestartWrapper,
        private val preferences: Preferences
) : ViewModel() {
    private val disposables = CompositeDisposable()

    /**
     * Posted true when the probe is subscribed and set back to false by both outcome handlers.
     */
    val loading = MutableLiveData<Boolean>()

    var onSuccessLastUrls = SingleLiveEvent.Empty()

    var onError = SingleLiveEvent.Data<String>()

    val prefs: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(appContext) }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * savedText only builds the probe address, while textToSave is what gets stored or reported on
     * error, so the two can differ; lastUrls is written as given, even when null.
     */
    fun tryUrl(savedText: String, textToSave: String, lastUrls: Set<String>?, unitText: String) {
        val debugUrl = assureEndSlash(savedText) + "api/keepalive"
        Rx.subscribeSingle(
                miscRepository.keepAliveDebugUrl(debugUrl)
                        .doOnSubscribe { loading.postValue(true) },
                { debugUrlAsSuccess(textToSave, lastUrls, unitText) },
                // A user account error still means the server answered, so the URL counts as valid
                { if (it is UserAccountException) debugUrlAsSuccess(textToSave, lastUrls, unitText) else debugUrlAsFailed(textToSave) },
                disposables = disposables
        )
    }

    private fun debugUrlAsSuccess(textToSave: String, lastUrls: Set<String>?, unitText: String) {
        loading.value = false
        // commit writes synchronously, so the URL and the history set are persisted before the
        // restart below runs.
        prefs.edit().putString(PrefKey.API_URL_MOBILE.id, textToSave).putStringSet("API_URLS", lastUrls).commit()
        preferences.customApiUnit = unitText
        onSuccessLastUrls.call()
        restartWrapper.restart(false)
    }

    private fun debugUrlAsFailed(textToSave: String) {
        loading.value = false
        onError.call(textToSave)
    }

    fun resetApiUrlToDefault() {
        // Writing null removes the stored URL; the unit is cleared too, then the app restarts as
        // after a successful probe.
        prefs.edit().putString(PrefKey.API_URL_MOBILE.id, null).commit()
        preferences.customApiUnit = null
        restartWrapper.restart(false)
    }
}
