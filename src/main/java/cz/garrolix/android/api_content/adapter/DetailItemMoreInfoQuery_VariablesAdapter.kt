/*
 * Writes the single id variable of DetailItemMoreInfoQuery as a JSON name/value pair into an
 * object the caller has already opened. fromJson always throws, since variables are only ever
 * written.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import cz.garrolix.android.api_content.DetailItemMoreInfoQuery

object DetailItemMoreInfoQuery_VariablesAdapter : Adapter<DetailItemMoreInfoQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemMoreInfoQuery = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DetailItemMoreInfoQuery,
  ) {
    // id uses the non-null StringAdapter, so the query must carry a String id.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
