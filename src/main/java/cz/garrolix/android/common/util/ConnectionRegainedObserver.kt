/*
 * Base for observers that run a callback when a network becomes available, optionally stopping
 * themselves after the first trigger.
 */
package cz.garrolix.android.common.util

abstract class ConnectionRegainedObserver(
    private val stopOnTrigger: Boolean, // auto stop after first callback trigger
    private val onNetworkAvailable: () -> Unit
) {

    abstract fun start()

    abstract fun stop()

    protected fun fireOnNetworkAvailableCallback() {
        onNetworkAvailable()
        if (stopOnTrigger) {
            stop()
        }
    }
}
