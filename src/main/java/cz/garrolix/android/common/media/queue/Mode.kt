package cz.garrolix.android.common.media.queue

/**
 * Mode can be one of `QUEUE`, `INFINITE`, `UNSET`.
 *
 * Denotes the queue behaviour.
 */
enum class Mode {
    /**
     * UNSET means no queue behaviour has been chosen yet.
     */
    QUEUE, INFINITE, UNSET
}
