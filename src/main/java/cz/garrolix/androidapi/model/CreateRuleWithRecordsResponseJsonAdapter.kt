/*
 * Converts between JSON with an optional ruleRecords array and CreateRuleWithRecordsResponse,
 * handing the array to a Record list adapter. fromJson tracks in a bit mask whether the key
 * appeared, so an absent key yields the class's default list. toJson writes the field back under
 * the same name.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import cz.garrolix.android.entities.playbase.Record

import java.lang.reflect.Constructor

class CreateRuleWithRecordsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateRuleWithRecordsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ruleRecords")

  private val mutableListOfRecordAdapter: JsonAdapter<MutableList<Record>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Record::class.java),
      emptySet(), "ruleRecords")

  @Volatile
  private var constructorRef: Constructor<CreateRuleWithRecordsResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CreateRuleWithRecordsResponse)"

  override fun fromJson(reader: JsonReader): CreateRuleWithRecordsResponse {
    var ruleRecords: MutableList<Record>? = null
    // Each set bit marks a parameter still missing, and bit 0 is ruleRecords, so -1 means nothing
    // has been read yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ruleRecords = mutableListOfRecordAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("ruleRecords", "ruleRecords", reader)
          // Clearing bit 0 records that ruleRecords was read; an explicit JSON null never gets
          // here because it throws just above.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When the key was present, the mask is 0xfffffffe and the plain constructor runs; for {}, the
    // mask stays -1 and the reflective path supplies the default.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CreateRuleWithRecordsResponse(
          ruleRecords = ruleRecords!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CreateRuleWithRecordsResponse> =
          this.constructorRef ?:
              CreateRuleWithRecordsResponse::class.java.getDeclaredConstructor(MutableList::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask tells the Kotlin defaults constructor to put mutableListOf() in place of the null
      // ruleRecords, and the trailing null fills the marker parameter.
      localConstructor.newInstance(
          ruleRecords,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreateRuleWithRecordsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ruleRecords")
    mutableListOfRecordAdapter.toJson(writer, value_.ruleRecords)
    writer.endObject()
  }
}
