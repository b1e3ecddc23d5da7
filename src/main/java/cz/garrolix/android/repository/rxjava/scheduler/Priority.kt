/*
 * Four priority levels, LOW through IMMEDIATE, used to pick schedulers.
 */
package cz.garrolix.android.repository.rxjava.scheduler

enum class Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
