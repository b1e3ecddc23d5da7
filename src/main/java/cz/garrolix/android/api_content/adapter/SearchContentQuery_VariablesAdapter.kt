/*
 * Writes the variables of SearchContentQuery into a request JSON object, one name/value pair per
 * field in a fixed order; reading them back is unsupported and throws. Unlike the legacy
 * variables, this set also carries backdropSize and has no searchId or suggestionId. Only offset
 * and limit are optional: an Absent value omits the key, while a Present value writes it,
 * including a present null.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import cz.garrolix.android.api_content.SearchContentQuery

object SearchContentQuery_VariablesAdapter : Adapter<SearchContentQuery> {
  /**
   * Query variables are only ever serialized, so deserializing them always throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchContentQuery = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchContentQuery,
  ) {
    writer.name("timeFrom")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.timeFrom)

    writer.name("timeTo")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.timeTo)

    writer.name("posterSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.posterSize)

    // backdropSize is a required Int and is always written right after posterSize.
    writer.name("backdropSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.backdropSize)

    writer.name("quality")
    IntAdapter.toJson(writer, customScalarAdapters, value.quality)

    writer.name("capabilities")
    StringAdapter.toJson(writer, customScalarAdapters, value.capabilities)

    writer.name("format")
    StringAdapter.toJson(writer, customScalarAdapters, value.format)

    writer.name("drmType")
    StringAdapter.toJson(writer, customScalarAdapters, value.drmType)

    // For example, offset Absent writes nothing, while Present(20) writes "offset": 20; limit is
    // handled the same way.
    if (value.offset is Optional.Present) {
      writer.name("offset")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
    }

    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }

    // "text" is required and is always the last key written.
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}
