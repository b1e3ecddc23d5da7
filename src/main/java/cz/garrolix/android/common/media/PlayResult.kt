/*
 * Holds the outcome of a play call; a failure carries an error code and an optional throwable.
 */
package cz.garrolix.android.common.media

sealed class PlayResult {
    object Success : PlayResult()
    data class Failure @JvmOverloads constructor(
        val playResultError: PlayResultError,
        val throwable: Throwable? = null,
    ) : PlayResult()
}
