/*
 * Stateless object that maps any Status to its isSuccess Boolean.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.Status

internal object DeleteRuleIsSuccess : Function1<Status, Boolean> {
    override fun invoke(it: Status) = it.isSuccess
}
