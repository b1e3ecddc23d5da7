/*
 * Provides transformers, for use with compose, that subscribe the upstream on the io pool and
 * deliver results on the Android main thread. There is one factory each for Completable, Maybe,
 * Observable and Single, and each call builds a fresh transformer.
 */
package cz.garrolix.android.common.rx

import io.reactivex.CompletableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RxUtil {

    companion object {

        @JvmStatic
        fun applyCompletableSchedulers(): CompletableTransformer {
            // subscribeOn decides where the source's subscription work runs, and observeOn moves
            // every downstream callback after it onto the main thread. Without observeOn,
            // callbacks would run on io threads.
            return CompletableTransformer { observable ->
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }
        }

        @JvmStatic
        fun <T> applyMaybeSchedulers(): MaybeTransformer<T, T> {
            return MaybeTransformer { observable ->
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }
        }

        @JvmStatic
        fun <T> applyObservableSchedulers(): ObservableTransformer<T, T> {
            return ObservableTransformer { observable ->
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }
        }

        @JvmStatic
        fun <T> applySingleSchedulers(): SingleTransformer<T, T> {
            return SingleTransformer { observable ->
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }
        }

    }

}
