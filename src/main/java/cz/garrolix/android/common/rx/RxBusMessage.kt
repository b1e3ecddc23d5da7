/*
 * Works as a typed bus over a Subject, a PublishSubject unless a subclass overrides it. Each
 * posted value goes to the current subscribers, and each subscribe variant returns a Disposable.
 */
package cz.garrolix.android.common.rx

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

open class RxBusMessage<T : Any> {

    protected open val subject: Subject<T> = PublishSubject.create()

    fun post(value: T) {
        subject.onNext(value)
    }

    fun subscribe(consumer: (T) -> Unit): Disposable {
        return subject.subscribe { consumer(it) }
    }

    /**
     * Drops the first value this subscriber would receive. With a replaying subject, that is the
     * cached latest value, so only later posts arrive.
     */
    fun subscribeSkipFirst(consumer: (T) -> Unit): Disposable {
        return subject.skip(1).subscribe { consumer(it) }
    }

    fun subscribeJava(consumer: Consumer<T>): Disposable {
        return subject.subscribe(consumer)
    }

    /**
     * Uses observeOn, so only delivery to the consumer moves to the given scheduler. post itself
     * still calls onNext on the caller's thread.
     */
    fun subscribeOn(scheduler: Scheduler, consumer: (T) -> Unit): Disposable {
        return subject.observeOn(scheduler).subscribe { consumer(it) }
    }

}
