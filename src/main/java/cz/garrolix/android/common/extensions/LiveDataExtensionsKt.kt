/*
 * Merges two LiveData sources into one that emits pairs of their latest values.
 */
package cz.garrolix.android.common.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <A, B> combineLatestLiveData(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> {
    val data = MediatorLiveData<Pair<A, B>>()
    var lastA: A? = null
    var lastB: B? = null
    fun update() {
        val localA = lastA
        val localB = lastB
        // Nothing is emitted until both sides hold a non-null value; a later null from either side
        // suppresses emission rather than clearing the pair.
        if (localA != null && localB != null)
            data.value = localA to localB
    }
    data.addSource(a) {
        lastA = it
        update()
    }
    data.addSource(b) {
        lastB = it
        update()
    }
    return data
}
