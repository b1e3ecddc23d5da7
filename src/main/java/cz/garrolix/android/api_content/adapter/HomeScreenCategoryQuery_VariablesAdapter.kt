/*
 * Serializes the variables of HomeScreenCategoryQuery for a request, and rejects any attempt to
 * read them back. toJson writes eight required variables by name, with capabilities before format.
 * It then writes offset and limit only when they are Optional.Present. Because only names and
 * values are written, the enclosing object must already be open on the writer.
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
import cz.garrolix.android.api_content.HomeScreenCategoryQuery

object HomeScreenCategoryQuery_VariablesAdapter : Adapter<HomeScreenCategoryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoryQuery {
    // Variables are input-only, so this adapter has no decoding path and throws if it is used for
    // reading.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeScreenCategoryQuery
  ) {
    writer.name("categoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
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
    // Optional variables are written only when present
    if (value.offset is Optional.Present) {
      writer.name("offset")
      // present() unwraps Optional.Present before the nullable adapter writes, so Present(null)
      // becomes a JSON null and Absent leaves the key out.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
