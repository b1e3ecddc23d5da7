/*
 * Writes the ActionMutation variables as two string fields, contentID then action.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import cz.garrolix.android.api_content.ActionMutation

object ActionMutation_VariablesAdapter : Adapter<ActionMutation> {
  /**
   * This adapter only writes, so reading always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActionMutation,
  ) {
    // No beginObject is called here, so the caller must already have opened the enclosing JSON
    // object. Both values go through the non-null StringAdapter.
    writer.name("contentID")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentID)

    writer.name("action")
    StringAdapter.toJson(writer, customScalarAdapters, value.action)
  }
}
