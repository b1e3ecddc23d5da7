/*
 * Wraps RxJava 2 subscriptions into calls that take optional callbacks and a CompositeDisposable,
 * which owns each subscription. Every path builds a disposable observer that forwards to the given
 * lambdas. It then applies a transformer or explicit schedulers, adds a doFinally step that
 * removes the observer from the composite once the stream ends or is disposed, and adds the result
 * to that composite. The schedule and delay helpers create interval or timer ticks and flatMap
 * each tick into a newly built Maybe, Single, Completable or Observable, and most of them then
 * feed that stream through subscribeObservable. Disposing the caller's composite therefore cancels
 * every pending or periodic task started through it.
 */
package cz.garrolix.android.common.rx

import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableMaybeObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Holds only a companion object, so every helper is called as Rx.name(...) and there is no
 * instance state.
 */
class Rx {

    companion object {

        /**
         * Subscribes maybe through transformer and sends success, empty completion and error to
         * the optional lambdas; a null lambda drops that signal. The subscription is stored in
         * disposables and nothing is returned, so the only way to cancel it is to dispose or clear
         * that composite.
         */
        fun <R> subscribeMaybe(maybe: Maybe<R>, onSuccess: ((R) -> Unit)? = null, onComplete: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null, transformer: MaybeTransformer<R, R> = RxUtil.applyMaybeSchedulers(), disposables: CompositeDisposable) {
            val observer = object : DisposableMaybeObserver<R>() {
                // The R & Any parameter type means onSuccess only ever receives a non-null value.
                override fun onSuccess(t: R & Any) {
                    if (onSuccess != null) {
                        onSuccess(t)
                    }
                }
                override fun onComplete() {
                    if (onComplete != null) {
                        onComplete()
                    }
                }
                override fun onError(e: Throwable) {
                    // The stack trace is printed before forwarding, and also when onError is null,
                    // in which case the error goes no further than this log.
                    e.printStackTrace()
                    if (onError != null) {
                        onError(e)
                    }
                }
            }
            // doFinally runs after a terminal signal or on disposal, so a finished observer leaves
            // the composite instead of staying there for the composite's whole life;
            // CompositeDisposable.remove also disposes what it removes.
            val subscription = maybe
                .compose(transformer)
                .doFinally({ disposables.remove(observer) })
                .subscribeWith(observer)
            // subscribeWith returns the same observer, so the object added here is the one the
            // doFinally step removes. If disposables is already disposed, adding disposes the
            // subscription at once.
            disposables += subscription
        }

        /**
         * Same shape as subscribeMaybe for a Single: exactly one of onSuccess or onError fires,
         * and there is no completion callback.
         */
        fun <R> subscribeSingle(single: Single<R>, onSuccess: ((R) -> Unit)? = null, onError: ((Throwable) -> Unit)? = null, transformer: SingleTransformer<R, R> = RxUtil.applySingleSchedulers(), disposables: CompositeDisposable) {
            val observer = object : DisposableSingleObserver<R>() {
                override fun onSuccess(t: R & Any) {
                    if (onSuccess != null) {
                        onSuccess(t)
                    }
                }
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    if (onError != null) {
                        onError(e)
                    }
                }
            }
            val subscription = single
                .compose(transformer)
                .doFinally({ disposables.remove(observer) })
                .subscribeWith(observer)
            disposables += subscription
        }

        /**
         * Completable variant: onComplete takes no value, and the default transformer comes from
         * RxUtil.applyCompletableSchedulers().
         */
        fun subscribeCompletable(completable: Completable, onComplete: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null, transformer: CompletableTransformer = RxUtil.applyCompletableSchedulers(), disposables: CompositeDisposable) {
            val observer = object : DisposableCompletableObserver() {
                override fun onComplete() {
                    if (onComplete != null) {
                        onComplete()
                    }
                }
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    if (onError != null) {
                        onError(e)
                    }
                }
            }
            val subscription = completable
                .compose(transformer)
                .doFinally({ disposables.remove(observer) })
                .subscribeWith(observer)
            disposables += subscription
        }

        /**
         * Observable variant, which every schedule and delay helper except scheduleUI and delayUI
         * goes through. onNext can fire many times before one onComplete or onError. For the
         * interval-based callers completion never comes, so they run until disposed or failed.
         */
        fun <R> subscribeObservable(observable: Observable<R>, onNext: ((R) -> Unit)? = null, onComplete: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null, transformer: ObservableTransformer<R, R> = RxUtil.applyObservableSchedulers(), disposables: CompositeDisposable) {
            val observer = object : DisposableObserver<R>() {
                override fun onNext(t: R & Any) {
                    if (onNext != null) {
                        onNext(t)
                    }
                }
                override fun onComplete() {
                    if (onComplete != null) {
                        onComplete()
                    }
                }
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    if (onError != null) {
                        onError(e)
                    }
                }
            }
            val subscription = observable
                .compose(transformer)
                .doFinally({ disposables.remove(observer) })
                .subscribeWith(observer)
            disposables += subscription
        }

        /**
         * A null delayMs makes the first tick wait a full period. With delayMs = null and periodMs
         * = 1000, ticks come at 1000, 2000, 3000 ms; with delayMs = 0, the first tick fires at
         * once and the rest follow every 1000 ms.
         */
        private fun createScheduler(delayMs: Long?, periodMs: Long): Observable<Long> {
            return Rx.createObservableInterval(if (delayMs != null) delayMs else periodMs, periodMs, TimeUnit.MILLISECONDS)
        }

        /**
         * Emits a single 0L after delayMs milliseconds and then completes.
         */
        private fun createTimer(delayMs: Long): Observable<Long> {
            return Rx.createObservableTimer(delayMs, TimeUnit.MILLISECONDS)
        }

        /**
         * Runs task on each interval tick and ignores the tick count. It uses the default
         * observable transformer, and errors are printed before reaching onError.
         */
        fun schedule(task: () -> Unit, delayMs: Long? = null, periodMs: Long, onError: ((Throwable) -> Unit)? = null, disposables: CompositeDisposable) {
            val observable = Rx.createScheduler(delayMs, periodMs)
            Rx.subscribeObservable(
                observable = observable,
                onNext = { task() },
                onError = onError,
                disposables = disposables
            )
        }

        /**
         * Calls the maybe factory again on every tick, so each run gets a fresh Maybe, and an
         * empty result emits nothing for that tick. flatMapMaybe does not wait for the previous
         * run, so runs slower than periodMs overlap and their results may arrive out of order. An
         * error from any run ends the whole schedule.
         */
        fun <R> scheduleMaybe(maybe: () -> Maybe<R>, delayMs: Long? = null, periodMs: Long, onSuccess: ((R) -> Unit)? = null, onError: ((Throwable) -> Unit)? = null, disposables: CompositeDisposable) {
            val timer = Rx.createScheduler(delayMs, periodMs)
            val observable = timer
                .flatMapMaybe({ maybe() })
            Rx.subscribeObservable(
                observable = observable,
                onNext = onSuccess,
                onError = onError,
                disposables = disposables
            )
        }

        /**
         * Single counterpart of scheduleMaybe: every tick builds a new Single from the factory,
         * and each success reaches onSuccess through onNext, with the same overlap and error
         * rules.
         */
        fun <R> scheduleSingle(single: () -> Single<R>, delayMs: Long? = null, periodMs: Long, onSuccess: ((R) -> Unit)? = null, onError: ((Throwable) -> Unit)? = null, disposables: CompositeDisposable) {
            val timer = Rx.createScheduler(delayMs, periodMs)
            val observable = timer
                .flatMapSingle({ single() })
            Rx.subscribeObservable(
                observable = observable,
                onNext = onSuccess,
                onError = onError,
                disposables = disposables
            )
        }

        /**
         * flatMapSingle turns each tick's Completable into a Single that emits one item when it
         * completes. onComplete is therefore wired through onNext.
         */
        fun scheduleCompletable(completable: () -> Completable, delayMs: Long? = null, periodMs: Long, onComplete: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null, disposables: CompositeDisposable) {
            // Because of this mapping, onComplete fires once per finished run; the schedule itself
            // never completes, since its interval source never does.
            val timer = Rx.createScheduler(delayMs, periodMs)
            val observable = timer
                .flatMapSingle({ completable().toSingleDefault(Unit) })
            Rx.subscribeObservable(
                observable = observable,
                onNext = { onComplete?.invoke() },
                onError = onError,
                disposables = disposables
            )
        }

        /**
         * flatMap merges every inner Observable, so items from runs started on earlier ticks keep
         * arriving alongside newer runs until each inner source completes. One inner error ends
         * the whole schedule.
         */
        fun <R> scheduleObservable(observable: () -> Observable<R>, delayMs: Long? = null, periodMs: Long, onNext: ((R) -> Unit)? = null, onError: ((Throwable) -> Unit)? = null, disposables: CompositeDisposable) {
            val timer = Rx.createScheduler(delayMs, periodMs)
            val observableTimers = timer
                .flatMap({ observable() })
            Rx.subscribeObservable(
                observable = observableTimers,
                onNext = onNext,
                onError = onError,
                disposables = disposables
            )
        }

        /**
         * Unlike schedule, this applies no RxUtil transformer and delivers task on the Android
         * main thread. subscribeOn(computation) only moves the subscribe call, and the ticks still
         * come from INTERVAL_SCHEDULER. Errors reach onError without a printed stack trace.
         */
        fun scheduleUI(task: () -> Unit, delayMs: Long? = null, periodMs: Long, onError: ((Throwable) -> Unit)? = null, disposables: CompositeDisposable) {
            val observable = Rx.createScheduler(delayMs, periodMs)
            val observer = object : DisposableObserver<Long>() {
                override fun onNext(t: Long) {
                    task()
                }
                override fun onError(e: Throwable) {
                    if (onError != null) {
                        onError(e)
                    }
                }
                // The interval never completes, so there is nothing to do here.
                override fun onComplete() {}
            }
            val subscription = observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .doFinally({ disposables.remove(observer) })
                .subscribeWith(observer)
            disposables += subscription
        }

        /**
         * Runs task once on the main thread after delayMs. The timer completes right after its one
         * tick, so the doFinally step then drops the observer from the composite.
         */
        fun delayUI(task: () -> Unit, delayMs: Long, disposables: CompositeDisposable) {
            val observableTimer = Rx.createTimer(delayMs)
            val observer = object : DisposableObserver<Long>() {
                override fun onNext(t: Long) {
                    task()
                }
                // Errors are discarded here, with no stack trace and no callback.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            }
            // Same thread setup as scheduleUI: ticks come from TIMER_SCHEDULER and are handed to
            // the main thread.
            val subscription = observableTimer
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .doFinally({ disposables.remove(observer) })
                .subscribeWith(observer)
            disposables += subscription
        }

        /**
         * Waits delayMs, then subscribes to a Single that the factory builds at that moment, not
         * at call time. Its value goes to onSuccess, and the stream completes after it.
         */
        fun <R> delaySingle(single: () -> Single<R>, delayMs: Long, onSuccess: ((R) -> Unit)? = null, onError: ((Throwable) -> Unit)? = null, disposables: CompositeDisposable) {
            val observableTimer = Rx.createTimer(delayMs)
            val observable = observableTimer
                .flatMapSingle({ single() })
            Rx.subscribeObservable(
                observable = observable,
                onNext = onSuccess,
                onError = onError,
                disposables = disposables
            )
        }

        // Posts task to UI
        fun postToUI(task: () -> Unit, disposables: CompositeDisposable) {
            // The source is already complete, so the only work is calling task as onComplete. The
            // thread it runs on is set by RxUtil.applyCompletableSchedulers().
            val completable = Completable.complete()
            Rx.subscribeCompletable(
                completable = completable,
                onComplete = task,
                disposables = disposables
            )
        }

        /**
         * Emits 0, 1, 2, … on INTERVAL_SCHEDULER, the first after initialDelay and the rest period
         * apart. It never completes on its own.
         */
        fun createObservableInterval(initialDelay: Long, period: Long, timeUnit: TimeUnit): Observable<Long> {
            return Observable.interval(initialDelay, period, timeUnit, INTERVAL_SCHEDULER)
        }

        /**
         * Single-period form: the first tick also waits one full period.
         */
        fun createObservableInterval(period: Long, timeUnit: TimeUnit): Observable<Long> {
            return Observable.interval(period, timeUnit, INTERVAL_SCHEDULER)
        }

        /**
         * Emits 0L once on TIMER_SCHEDULER after delay, then completes.
         */
        fun createObservableTimer(delay: Long, timeUnit: TimeUnit): Observable<Long> {
            return Observable.timer(delay, timeUnit, TIMER_SCHEDULER)
        }

        /**
         * Single form of the timer, succeeding with 0L after delay on TIMER_SCHEDULER.
         */
        fun createSingleTimer(delay: Long, timeUnit: TimeUnit): Single<Long> {
            return Single.timer(delay, timeUnit, TIMER_SCHEDULER)
        }

        /**
         * Runs task every periodMs, with the first run one period after the call. There is no
         * error callback, so errors are only printed.
         */
        fun schedule(task: () -> Unit, periodMs: Long, disposables: CompositeDisposable) {
            Rx.schedule(task, null, periodMs, null, disposables)
        }

        /**
         * Same with an explicit first delay; null behaves as in createScheduler.
         */
        fun schedule(task: () -> Unit, delayMs: Long?, periodMs: Long, disposables: CompositeDisposable) {
            Rx.schedule(task, delayMs, periodMs, null, disposables)
        }

        /**
         * These overloads set the omitted callbacks to null and the transformer to
         * RxUtil.applyCompletableSchedulers(), matching the defaults of the full version.
         */
        fun subscribeCompletable(completable: Completable, disposables: CompositeDisposable) {
            Rx.subscribeCompletable(completable, null, null, RxUtil.applyCompletableSchedulers(), disposables)
        }

        fun subscribeCompletable(completable: Completable, onComplete: (() -> Unit)?, disposables: CompositeDisposable) {
            Rx.subscribeCompletable(completable, onComplete, null, RxUtil.applyCompletableSchedulers(), disposables)
        }

        fun subscribeCompletable(completable: Completable, onComplete: (() -> Unit)?, onError: ((Throwable) -> Unit)?, disposables: CompositeDisposable) {
            Rx.subscribeCompletable(completable, onComplete, onError, RxUtil.applyCompletableSchedulers(), disposables)
        }

        /**
         * Maybe overloads, filling the missing callbacks with null and using
         * RxUtil.applyMaybeSchedulers().
         */
        fun <R> subscribeMaybe(maybe: Maybe<R>, disposables: CompositeDisposable) {
            Rx.subscribeMaybe(maybe, null, null, null, RxUtil.applyMaybeSchedulers(), disposables)
        }

        fun <R> subscribeMaybe(maybe: Maybe<R>, onSuccess: ((R) -> Unit)?, disposables: CompositeDisposable) {
            Rx.subscribeMaybe(maybe, onSuccess, null, null, RxUtil.applyMaybeSchedulers(), disposables)
        }

        fun <R> subscribeMaybe(maybe: Maybe<R>, onSuccess: ((R) -> Unit)?, onComplete: (() -> Unit)?, disposables: CompositeDisposable) {
            Rx.subscribeMaybe(maybe, onSuccess, onComplete, null, RxUtil.applyMaybeSchedulers(), disposables)
        }

        fun <R> subscribeMaybe(maybe: Maybe<R>, onSuccess: ((R) -> Unit)?, onComplete: (() -> Unit)?, onError: ((Throwable) -> Unit)?, disposables: CompositeDisposable) {
            Rx.subscribeMaybe(maybe, onSuccess, onComplete, onError, RxUtil.applyMaybeSchedulers(), disposables)
        }

        /**
         * Observable overloads, filling the missing callbacks with null and using
         * RxUtil.applyObservableSchedulers().
         */
        fun <R> subscribeObservable(observable: Observable<R>, disposables: CompositeDisposable) {
            Rx.subscribeObservable(observable, null, null, null, RxUtil.applyObservableSchedulers(), disposables)
        }

        fun <R> subscribeObservable(observable: Observable<R>, onNext: ((R) -> Unit)?, disposables: CompositeDisposable) {
            Rx.subscribeObservable(observable, onNext, null, null, RxUtil.applyObservableSchedulers(), disposables)
        }

        fun <R> subscribeObservable(observable: Observable<R>, onNext: ((R) -> Unit)?, onComplete: (() -> Unit)?, disposables: CompositeDisposable) {
            Rx.subscribeObservable(observable, onNext, onComplete, null, RxUtil.applyObservableSchedulers(), disposables)
        }

        fun <R> subscribeObservable(observable: Observable<R>, onNext: ((R) -> Unit)?, onComplete: (() -> Unit)?, onError: ((Throwable) -> Unit)?, disposables: CompositeDisposable) {
            Rx.subscribeObservable(observable, onNext, onComplete, onError, RxUtil.applyObservableSchedulers(), disposables)
        }

        /**
         * Single overloads, filling the missing callbacks with null and using
         * RxUtil.applySingleSchedulers().
         */
        fun <R> subscribeSingle(single: Single<R>, disposables: CompositeDisposable) {
            Rx.subscribeSingle(single, null, null, RxUtil.applySingleSchedulers(), disposables)
        }

        fun <R> subscribeSingle(single: Single<R>, onSuccess: ((R) -> Unit)?, disposables: CompositeDisposable) {
            Rx.subscribeSingle(single, onSuccess, null, RxUtil.applySingleSchedulers(), disposables)
        }

        fun <R> subscribeSingle(single: Single<R>, onSuccess: ((R) -> Unit)?, onError: ((Throwable) -> Unit)?, disposables: CompositeDisposable) {
            Rx.subscribeSingle(single, onSuccess, onError, RxUtil.applySingleSchedulers(), disposables)
        }

        /**
         * Extension form, callable as single.subscribeSingle(...) where the companion is in scope.
         * On the JVM the receiver becomes the first parameter, which would give the same signature
         * as the subscribeSingle(single, onSuccess, onError, disposables) overload. The JvmName
         * avoids that clash.
         */
        @JvmName("subscribeSingleOn")
        fun <R> Single<R>.subscribeSingle(onSuccess: ((R) -> Unit)? = null, onError: ((Throwable) -> Unit)? = null, disposables: CompositeDisposable) {
            Rx.subscribeSingle(this, onSuccess, onError, RxUtil.applySingleSchedulers(), disposables)
        }

    }

}
