/*
 * Reads and writes VodCategoryGroupsResponse as a JSON object with a single "groups" key, whose
 * value is handled by a Moshi list adapter. A present, non-null groups value clears bit 0 of a
 * mask and allows a direct constructor call. When the key is absent, the reflective
 * default-arguments constructor is used and cached after its first lookup, so groups becomes an
 * empty list. Unknown keys are skipped.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.vod.VodCategoryGroup
import java.lang.reflect.Constructor

public class VodCategoryGroupsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<VodCategoryGroupsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("groups")

  private val mutableListOfVodCategoryGroupAdapter: JsonAdapter<MutableList<VodCategoryGroup>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      VodCategoryGroup::class.java), emptySet(), "groups")

  @Volatile
  private var constructorRef: Constructor<VodCategoryGroupsResponse>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("VodCategoryGroupsResponse").append(')') 
    }

  override fun fromJson(reader: JsonReader): VodCategoryGroupsResponse {
    // Bit 0 stays set while groups is unread; clearing it turns -1 into -2.
    var index = -1
    var groups: MutableList<VodCategoryGroup>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          groups = mutableListOfVodCategoryGroupAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("groups", "groups", reader)
          index = index and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only reached with index -2, when groups was read, so the non-null assertion holds.
    if (index == -2) {
      @Suppress("UNCHECKED_CAST")
      return VodCategoryGroupsResponse(
        groups = groups!!
      )
    } else {
      // Example: {} gives index -1, so groups is passed as null with mask -1 and the marker, and
      // the default ArrayList is used.
      val localConstructor: Constructor<VodCategoryGroupsResponse> = this.constructorRef ?:
          VodCategoryGroupsResponse::class.java.getDeclaredConstructor(MutableList::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          groups,
          index,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VodCategoryGroupsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("groups")
    mutableListOfVodCategoryGroupAdapter.toJson(writer, value_.groups)
    writer.endObject()
  }
}
