/*
 * Maps a Status reply to its isSuccess flag, in the same way as the other Status mappers.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.Status

internal object SetWatchedSuccess : (Status) -> Boolean {
    override fun invoke(it: Status): Boolean =
        it.isSuccess
}
