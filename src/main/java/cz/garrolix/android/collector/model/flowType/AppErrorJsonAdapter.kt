/*
 * Converts AppError to and from JSON for Moshi. fromJson reads each known key through shared
 * delegate adapters and skips unknown keys. It tracks in mask0 which defaulted parameters arrived.
 * If all of them did, it calls the constructor directly; otherwise it calls the Kotlin
 * default-argument constructor, looked up by reflection and cached in constructorRef. toJson
 * writes all eight properties in a fixed order.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppErrorJsonAdapter(moshi: Moshi) : JsonAdapter<AppError>() {

    /**
     * selectName returns a name's index in this list, so the order must match the when branches 0
     * to 7 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "level", "appVersion", "customization", "deviceVersion", "product", "callstack", "profile")
    /**
     * Shared by the six non-null String properties; each read is followed by a null check that
     * rejects a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "error")
    /**
     * Kept separate for callstack, the only string allowed to read back as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "callstack")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "profile")

    /**
     * Caches the reflective constructor; it is volatile so a lookup made on one thread is seen by
     * others, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppError>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("AppError").append(')')
    }

    override fun fromJson(reader: JsonReader): AppError {
        var error: String? = null
        var level: String? = null
        var appVersion: String? = null
        var customization: String? = null
        var callstack: String? = null
        var profile: Int? = null
        // Bit i stands for constructor parameter i, and a set bit makes the default constructor
        // use that parameter's default. Reading deviceVersion, product or profile clears bit 4, 5
        // or 7.
        var mask0 = -1
        var deviceVersion: String? = null
        var product: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                        -1 -> { reader.skipName()
                    reader.skipValue()
                }
                /* 0 */  0 -> { error = this.stringAdapter.fromJson(reader)
                    if (error == null) throw Util.unexpectedNull("error", "error", reader)
                }
                /* 1 */  1 -> { level = this.stringAdapter.fromJson(reader)
                    if (level == null) throw Util.unexpectedNull("level", "level", reader)
                }
                /* 2 */  2 -> { appVersion = this.stringAdapter.fromJson(reader)
                    if (appVersion == null) throw Util.unexpectedNull("appVersion", "appVersion", reader)
                }
                /* 3 */  3 -> { customization = this.stringAdapter.fromJson(reader)
                    if (customization == null) throw Util.unexpectedNull("customization", "customization", reader)
                }
                /* 4 */  4 -> { deviceVersion = this.stringAdapter.fromJson(reader)
                    if (deviceVersion == null) throw Util.unexpectedNull("deviceVersion", "deviceVersion", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                /* 5 */  5 -> { product = this.stringAdapter.fromJson(reader)
                    if (product == null) throw Util.unexpectedNull("product", "product", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                /* 6 */  6 -> callstack = this.nullableStringAdapter.fromJson(reader)
                /* 7 */  7 -> { profile = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // All three defaulted keys were seen: -1 with 0x10, 0x20 and 0x80 cleared is 0xffffff4f. A
        // bit is cleared only after its value passed the null check, so the casts below hold.
        if (mask0 == 0xffffff4f.toInt()) {
            // A required key that never appeared throws missingProperty; a key present with null
            // was already rejected in the loop.
            if (error == null) throw Util.missingProperty("error", "error", reader)
            if (level == null) throw Util.missingProperty("level", "level", reader)
            if (appVersion == null) throw Util.missingProperty("appVersion", "appVersion", reader)
            if (customization == null) throw Util.missingProperty("customization", "customization", reader)
            return AppError(
                error = error,
                level = level,
                appVersion = appVersion,
                customization = customization,
                deviceVersion = deviceVersion as String,
                product = product as String,
                callstack = callstack,
                profile = profile
            )
        } else {
            // A default is still needed. For example, no profile key leaves bit 7 set, so null is
            // used, and no product key leaves bit 5 set, so Build.BRAND is used.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes the eight parameters, with profile boxed as
                // Integer, then the int mask and the marker.
                localConstructor = AppError::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Integer::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // deviceVersion or product is null here only when its mask bit is set, so the default
            // replaces it; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                error ?: throw Util.missingProperty("error", "error", reader),
                level ?: throw Util.missingProperty("level", "level", reader),
                appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
                customization ?: throw Util.missingProperty("customization", "customization", reader),
                deviceVersion,
                product,
                callstack,
                profile,
                mask0,
                null
            )
        }
    }

    /**
     * Null values are refused; callers wrap this adapter in nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: AppError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written under the same name and through the same adapter that reads it.
        writer.beginObject()
        writer.name("error")
        this.stringAdapter.toJson(writer, value_.error)
        writer.name("level")
        this.stringAdapter.toJson(writer, value_.level)
        writer.name("appVersion")
        this.stringAdapter.toJson(writer, value_.appVersion)
        writer.name("customization")
        this.stringAdapter.toJson(writer, value_.customization)
        writer.name("deviceVersion")
        this.stringAdapter.toJson(writer, value_.deviceVersion)
        writer.name("product")
        this.stringAdapter.toJson(writer, value_.product)
        writer.name("callstack")
        this.nullableStringAdapter.toJson(writer, value_.callstack)
        writer.name("profile")
        this.nullableIntAdapter.toJson(writer, value_.profile)
        writer.endObject()
    }
}
