package cz.garrolix.android.repository.rxjava.scheduler

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.schedulers.ScheduledRunnable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * This scheduler class handles pending task disregarding
 * Whenever a new item is received in calling subscribeOn
 * to this scheduler, a pending task will be overwritten
 * with newly received one.
 *
 * This kind of scheduler can be used when we want the most
 * recent data of already running task without blocking
 * results for lots of previous tasks.
 */
class SinglePendingScheduler : Scheduler() {

    /**
     * Guards the single loop thread: only the first createWorker call starts it, later workers
     * reuse it.
     */
    private val workerActive = AtomicBoolean(false)

    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    private val state = State()

    override fun createWorker(): Worker {
        Timber.d("#WT create worker")

        // compareAndSet makes the start happen once even if several threads create workers at the
        // same moment.
        if (workerActive.compareAndSet(false, true)) {
            // start handling incoming items
            executorService.submit {
                // The loop never exits, so the executor thread stays busy for the scheduler's
                // whole lifetime and is never shut down here.
                while (true) {
                    onNext()
                }
            }
        }

        return InternalWorker(state)
    }

    private fun onNext() {
        Timber.d("#WT SCHEDULER TICK")
        val pendingTask = synchronized(state.checkLock) {
            val task = state.pendingTask
            if (task == null) {
                // A fresh latch is needed because a counted-down latch cannot be reset; without it
                // await would return at once and spin.
                state.latch = CountDownLatch(1)
            }
            // Cleared before running so a task scheduled during run() is kept as the next pending
            // one rather than wiped.
            state.pendingTask = null
            task
        }
        if (pendingTask == null) {
            // there is NOT pending task, await
            // new one by reinitializing latch, block
            // this thread and wait until one is available
            Timber.d("#WT SCHEDULER awaiting task")
            state.latch.await()
        } else {
            // there is pending task, run it and reset it
            Timber.d("#WT SCHEDULER processing started")
            pendingTask.run()
            Timber.d("#WT SCHEDULER processing finished")
        }
    }

    private class InternalWorker(val state: State) : Scheduler.Worker() {

        private val disposables = CompositeDisposable()

        override fun isDisposed(): Boolean {
            return disposables.isDisposed
        }

        override fun dispose() {
            disposables.dispose()
        }

        override fun schedule(run: Runnable): Disposable {
            return schedule(run, 0, TimeUnit.MILLISECONDS)
        }

        /**
         * delay and unit are ignored, so every task is treated as due immediately.
         */
        override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable {
            Timber.d("#WT SCHEDULE")
            // Registering with disposables lets dispose() on the worker cancel this task even
            // while it waits as pending.
            val scheduledRunnable = ScheduledRunnable(run, disposables)
            disposables.add(scheduledRunnable)

            synchronized(state.checkLock) {
                // set this new one as pending task
                state.pendingTask = scheduledRunnable

                // Only counts down while the loop may be waiting; if the loop is busy it picks up the
                // new task on its next tick.
                if (state.latch.count > 0) {
                    // wake up the scheduler thread if it is waiting
                    state.latch.countDown()
                }
            }
            Timber.d("#WT SCHEDULER setting new pending task")
            return scheduledRunnable
        }
    }

    private class State {
        val checkLock = Any()

        // the most recent task waiting to be run
        var pendingTask: Runnable? = null

        var latch = CountDownLatch(1)
    }
}
