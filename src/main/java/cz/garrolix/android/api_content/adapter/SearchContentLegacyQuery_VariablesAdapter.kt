/*
 * Serializes the variables of SearchContentLegacyQuery into JSON through Apollo's scalar adapters;
 * it only writes, because reading the variables back throws. toJson emits name/value pairs without
 * beginObject or endObject, so it must run inside an object the caller has already begun. The
 * required fields are always written, in a fixed order. The offset, limit, searchId and
 * suggestionId fields are written only when their Optional is Present, so an Absent value drops
 * the key entirely instead of sending null.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import cz.garrolix.android.api_content.SearchContentLegacyQuery

object SearchContentLegacyQuery_VariablesAdapter : Adapter<SearchContentLegacyQuery> {
  /**
   * Variables only flow into a request, so any attempt to deserialize them fails at once with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchContentLegacyQuery = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchContentLegacyQuery,
  ) {
    // Both time bounds are non-null Doubles and are always written, even when they are zero.
    writer.name("timeFrom")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.timeFrom)

    writer.name("timeTo")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.timeTo)

    writer.name("posterSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.posterSize)

    writer.name("quality")
    IntAdapter.toJson(writer, customScalarAdapters, value.quality)

    writer.name("capabilities")
    StringAdapter.toJson(writer, customScalarAdapters, value.capabilities)

    writer.name("format")
    StringAdapter.toJson(writer, customScalarAdapters, value.format)

    writer.name("drmType")
    StringAdapter.toJson(writer, customScalarAdapters, value.drmType)

    // present() unwraps the Optional and hands its value to the nullable adapter. For example,
    // Present(20) writes "offset": 20 and Present(null) writes "offset": null, while Absent skips
    // both the name and the value.
    if (value.offset is Optional.Present) {
      writer.name("offset")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
    }

    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }

    // "text" is not optional and is always written, placed between the paging fields and the
    // search identifiers.
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)

    // searchId and suggestionId follow the same Present/Absent rule, using nullable Strings.
    if (value.searchId is Optional.Present) {
      writer.name("searchId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.searchId)
    }

    if (value.suggestionId is Optional.Present) {
      writer.name("suggestionId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.suggestionId)
    }
  }
}
