/*
 * Converts DeviceInfoMoreInfo to and from JSON objects with Moshi, using list and string adapters
 * obtained once from the Moshi instance at construction. fromJson matches names by index into
 * options, collects the values into locals and tracks in a bit mask which of the five constructor
 * parameters were present. It then builds the object either directly or through the Kotlin
 * defaults constructor, so absent fields take their declared defaults. toJson writes the fields
 * back in a fixed order.
 */
package cz.garrolix.android.entities.deviceinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "PropertyName")
class DeviceInfoMoreInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInfoMoreInfo>() {
    /**
     * The position in this list is what selectName returns, so indexes 0 to 4 must match the when
     * branches and the mask bits 1, 2, 4, 8 and 16 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowedService",
            "description",
            "moreInfo",
            "supportedPlatforms",
            "webUrl")
    private val listOfAllowedServiceAdapter: JsonAdapter<List<AllowedService>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AllowedService::class.java),
                    emptySet(), "allowedService")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")
    private val listOfSupportedPlatformAdapter: JsonAdapter<List<SupportedPlatform>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SupportedPlatform::class.java),
                    emptySet(), "supportedPlatforms")
    @Volatile
    private var constructorRef: Constructor<DeviceInfoMoreInfo>? = null

    override fun fromJson(reader: JsonReader): DeviceInfoMoreInfo? {
        var allowedService: List<AllowedService>? = null
        var description: String? = null
        var moreInfo: String? = null
        var supportedPlatforms: List<SupportedPlatform>? = null
        var webUrl: String? = null
        // Starts with all 32 bits set, and each field seen clears its own bit, so a bit still set
        // later means the default applies for that parameter.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, and its mask bit
            // is already cleared.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a list throws, because the property type does not
                    // allow null. A missing key leaves bit 0 set, so the default empty list
                    // applies.
                    allowedService = listOfAllowedServiceAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("allowedService", "allowedService", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    moreInfo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    supportedPlatforms = listOfSupportedPlatformAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("supportedPlatforms", "supportedPlatforms", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    webUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, which is reached only when all five
        // keys appeared. In that case both lists were assigned non-null values, so the !!
        // operators below cannot fail.
        if (mask == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DeviceInfoMoreInfo(
                    allowedService = allowedService!!,
                    description = description,
                    moreInfo = moreInfo,
                    supportedPlatforms = supportedPlatforms!!,
                    webUrl = webUrl)
        } else {
            // Example: JSON with only webUrl gives a mask of -1 and not 16 = 0xffffffef. The bits
            // for the other four parameters stay set, so the synthetic constructor substitutes
            // their defaults and ignores the null locals passed in for them.
            val localConstructor: Constructor<DeviceInfoMoreInfo> = this.constructorRef ?:
                    DeviceInfoMoreInfo::class.java.getDeclaredConstructor(List::class.java,
                            String::class.java, String::class.java, List::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the DefaultConstructorMarker parameter, which only marks
            // this synthetic signature.
            return localConstructor.newInstance(
                    allowedService,
                    description,
                    moreInfo,
                    supportedPlatforms,
                    webUrl, mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceInfoMoreInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all five names in declaration order, and null strings are handed to the nullable
        // string adapter rather than skipped here.
        writer.beginObject()
        writer.name("allowedService")
        listOfAllowedServiceAdapter.toJson(writer, value_.allowedService)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("moreInfo")
        nullableStringAdapter.toJson(writer, value_.moreInfo)
        writer.name("supportedPlatforms")
        listOfSupportedPlatformAdapter.toJson(writer, value_.supportedPlatforms)
        writer.name("webUrl")
        nullableStringAdapter.toJson(writer, value_.webUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(40).apply { append("GeneratedJsonAdapter(").append("DeviceInfoMoreInfo").append(')') }.toString()
    }
}
