/*
 * Each Priority gets its own RxJava Scheduler, and all of them feed one single-thread executor
 * whose queue orders Task objects. A shared counter stamps each task, so tasks of equal priority
 * run first-in first-out. A running task is never preempted.
 */
package cz.garrolix.android.repository.rxjava.scheduler

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * Runs all work on one background thread. Waiting tasks are taken by [Priority], IMMEDIATE first,
 * and in scheduling order within a priority; [queueSize] is the initial capacity of that queue.
 */
class CustomPriorityScheduler(queueSize: Int) {

    private val sequence = AtomicLong()

    private val executor = ThreadPoolExecutor(
        1, 1, 0L, TimeUnit.MILLISECONDS, PriorityBlockingQueue(queueSize.coerceAtLeast(1))
    ) { runnable -> Thread(runnable, "priority-scheduler").apply { isDaemon = true } }

    private val schedulers = Priority.values().associateWith { priority ->
        Schedulers.from { command -> executor.execute(Task(priority, sequence.getAndIncrement(), command)) }
    }

    operator fun get(priority: Priority): Scheduler = schedulers.getValue(priority)

    private class Task(
        val priority: Priority,
        val order: Long,
        val command: Runnable
    ) : Runnable, Comparable<Task> {
        override fun run() = command.run()

        override fun compareTo(other: Task): Int =
            if (priority != other.priority) other.priority.compareTo(priority) else order.compareTo(other.order)
    }
}
