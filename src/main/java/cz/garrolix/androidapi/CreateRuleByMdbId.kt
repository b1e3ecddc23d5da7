/*
 * Extracts the Long ruleId from a CreateRuleResponse and discards its other fields.
 */
package cz.garrolix.androidapi

import cz.garrolix.androidapi.model.CreateRuleResponse

internal object CreateRuleByMdbId : Function1<CreateRuleResponse, Long> {
    override fun invoke(it: CreateRuleResponse) = it.ruleId
}
