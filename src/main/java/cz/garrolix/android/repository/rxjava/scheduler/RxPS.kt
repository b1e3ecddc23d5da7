package cz.garrolix.android.repository.rxjava.scheduler

import io.reactivex.Scheduler

/** Helper class for accessing schedulers */
class RxPS(queueSize: Int) {

    /**
     * One CustomPriorityScheduler backs every priority, so all priorities share the same queue of
     * queueSize.
     */
    private val priorityScheduler = CustomPriorityScheduler(queueSize)

    /**
     * Returns scheduler based on selected priority (see Priority)
     * @param priority priority of scheduler
     * @return scheduler used for particular priority
     */
    fun getScheduler(priority: Priority): Scheduler {
        // Each call goes through the shared instance, so callers asking for the same priority get
        // it from one source.
        return priorityScheduler[priority]
    }

    /** Returns low-priority scheduler */
    fun low(): Scheduler {
        return getScheduler(Priority.LOW)
    }

    /** Returns medium-priority scheduler */
    fun medium(): Scheduler {
        return getScheduler(Priority.MEDIUM)
    }

    /** Returns high-priority scheduler */
    fun high(): Scheduler {
        return getScheduler(Priority.HIGH)
    }

    /** Returns immediate-priority scheduler */
    fun immediate(): Scheduler {
        return getScheduler(Priority.IMMEDIATE)
    }
}
