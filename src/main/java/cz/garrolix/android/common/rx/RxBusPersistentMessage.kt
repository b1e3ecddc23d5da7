/*
 * Uses a BehaviorSubject, so each new subscriber first receives the latest posted value.
 */
package cz.garrolix.android.common.rx

import io.reactivex.subjects.BehaviorSubject

open class RxBusPersistentMessage<T : Any> : RxBusMessage<T>() {

    override val subject: BehaviorSubject<T> = BehaviorSubject.create<T>()

}
