/*
 * Outcome of a review request: Play review info, a store-page intent, or neither.
 */
package cz.garrolix.android.screens.rate_app

import android.content.Intent
import com.google.android.play.core.review.ReviewInfo

sealed class RatingRequest {
    data class Success(val reviewInfo: ReviewInfo) : RatingRequest()
    data class Fallback(val intent: Intent) : RatingRequest()
    data object Error : RatingRequest()
}
