/*
 * Writes the season item query variables as eight name/value pairs, in the order of the statements
 * below, into a JSON object opened by the caller. No value is wrapped in Optional, so every key is
 * written on every call, with no presence check like the one the catalog and categories adapters
 * make for limit. Parsing is refused with IllegalStateException.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import cz.garrolix.android.api_content.SeasonItemQuery

object SeasonItemQuery_VariablesAdapter : Adapter<SeasonItemQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonItemQuery = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeasonItemQuery,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("posterSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.posterSize)

    writer.name("backdropSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.backdropSize)

    writer.name("quality")
    IntAdapter.toJson(writer, customScalarAdapters, value.quality)

    writer.name("format")
    StringAdapter.toJson(writer, customScalarAdapters, value.format)

    writer.name("capabilities")
    StringAdapter.toJson(writer, customScalarAdapters, value.capabilities)

    writer.name("drmType")
    StringAdapter.toJson(writer, customScalarAdapters, value.drmType)

    // overrun is the only Boolean variable here. It is always sent, and false is written out
    // explicitly rather than left out.
    writer.name("overrun")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.overrun)
  }
}
