/*
 * Wraps a Facebook GraphRequest in an RxJava Observable: subscribing installs a callback on the
 * request and starts it, and the callback emits one response or an error.
 */
package cz.garrolix.android.auth

import com.facebook.GraphRequest
import com.facebook.GraphResponse

import io.reactivex.Observable

/**
 * Runs Facebook Graph requests as observables.
 */
class RxFacebook private constructor() {

    companion object {
        @JvmStatic
        fun create() = RxFacebook()
    }

    /**
     * Emits the response once and completes; a response carrying an error fails with
     * [OAuthAuthenticationException].
     */
    fun request(request: GraphRequest): Observable<GraphResponse> = Observable.create { emitter ->
        request.callback = GraphRequest.Callback { response ->
            val error = response.error
            if (error != null) {
                // tryOnError does nothing if the subscriber has already disposed, instead of
                // sending the error to RxJava's global handler.
                emitter.tryOnError(OAuthAuthenticationException(error.toString()))
            } else {
                emitter.onNext(response)
                emitter.onComplete()
            }
        }
        // Runs once per subscription, so each new subscriber replaces the callback on the same
        // request and executes it again.
        request.executeAsync()
    }
}
