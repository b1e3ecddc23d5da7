/*
 * Serializes the variables of HomeScreenCategoryMoreInfoLegacyQuery into JSON for a request, and
 * refuses to read them back. toJson writes nine required variables under fixed names in a fixed
 * order, then the two optional paging variables offset and limit. It writes only name and value
 * pairs, so the caller must already have opened the enclosing JSON object and must close it
 * afterwards.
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
import cz.garrolix.android.api_content.HomeScreenCategoryMoreInfoLegacyQuery

object HomeScreenCategoryMoreInfoLegacyQuery_VariablesAdapter : Adapter<HomeScreenCategoryMoreInfoLegacyQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoryMoreInfoLegacyQuery {
    // Variables only travel from client to server, so decoding them from a response throws an
    // exception instead of returning a value.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeScreenCategoryMoreInfoLegacyQuery
  ) {
    writer.name("categoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
    writer.name("timeFrom")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.timeFrom)
    writer.name("timeTo")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.timeTo)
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
    // Optional variables are written only when present
    if (value.offset is Optional.Present) {
      writer.name("offset")
      // present() unwraps Optional.Present before the nullable adapter writes, so Present(null)
      // writes an explicit JSON null, Present(20) writes "offset": 20, and Absent leaves the key
      // out.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
