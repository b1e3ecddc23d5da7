/*
 * Singleton function that reports a Status result as its isSuccess flag.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.Status

internal object ActivateRuleIsSuccess : Function1<Status, Boolean> {
    override fun invoke(it: Status) = it.isSuccess
}
