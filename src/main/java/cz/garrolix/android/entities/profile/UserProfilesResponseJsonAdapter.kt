/*
 * Reads and writes UserProfilesResponse as JSON with Moshi. Reading matches each name against the
 * options table, decodes profiles with a list adapter and both flags with a Boolean adapter, and
 * records in a bit mask which defaulted flags appeared. When a flag is missing, the defaults
 * constructor is found by reflection, cached, and passed the mask so that the flag becomes false.
 * Writing emits all three fields in a fixed order.
 */
package cz.garrolix.android.entities.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfilesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfilesResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches below
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profiles",
      "canCreate",
      "userPinSet")

  private val listOfProfileAdapter: JsonAdapter<List<Profile>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Profile::class.java), emptySet(),
      "profiles")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "canCreate")

  /**
   * Holds the reflective constructor lookup across calls; Volatile makes one thread's cached
   * constructor visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<UserProfilesResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter").append('(').append("UserProfilesResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): UserProfilesResponse {
    var profiles: List<Profile>? = null
    var canCreate: Boolean? = false
    var userPinSet: Boolean? = false
    // A set bit i means parameter i was not read and must take its default; -1 starts with every
    // parameter marked missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null in any of the three fields throws instead of falling back to a
        // default.
        0 -> profiles = listOfProfileAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("profiles", "profiles", reader)
        1 -> {
          canCreate = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("canCreate", "canCreate", reader)
          // Clears bit 1 (value 2) for canCreate, so -1 becomes 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          userPinSet = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userPinSet", "userPinSet", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 has bits 1 and 2 cleared, meaning both flags were read; bit 0 for profiles is
    // never cleared because profiles has no default and is checked separately.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserProfilesResponse(
          profiles = profiles ?: throw Util.missingProperty("profiles", "profiles", reader),
          canCreate = canCreate!!,
          userPinSet = userPinSet!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserProfilesResponse> = this.constructorRef ?:
          UserProfilesResponse::class.java.getDeclaredConstructor(List::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter; any bit still set in mask0 makes the
      // constructor use false for that flag.
      return localConstructor.newInstance(
          profiles ?: throw Util.missingProperty("profiles", "profiles", reader),
          canCreate,
          userPinSet,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserProfilesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profiles")
    listOfProfileAdapter.toJson(writer, value_.profiles)
    writer.name("canCreate")
    booleanAdapter.toJson(writer, value_.canCreate)
    writer.name("userPinSet")
    booleanAdapter.toJson(writer, value_.userPinSet)
    writer.endObject()
  }
}
