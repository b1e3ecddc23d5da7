/*
 * Holds Record objects for a rule, and Moshi decodes it with ruleRecords defaulting to an empty
 * list.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.playbase.Record

@JsonClass(generateAdapter = true)
class CreateRuleWithRecordsResponse(
        val ruleRecords: MutableList<Record> = mutableListOf()
)
