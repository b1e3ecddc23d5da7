/*
 * Sheet content modes; Rating carries whether the later option shows.
 */
package cz.garrolix.android.screens.rate_app

sealed class RateScreenState {
    data class Rating(val allowLater: Boolean) : RateScreenState()
    data object BadRating : RateScreenState()
    data object Closed : RateScreenState()
}
