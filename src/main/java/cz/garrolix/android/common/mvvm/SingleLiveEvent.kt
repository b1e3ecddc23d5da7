/*
 * Delivers each set value at most once. setValue raises a pending flag, and the wrapping observer
 * clears it atomically before forwarding, so repeat deliveries, such as on a lifecycle restart,
 * are dropped. With several observers, only the first one notified gets the value. Empty signals
 * without data, and Data carries a value.
 */
package cz.garrolix.android.common.mvvm

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

sealed class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, object : Observer<T> {
            override fun onChanged(t: T) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }

            // Equality and hash follow the caller's observer, so removing that observer can match
            // this wrapper.
            override fun equals(other: Any?): Boolean {
                return observer == other
            }

            override fun hashCode(): Int {
                return observer.hashCode()
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    class Empty : SingleLiveEvent<Any?>() {
        @MainThread
        fun call() {
            // Goes through the overridden setValue, which marks the event pending.
            setValue(null)
        }
    }

    class Data<T> : SingleLiveEvent<T>() {
        @MainThread
        fun call(value: T) {
            // Here super is SingleLiveEvent's own setValue, so the pending flag is still raised.
            super.setValue(value)
        }
    }
}
