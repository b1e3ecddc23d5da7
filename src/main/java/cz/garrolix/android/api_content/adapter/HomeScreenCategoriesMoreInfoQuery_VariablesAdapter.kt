/*
 * Writes the categories query variables into a JSON object that the caller has opened: the id list
 * as an array, then the backdrop size, then the limit only when it is set. Parsing these variables
 * back from JSON always throws.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import cz.garrolix.android.api_content.HomeScreenCategoriesMoreInfoQuery

object HomeScreenCategoriesMoreInfoQuery_VariablesAdapter : Adapter<HomeScreenCategoriesMoreInfoQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoriesMoreInfoQuery = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeScreenCategoriesMoreInfoQuery,
  ) {
    writer.name("categoryIds")
    // list() writes categoryIds as a JSON array in list order. An empty list becomes an empty
    // array, not a missing key.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.categoryIds)

    writer.name("backdropSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.backdropSize)

    // An Absent limit writes no key at all, so the request carries one key fewer.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
