/*
 * App-wide PIN-unlock flag held in a BehaviorSubject starting at false, replayed to each new
 * subscriber.
 */
package cz.garrolix.android.common.util

import cz.garrolix.android.common.rx.RxBusPersistentMessage

import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PinBus @Inject constructor() {

    val pinUnlockedEvent: PinRxBusMessage = PinRxBusMessage()

    class PinRxBusMessage : RxBusPersistentMessage<Boolean>(){
        override val subject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

        // Synchronous read of the latest flag, false if none is held.
        val value: Boolean
            get() = subject.value ?: false
    }
}
