/*
 * Converts between a JSON object and `Services`. `fromJson` matches each known key to its index in
 * `options` and reads the value with a delegate adapter for that field's type. For each key it
 * sees, it clears one bit in a mask. At the end it builds `Services` one of two ways: with the
 * plain constructor when all ten keys appeared, or through the default-argument constructor, which
 * it finds by reflection and caches in `constructorRef`. `toJson` writes all ten keys in the same
 * order as `options`. The order of names in `options`, the `when` branch numbers and the mask bits
 * must stay in step.
 */
package cz.garrolix.android.entities.userinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import cz.garrolix.android.entities.userinfo.services.Collector
import cz.garrolix.android.entities.userinfo.services.GenericService
import cz.garrolix.android.entities.userinfo.services.ProviderService
import cz.garrolix.android.entities.userinfo.services.PushNotifications

import java.lang.reflect.Constructor

class ServicesJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Services>() {
    /**
     * The position of each name here is the index `selectName` returns. Reordering or inserting a
     * name shifts which branch, field and mask bit a key maps to.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vod", "radio", "tv", "pvr",
            "webViewProvider", "vastProvider", "collector", "marketingMessages", "pushNotifications",
            "useLcn")

    /**
     * One adapter is shared by six keys: vod, radio, tv, pvr, marketingMessages and useLcn.
     */
    private val nullableGenericServiceAdapter: JsonAdapter<GenericService?> =
            moshi.adapter(GenericService::class.java, emptySet(), "vod")

    private val nullableProviderServiceAdapter: JsonAdapter<ProviderService?> =
            moshi.adapter(ProviderService::class.java, emptySet(), "webViewProvider")

    private val nullableCollectorAdapter: JsonAdapter<Collector?> =
            moshi.adapter(Collector::class.java, emptySet(), "collector")

    private val nullablePushNotificationsAdapter: JsonAdapter<PushNotifications?> =

            moshi.adapter(PushNotifications::class.java, emptySet(),
            "pushNotifications")


    @Volatile
    private var constructorRef: Constructor<Services>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Services)"

    override fun fromJson(reader: JsonReader): Services {
        var vod: GenericService? = null
        var radio: GenericService? = null
        var tv: GenericService? = null
        var pvr: GenericService? = null
        var webViewProvider: ProviderService? = null
        var vastProvider: ProviderService? = null
        var collector: Collector? = null
        var marketingMessages: GenericService? = null
        var pushNotifications: PushNotifications? = null
        var useLcn: GenericService? = null
        // Starts with all bits set. Reading a key clears the bit at its index, so vod is bit 0 and
        // useLcn is bit 9. For example, if only vod and tv appear, the mask is -1 with bits 0 and
        // 2 cleared, giving 0xfffffffa.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for any name not in `options`. Such names and their values are skipped,
            // so extra fields never cause a failure.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vod = nullableGenericServiceAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    radio = nullableGenericServiceAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    tv = nullableGenericServiceAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    pvr = nullableGenericServiceAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    webViewProvider = nullableProviderServiceAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    vastProvider = nullableProviderServiceAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    collector = nullableCollectorAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    marketingMessages = nullableGenericServiceAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    pushNotifications = nullablePushNotificationsAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    useLcn = nullableGenericServiceAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // This value means all ten low bits are cleared, so every key appeared. A key present with
        // a JSON null still counts, and its field gets null rather than its default.
        if (mask == 0xfffffc00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Services(
                    vod,
                    radio,
                    tv,
                    pvr,
                    webViewProvider,
                    vastProvider,
                    collector,
                    marketingMessages,
                    pushNotifications,
                    useLcn
            )
        }
        // There are unset parameters with defaults. Invoke the constructor that is synthetically
        // generated with a supplemental mask parameter
        @Suppress("UNCHECKED_CAST")
        val localConstructor =
                this.constructorRef ?:
                Services::class.java.getDeclaredConstructor(GenericService::class.java,
                        GenericService::class.java, GenericService::class.java,
                        GenericService::class.java, ProviderService::class.java, ProviderService::class.java,
                        Collector::class.java, GenericService::class.java,  PushNotifications::class.java,
                        GenericService::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // In Kotlin's default-argument constructor, each set mask bit makes the matching parameter
        // take its declared default, and the value passed for it is ignored. If only "collector"
        // is absent, bit 6 stays set, so collector gets its default while the other nine use the
        // values read. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
                vod,
                radio,
                tv,
                pvr,
                webViewProvider,
                vastProvider,
                collector,
                marketingMessages,
                pushNotifications,
                useLcn,
                mask,
                /*DefaultConstructorMarker*/null,
        )
    }

    /**
     * Rejects a null `Services` outright. A nullable value must be written through a `nullSafe()`
     * wrapper of this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Services?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes all ten keys in `options` order, handing each value to its delegate
        // whether or not it is null.
        writer.beginObject()
        writer.name("vod")
        nullableGenericServiceAdapter.toJson(writer, value_.vod)
        writer.name("radio")
        nullableGenericServiceAdapter.toJson(writer, value_.radio)
        writer.name("tv")
        nullableGenericServiceAdapter.toJson(writer, value_.tv)
        writer.name("pvr")
        nullableGenericServiceAdapter.toJson(writer, value_.pvr)
        writer.name("webViewProvider")
        nullableProviderServiceAdapter.toJson(writer, value_.webViewProvider)
        writer.name("vastProvider")
        nullableProviderServiceAdapter.toJson(writer, value_.vastProvider)
        writer.name("collector")
        nullableCollectorAdapter.toJson(writer, value_.collector)
        writer.name("marketingMessages")
        nullableGenericServiceAdapter.toJson(writer, value_.marketingMessages)
        writer.name("pushNotifications")
        nullablePushNotificationsAdapter.toJson(writer, value_.pushNotifications)
        writer.name("useLcn")
        nullableGenericServiceAdapter.toJson(writer, value_.useLcn)
        writer.endObject()
    }
}
