/*
 * Read-only access to PinBus's unlock flag.
 */
package cz.garrolix.android.common.util

import dagger.Reusable

import javax.inject.Inject

@Reusable
class PinInfo @Inject constructor(
    private val pinUtil: PinBus
){
    fun isPinUnlocked(): Boolean {
        return pinUtil.pinUnlockedEvent.value
    }

    val isPinUnlocked: Boolean
        /**
         * Renamed JVM getter, since the default isPinUnlocked() would clash with the function
         * above.
         */
        @JvmName("pinUnlocked") get() = isPinUnlocked()
}
