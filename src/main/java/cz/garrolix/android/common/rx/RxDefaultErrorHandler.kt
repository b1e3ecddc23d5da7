/*
 * Installs a global RxJava error hook that logs errors that have no subscriber to receive them. It
 * unwraps an UndeliverableException to its cause and replaces the default crash. It only covers
 * errors raised after setup has run.
 */
package cz.garrolix.android.common.rx

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

class RxDefaultErrorHandler {

    companion object {
        @JvmStatic
        fun setup() {
            // prevent crashes when handling Exceptions in unsubscribed methods
            RxJavaPlugins.setErrorHandler { throwable ->
                Timber.e(if (throwable is UndeliverableException) throwable.cause else throwable)
            }
        }
    }

}
