/*
 * Converts UserInfo to and from JSON objects with Moshi, handing each property to a sub-adapter
 * that the Moshi instance supplies when this adapter is built. toJson writes all fourteen names in
 * a fixed order. fromJson reads names in any order through the options table, fills local
 * variables and records in an int bitmask which of four properties (active, services, homescreen,
 * profiles) were seen. That mask decides between UserInfo's primary constructor and a
 * default-argument constructor found by reflection and cached in constructorRef.
 */
package cz.garrolix.android.entities.userinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import cz.garrolix.android.entities.Time
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import cz.garrolix.android.entities.profile.Profile

import java.lang.reflect.Constructor

class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson must be
     * renumbered if names are inserted or reordered here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("login", "active",
            "activeTo", "email", "id", "fullName", "device", "partner", "drm", "services",
            "homescreen", "activeProfileId", "profiles", "alert")

    /**
     * Shared by login, email and fullName; the trailing name only labels lookup errors and does
     * not tie the adapter to one property.
     */
    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java,
            emptySet(), "login")

    /**
     * Found with the AsBoolean qualifier, so the Moshi instance's adapter for that qualifier, not
     * its plain Boolean one, handles both active and homescreen.
     */
    private val booleanAtAsBooleanAdapter: JsonAdapter<kotlin.Boolean> =
            moshi.adapter(kotlin.Boolean::class.java, setOf(AsBoolean()), "active")

    private val nullableTimeAdapter: JsonAdapter<Time?> = moshi.adapter(Time::class.java,
            emptySet(), "activeTo")

    private val nullableLongAdapter: JsonAdapter<kotlin.Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableDeviceAdapter: JsonAdapter<Device?> = moshi.adapter(Device::class.java,
            emptySet(), "device")

    private val nullablePartnerAdapter: JsonAdapter<Partner?> = moshi.adapter(Partner::class.java,
            emptySet(), "partner")

    private val nullableDrmAdapter: JsonAdapter<Drm?> = moshi.adapter(Drm::class.java,
            emptySet(), "drm")

    private val servicesAdapter: JsonAdapter<Services> = moshi.adapter(Services::class.java,
            emptySet(), "services")

    private val listOfProfileAdapter: JsonAdapter<List<Profile>> = moshi.adapter(Types.newParameterizedType(List::class.java, Profile::class.java),
            emptySet(), "profiles")

    private val nullableAlertAdapter: JsonAdapter<Alert?> = moshi.adapter(Alert::class.java,
            emptySet(), "alert")

    /**
     * Holds the default-argument constructor once it has been looked up; Volatile publishes the
     * stored reference to other threads, and threads racing on the first lookup each store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null

    /**
     * With serializeNulls off, JsonWriter drops any name whose value is written as null, so null
     * properties are left out of the object.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("login")
        nullableStringAdapter.toJson(writer, value_.login)

        writer.name("active")
        booleanAtAsBooleanAdapter.toJson(writer, value_.active)

        writer.name("activeTo")
        nullableTimeAdapter.toJson(writer, value_.activeTo)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)

        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)

        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value_.fullName)

        writer.name("device")
        nullableDeviceAdapter.toJson(writer, value_.device)

        writer.name("partner")
        nullablePartnerAdapter.toJson(writer, value_.partner)

        writer.name("drm")
        nullableDrmAdapter.toJson(writer, value_.drm)

        writer.name("services")
        servicesAdapter.toJson(writer, value_.services)

        writer.name("homescreen")
        booleanAtAsBooleanAdapter.toJson(writer, value_.isHomeScreenEnabled)

        writer.name("activeProfileId")
        nullableLongAdapter.toJson(writer, value_.activeProfileId)

        writer.name("profiles")
        listOfProfileAdapter.toJson(writer, value_.profiles)

        writer.name("alert")
        nullableAlertAdapter.toJson(writer, value_.alert)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UserInfo {
        reader.beginObject()
        // Starts with all bits set; reading active, services, homescreen or profiles clears bit 1,
        // 9, 10 or 12, the bit for that constructor parameter, so a bit still set later asks the
        // default-argument constructor to use that parameter's default.
        var i = -1
        var login: String? = null
        // Placeholder only: if active is absent its bit stays set and the constructor substitutes
        // its default for this false.
        var active: Boolean? = false
        var activeTo: Time? = null
        var email: String? = null
        var id: Long? = null
        var fullName: String? = null
        var device: Device? = null
        var partner: Partner? = null
        var drm: Drm? = null
        var services: Services? = null
        var homescreen: Boolean? = false
        var activeProfileId: Long? = null
        var profiles: List<Profile>? = null
        var alert: Alert? = null

        while (reader.hasNext()) {
            // Unknown names (-1) are skipped along with their values; a name that appears twice
            // keeps the last value, since each branch simply reassigns.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    login = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    active = booleanAtAsBooleanAdapter.fromJson(reader)
                    // An explicit JSON null here fails with the JsonDataException from
                    // Util.unexpectedNull, which names the property, the JSON key and the reader
                    // path.
                    if (active == null) {
                        throw Util.unexpectedNull("active",
                                "active", reader)
                    }
                    i = i and 2.inv()
                }
                2 -> {
                    activeTo = nullableTimeAdapter.fromJson(reader)
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    id = nullableLongAdapter.fromJson(reader)
                }
                5 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    device = nullableDeviceAdapter.fromJson(reader)
                }
                7 -> {
                    partner = nullablePartnerAdapter.fromJson(reader)
                }
                8 -> {
                    drm = nullableDrmAdapter.fromJson(reader)
                }
                9 -> {
                    services = servicesAdapter.fromJson(reader)
                    if (services == null) {
                        throw Util.unexpectedNull("services",
                                "services", reader)
                    }
                    i = i and 0x200.inv()
                }
                10 -> {
                    homescreen = booleanAtAsBooleanAdapter.fromJson(reader)
                    if (homescreen == null) {
                        throw Util.unexpectedNull("isHomeScreenEnabled",
                                "homescreen", reader)
                    }
                    i = i and 0x400.inv()
                }
                11 -> {
                    activeProfileId = nullableLongAdapter.fromJson(reader)
                }
                12 -> {
                    profiles = listOfProfileAdapter.fromJson(reader)
                    if (profiles == null) {
                        throw Util.unexpectedNull("profiles",
                                "profiles", reader)
                    }
                    i = i and 0x1000.inv()
                }
                13 -> {
                    alert = nullableAlertAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used
        if (i == -5635) {
            // The !! and casts hold because each of these variables got a non-null value before
            // its bit was cleared.
            return UserInfo(login, active!!, activeTo, email, id, fullName, device,
                    partner, drm, services as Services, homescreen!!, activeProfileId, profiles as List<Profile>, alert)
        } else {
            // The types must match UserInfo's fourteen parameters in order, with primitive boolean
            // for the two flags and boxed Long for the ids, followed by the int mask and the
            // marker class that Kotlin appends to a default-argument constructor.
            val localConstructor: Constructor<UserInfo> = this.constructorRef
                    ?: UserInfo::class.java.getDeclaredConstructor(kotlin.String::class.java,
                    kotlin.Boolean::class.javaPrimitiveType, Time::class.java, kotlin.String::class.java, kotlin.Long::class.javaObjectType,
                    kotlin.String::class.java, Device::class.java, Partner::class.java, Drm::class.java, Services::class.java, kotlin.Boolean::class.javaPrimitiveType,
                    kotlin.Long::class.javaObjectType, List::class.java, Alert::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

            // Passes the mask i and null for the marker. For each defaulted parameter whose bit is
            // still set, the constructor ignores the argument given here, so a null services or
            // profiles from an absent key is replaced by the default.
            return localConstructor.newInstance(login, active, activeTo, email, id, fullName,
                    device, partner, drm, services, homescreen, activeProfileId,
                    profiles, alert, i, null)
        }
    }

    /**
     * 30 is the exact length of "GeneratedJsonAdapter(UserInfo)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }
}
