/*
 * Error callback that only logs the throwable.
 */
package cz.garrolix.android.screens.video

import timber.log.Timber

object VideoViewModelPlayError : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
