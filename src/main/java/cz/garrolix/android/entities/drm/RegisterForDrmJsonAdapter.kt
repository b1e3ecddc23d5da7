/*
 * Converts RegisterForDrm to and from a JSON object of five nullable string fields. fromJson
 * records in a bitmask which keys it saw. When all five arrived, it calls the normal constructor.
 * Otherwise it reflectively calls the Kotlin defaults constructor with that mask, so absent fields
 * take their declared defaults. The constructor lookup is cached in a volatile field shared across
 * calls. toJson writes each field in declared order.
 */
package cz.garrolix.android.entities.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterForDrmJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterForDrm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("drmSystem", "drmSecret",
			"clientKey", "clientKeyHash", "registerUrl")

    /**
     * One adapter serves all five fields; a JSON null is accepted and stored as null, which
     * differs from a missing key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "drmSystem")

    /**
     * Volatile makes a constructor cached by one thread visible to the others; concurrent first
     * calls may each look it up before one is stored.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterForDrm>? = null

    override fun toString(): String = buildString(36) {
			append("GeneratedJsonAdapter(").append("RegisterForDrm").append(')')
		    }

    override fun fromJson(reader: JsonReader): RegisterForDrm {
        var drmSystem: String? = null
        var drmSecret: String? = null
        var clientKey: String? = null
        var clientKeyHash: String? = null
        var registerUrl: String? = null
        // Starts with every bit set. Bit n is cleared when the option with index n is read, so a
        // bit that stays set means that key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    drmSystem = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    drmSecret = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    clientKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    clientKeyHash = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    registerUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the five low bits of -1 gives 0xffffffe0, so equality means every key was
        // present, even if its value was null.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RegisterForDrm(
                drmSystem = drmSystem,
                drmSecret = drmSecret,
                clientKey = clientKey,
                clientKeyHash = clientKeyHash,
                registerUrl = registerUrl
        )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                RegisterForDrm::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it }
            // The mask's set bits tell the defaults constructor which arguments to replace with
            // their defaults. For example, JSON with only drmSystem leaves the mask at 0xfffffffe,
            // so the other four fields take defaults. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                drmSystem,
                drmSecret,
                clientKey,
                clientKeyHash,
                registerUrl,
                mask0,
                null
        )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegisterForDrm?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drmSystem")
        nullableStringAdapter.toJson(writer, value_.drmSystem)
        writer.name("drmSecret")
        nullableStringAdapter.toJson(writer, value_.drmSecret)
        writer.name("clientKey")
        nullableStringAdapter.toJson(writer, value_.clientKey)
        writer.name("clientKeyHash")
        nullableStringAdapter.toJson(writer, value_.clientKeyHash)
        writer.name("registerUrl")
        nullableStringAdapter.toJson(writer, value_.registerUrl)
        writer.endObject()
    }
}
