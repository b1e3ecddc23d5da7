/*
 * Works as a signal-only bus: post emits a fresh placeholder object through a PublishSubject,
 * which reaches only current subscribers. Each subscribe returns the Disposable that stops
 * delivery.
 */
package cz.garrolix.android.common.rx

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

open class RxBusEmptyMessage {

    private val publishSubject = PublishSubject.create<Any>()

    open fun post() {
        publishSubject.onNext(Any())
    }

    fun subscribe(consumer: () -> Unit): Disposable {
        return publishSubject.subscribe { consumer() }
    }

    fun subscribe(consumer: Consumer<Any>): Disposable {
        return publishSubject.subscribe(consumer)
    }

}
