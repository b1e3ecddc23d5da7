/*
 * Holds the rule id returned as a required JSON number.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateRuleResponse(
    val ruleId: Long
)
