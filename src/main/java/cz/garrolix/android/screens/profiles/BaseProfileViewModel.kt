/*
 * Holds the state that profile view models share: a loading flag, a one-shot error message event,
 * and the Rx subscriptions, which are cleared in onCleared. It also records when the keyboard was
 * last opened, so shouldGoBack can ignore a back action that comes right after the keyboard
 * appears.
 */
package cz.garrolix.android.screens.profiles

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.error.ErrorResponseCode
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.androidapi.exception.ErrorResponseException

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

open class BaseProfileViewModel @Inject constructor(
        private val stringProvider: StringProvider,
        private val errorManager: ErrorManager
) : ViewModel() {

    val disposables = CompositeDisposable()
    val loadingState = MutableLiveData<Boolean>()
    val errorEvent = SingleLiveEvent.Data<String>()
    /**
     * -1 means unset, and shouldGoBack stays false until setKeyboardLastOpenedTime stores a real
     * timestamp.
     */
    private var keyboardLastOpenedTimeMsState: Long = -1L

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    protected fun setError(throwable: Throwable) {
        // The over-limit case is detected by the exception message equalling that code's id and
        // gets its own text. All other errors go to errorManager, with a flag saying whether this
        // is an API error response.
        val errorMessage = if (throwable.message == ErrorResponseCode.OVER_LIMIT.id) {
            stringProvider.tr(Translation.PROFILES_OVER_LIMIT)
        } else {
            errorManager.translateError(throwable, throwable is ErrorResponseException)
        }
        // Loading is switched off before the error is emitted, so observers never see an error
        // while still loading.
        loadingState.value = false
        errorEvent.call(errorMessage)
    }

    fun setKeyboardLastOpenedTime() {
        keyboardLastOpenedTimeMsState = System.currentTimeMillis()
    }

    // True only when the keyboard was opened more than 500 ms ago
    fun shouldGoBack(): Boolean = keyboardLastOpenedTimeMsState > 0 && keyboardLastOpenedTimeMsState + 500 < System.currentTimeMillis()

    /**
     * Example: a value set at time t makes shouldGoBack false at t+300 and true at t+600.
     * Resetting makes it false again until the next set.
     */
    fun resetKeyboardLastOpenedTime() {
        keyboardLastOpenedTimeMsState = -1L
    }
}
