/*
 * Stateless singleton function mapping a Status to its isSuccess value.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.Status

internal object AddFavoriteEntryIsSuccess : Function1<Status, Boolean> {
    override fun invoke(it: Status) = it.isSuccess
}
