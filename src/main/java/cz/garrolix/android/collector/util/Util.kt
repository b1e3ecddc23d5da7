package cz.garrolix.android.collector.util

import cz.garrolix.android.common.util.lowerCaseUsingDefaultLocale

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Helpers shared by the collector classes.
 */
object Util {

    /**
     * Runs the upstream on the io scheduler and delivers the results on the main thread.
     */
    @JvmStatic
    fun <T> applySchedulers(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The enum constant's name in lower case, e.g. TIMESHIFT gives "timeshift"; null gives null.
     */
    @JvmStatic
    fun changeToLowerString(value: Enum<*>?): String? = value?.name?.lowerCaseUsingDefaultLocale()

    @JvmName("changeToLowerStringOf")
    fun Enum<*>?.changeToLowerString(): String? = changeToLowerString(this)
}
