/*
 * Drives the rate-app sheet: Compose reads rateScreenState, user choices arrive through the option
 * methods, and show or hide requests leave as MainRxBus events. A "great" answer asks Play's
 * ReviewManager for review info, and handleRatingRequest turns the outcome into a RatingRequest
 * emitted on showReviewEvent, where a collector decides how to open the review.
 */
package cz.garrolix.android.screens.rate_app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.util.StoreUtil
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.utils.IntentChecker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RateAppViewModel @Inject constructor(
    val stringProvider: StringProvider,
    val reviewManager: ReviewManager,
    private val mainRxBus: MainRxBus,
    private val storeUtil: StoreUtil,
    private val intentChecker: IntentChecker,
    private val preferences: Preferences
) : ViewModel() {

    // The "later" option is offered only during the first 30 app starts.
    val rateScreenState: MutableState<RateScreenState> by lazy(LazyThreadSafetyMode.NONE) {
        // Evaluated once on first read, on one thread only; startCount 30 gives allowLater true,
        // 31 gives false, and later count changes don't update it.
        val showSecondOption = preferences.startCount <= 30
        mutableStateOf<RateScreenState>(RateScreenState.Rating(showSecondOption))
    }

    /**
     * No replay or buffer: with no collector an emitted request is dropped, otherwise emit
     * suspends until it is received.
     */
    private val _showReviewEvent = MutableSharedFlow<RatingRequest>()
    val showReviewEvent: SharedFlow<RatingRequest> = _showReviewEvent.asSharedFlow()

    fun greatOptionSelected() {
        runCatching {
            // Set before asking, so the home-screen prompt stays off even if the review request
            // fails.
            preferences.isNeverRate = true
            reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    handleRatingRequest(task.result)
                } else {
                    (task.exception as ReviewException).errorCode
                    handleRatingRequest()
                }
            }
        }.onFailure {
            handleRatingRequest()
        }
    }

    fun notGreatOptionSelected() {
        mainRxBus.refreshRateAppBottomSheetEvent.post()
        rateScreenState.value = RateScreenState.BadRating
    }

    fun dismissOptionSelected(allowLater: Boolean) {
        // With no later option, dismissing counts as a permanent opt-out.
        if (!allowLater) preferences.isNeverRate = true
        hideRateAppBottomSheet()
    }

    fun hideRateAppBottomSheet() {
        mainRxBus.hideRateAppBottomSheetEvent.post()
    }

    fun closeOptionSelected() {
        hideRateAppBottomSheet()
    }

    private fun handleRatingRequest(reviewInfo: ReviewInfo? = null) {
        viewModelScope.launch {
            // Non-null info becomes Success; otherwise the store-page intent becomes Fallback if
            // intentChecker accepts it, else Error.
            val nextState: RatingRequest = reviewInfo?.let { RatingRequest.Success(it) }
                ?: run {
                    val fallbackIntent = storeUtil.createThisPackageStoreViewIntent()
                    if (intentChecker.checkIntent(fallbackIntent)) RatingRequest.Fallback(fallbackIntent)
                    else RatingRequest.Error
                }
            _showReviewEvent.emit(nextState)
        }
    }
}
