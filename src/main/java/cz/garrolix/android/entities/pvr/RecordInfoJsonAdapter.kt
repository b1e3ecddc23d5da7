/*
 * Converts a recording-info JSON object to and from a RecordInfo value using the Moshi streaming
 * API. Each field's value goes through a per-type child adapter built once from the supplied Moshi
 * instance. Reading fills local variables and tracks in a bitmask which of the two defaulted
 * properties, duration and channelId, were present. If both were present, it calls the primary
 * constructor directly; otherwise it calls a cached synthetic constructor that fills in the Kotlin
 * defaults. Writing emits all eleven names in a fixed order.
 */
package cz.garrolix.android.entities.pvr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import cz.garrolix.android.entities.adapter.moshi.AsDuration
import org.joda.time.DateTime
import org.joda.time.Duration
import java.lang.reflect.Constructor
import java.util.concurrent.TimeUnit

class RecordInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecordInfo>() {
  /**
   * The order of these names fixes the index that selectName returns, so the branches in fromJson
   * depend on it: "id" is 0 and "drm" is 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", 
      "title", 
      "startTime", 
      "duration", 
      "created", 
      "enabled", 
      "expires", 
      "canProlong", 
      "ruleId", 
      "channelId", 
      "drm")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * This adapter is shared by startTime and expires, and both reject null.
   */
  private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
      emptySet(), "startTime")

  /**
   * The AsDuration qualifier carries TimeUnit.SECONDS, so Moshi resolves whichever adapter is
   * registered for that qualifier rather than a plain Duration adapter.
   */
  private val durationAtAsDurationAdapter: JsonAdapter<Duration> =
      moshi.adapter(Duration::class.java, setOf(AsDuration(TimeUnit.SECONDS)), "duration")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
      moshi.adapter(DateTime::class.java, emptySet(), "created")

  /**
   * This adapter is shared by enabled and drm, so both keys go through the AsBoolean-qualified
   * conversion in both directions.
   */
  private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, setOf(AsBoolean()), "enabled")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isProlongable")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "ruleId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "channelId")

  @Volatile
  private var constructorRef: Constructor<RecordInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RecordInfo").append(')') }

  override fun fromJson(reader: JsonReader): RecordInfo {
    var id: Long? = null
    var title: String? = null
    var startTime: DateTime? = null
    var duration: Duration? = null
    var created: DateTime? = null
    var enabled: Boolean? = null
    var expires: DateTime? = null
    var canProlong: Boolean? = null
    var ruleId: Long? = null
    var channelId: String? = null
    var drm: Boolean? = null
    // Bits of parameters with defaults are cleared once they are read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options returns -1 and is skipped together with its value. A repeated key
      // simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> startTime = dateTimeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("startTime", "startTime", reader)
        3 -> {
          duration = durationAtAsDurationAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("duration", "duration", reader)
          // The mask starts at -1, with all bits set. Reading duration clears bit 3, so with only
          // duration present the mask becomes -9 and bit 9 stays set.
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> created = nullableDateTimeAdapter.fromJson(reader)
        5 -> enabled = booleanAtAsBooleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("enabled", "enabled", reader)
        6 -> expires = dateTimeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("expires", "expires", reader)
        7 -> canProlong = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isProlongable", "canProlong", reader)
        8 -> ruleId = nullableLongAdapter.fromJson(reader)
        9 -> {
          channelId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("channelId", "channelId", reader)
          // Clearing bit 9 marks channelId as supplied. Duration and channelId are the only
          // properties tracked in the mask.
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> drm = booleanAtAsBooleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("hasDrm", "drm", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals the inverse of 520, that is bits 3 and 9, only when both defaulted keys were
    // read. In that case the casts below cannot see null, because both branches throw on a null
    // value.
    if (mask0 == ((1 shl 3) or (1 shl 9)).inv()) {
      // All parameters with defaults are present, so the primary constructor can be used
      return RecordInfo(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title,
          startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
          duration = duration as Duration,
          created = created,
          enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
          expires = expires ?: throw Util.missingProperty("expires", "expires", reader),
          isProlongable = canProlong ?: throw Util.missingProperty("isProlongable", "canProlong",
          reader),
          ruleId = ruleId,
          channelId = channelId as String,
          hasDrm = drm ?: throw Util.missingProperty("hasDrm", "drm", reader)
      )
    }
    // Otherwise the synthetic defaults constructor fills in the missing values
    val localConstructor: Constructor<RecordInfo> = this.constructorRef
        ?: RecordInfo::class.java.getDeclaredConstructor(Long::class.java, String::class.java,
            DateTime::class.java, Duration::class.java, DateTime::class.java, Boolean::class.java,
            DateTime::class.java, Boolean::class.java, Long::class.javaObjectType,
            String::class.java, Boolean::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // In Kotlin's synthetic constructor, each set bit in mask0 means "use the default", so absent
    // keys get their declared defaults. The trailing null fills the DefaultConstructorMarker slot.
    // Required properties that are still missing throw before the call.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        title,
        startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        duration,
        created,
        enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        expires ?: throw Util.missingProperty("expires", "expires", reader),
        canProlong ?: throw Util.missingProperty("isProlongable", "canProlong", reader),
        ruleId,
        channelId,
        drm ?: throw Util.missingProperty("hasDrm", "drm", reader),
        mask0,
        null
    )
  }

  /**
   * Only a non-null value can be written; a nullable value needs the nullSafe wrapper the message
   * names.
   */
  override fun toJson(writer: JsonWriter, value_: RecordInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("startTime")
    dateTimeAdapter.toJson(writer, value_.startTime)
    writer.name("duration")
    durationAtAsDurationAdapter.toJson(writer, value_.duration)
    writer.name("created")
    nullableDateTimeAdapter.toJson(writer, value_.created)
    writer.name("enabled")
    booleanAtAsBooleanAdapter.toJson(writer, value_.enabled)
    writer.name("expires")
    dateTimeAdapter.toJson(writer, value_.expires)
    // The JSON key differs from the property name: isProlongable is written as "canProlong",
    // matching the name fromJson reads.
    writer.name("canProlong")
    booleanAdapter.toJson(writer, value_.isProlongable)
    writer.name("ruleId")
    nullableLongAdapter.toJson(writer, value_.ruleId)
    writer.name("channelId")
    stringAdapter.toJson(writer, value_.channelId)
    // hasDrm is written under "drm" through the same AsBoolean adapter that fromJson uses for that
    // key, so the two directions stay symmetric.
    writer.name("drm")
    booleanAtAsBooleanAdapter.toJson(writer, value_.hasDrm)
    writer.endObject()
  }
}
