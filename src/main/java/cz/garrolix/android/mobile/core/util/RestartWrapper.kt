package cz.garrolix.android.mobile.core.util

/**
 * Restarts the application process.
 */
interface RestartWrapper {

    /**
     * @param flushCollector when true, pending collector messages are sent before the restart
     */
    fun restart(flushCollector: Boolean = true)
}
