/*
 * Writes the variables of the legacy catalog query into a JSON object that the caller has already
 * opened. They go out as name/value pairs in a fixed order, and this adapter writes no beginObject
 * or endObject of its own. Reading is refused, because these variables only travel outward.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import cz.garrolix.android.api_content.HomeScreenCatalogMoreInfoLegacyQuery

object HomeScreenCatalogMoreInfoLegacyQuery_VariablesAdapter : Adapter<HomeScreenCatalogMoreInfoLegacyQuery> {
  /**
   * Variables are input-only, so any attempt to parse them from JSON fails at once with
   * IllegalStateException instead of building a partial query.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCatalogMoreInfoLegacyQuery = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeScreenCatalogMoreInfoLegacyQuery,
  ) {
    writer.name("timeFrom")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.timeFrom)

    writer.name("timeTo")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.timeTo)

    writer.name("posterSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.posterSize)

    writer.name("quality")
    IntAdapter.toJson(writer, customScalarAdapters, value.quality)

    writer.name("format")
    StringAdapter.toJson(writer, customScalarAdapters, value.format)

    writer.name("capabilities")
    StringAdapter.toJson(writer, customScalarAdapters, value.capabilities)

    writer.name("drmType")
    StringAdapter.toJson(writer, customScalarAdapters, value.drmType)

    // limit is an Optional. When it is Absent the key is left out entirely, which is different
    // from sending null. present() unwraps a Present value before the plain Int adapter writes it.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
