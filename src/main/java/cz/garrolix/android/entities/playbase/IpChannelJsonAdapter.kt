/*
 * Converts IpChannel to and from a JSON object with Moshi, mapping JSON keys such as url, dvbMrl,
 * multicastSource, name and drm onto the properties stream, dvb, udp, title and hasDrm. fromJson
 * reads each known key into a local, clears one mask bit for each key it sees and skips unknown
 * keys. When every key was seen it calls the constructor directly; otherwise it passes the mask to
 * the Kotlin default-argument constructor, found by reflection and cached in constructorRef, so
 * absent properties take their declared defaults. toJson writes all 24 keys in one fixed order.
 */
package cz.garrolix.android.entities.playbase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import cz.garrolix.android.entities.adapter.moshi.AsBoolean

import java.lang.reflect.Constructor

internal class IpChannelJsonAdapter(moshi: Moshi) : JsonAdapter<IpChannel>() {
	/**
	 * Filled by fromJson the first time an object lacks a key; it is volatile so other threads see
	 * the stored constructor, and a race only repeats the same lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<IpChannel>? = null
	/**
	 * The position of each key here is the index selectName returns, so entry n must stay matched
	 * to branch n of fromJson and to mask bit n.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "vastUrl", "dvbMrl",
			"multicastSource", "name", "description", "type", "streamType", "logoUrl", "whiteLogoUrl",
			"locked", "parentLocked", "lockedMessage", "timeshiftBeforeEvent", "timeshiftAfterEvent",
			"timeshiftDuration", "drm", "audio", "availability", "group", "lcnOrder", "freeSeekSeconds",
			"radioBackgroundUrl")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"id")
	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "stream")
	private val nullableChannelTypeAdapter: JsonAdapter<Channel.ChannelType?> =
			moshi.adapter(Channel.ChannelType::class.java, emptySet(), "type")
	private val nullableStreamTypeAdapter: JsonAdapter<StreamType?> =
			moshi.adapter(StreamType::class.java, emptySet(), "streamType")
	private val nullableLockedAdapter: JsonAdapter<Channel.Locked?> =
			moshi.adapter(Channel.Locked::class.java, emptySet(), "locked")
	private val booleanAdapter: JsonAdapter<Boolean> =
			moshi.adapter(Boolean::class.java, emptySet(), "isParentLocked")
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
			"timeshiftBeforeEvent")
	private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> =
			moshi.adapter(Boolean::class.java, setOf(AsBoolean()), "hasDrm")
	/**
	 * Built on the boxed Integer type so lcnOrder and freeSeekSeconds can be read and written as
	 * JSON null.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
			"lcnOrder")

	/**
	 * The capacity of 31 is the exact length of GeneratedJsonAdapter(IpChannel).
	 */
	override fun toString(): String = buildString(31) {
		append("GeneratedJsonAdapter(").append("IpChannel").append(')')
	}

	override fun fromJson(reader: JsonReader): IpChannel {
		reader.beginObject()
		// The starting null, false and 0 values are only placeholders: a key that is never seen
		// keeps its mask bit set, and the constructor default replaces the placeholder.
		var id: String? = null
		var url: String? = null
		var vastUrl: String? = null
		var dvbMrl: String? = null
		var multicastSource: String? = null
		var name: String? = null
		var description: String? = null
		var type: Channel.ChannelType? = null
		var streamType: StreamType? = null
		var logoUrl: String? = null
		var whiteLogoUrl: String? = null
		var locked: Channel.Locked? = null
		var isParentLocked: Boolean = false
		var lockedMessage: String? = null
		var timeshiftBeforeEvent: Int = 0
		var timeshiftAfterEvent: Int = 0
		var timeshiftDuration: Int = 0
		var hasDrm: Boolean = false
		var audio: String? = null
		var availability: String? = null
		var group: String? = null
		var lcnOrder: Int? = null
		var freeSeekSeconds: Int? = null
		var radioBackgroundUrl: String? = null
		// Each bit still set marks a property absent from the JSON, left to the constructor default
		var mask0 = -1
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A JSON null for id fails here with an error naming both the property and the
					// key, while an absent id is left to the mask.
					id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
							reader)
					// Branch n clears bit n only after a successful read; for example, 0xfffffffe
					// clears bit 0 for id and 0xfffffffd clears bit 1 for url.
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					url = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					vastUrl = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				3 -> {
					dvbMrl = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffff7.toInt()
				}
				4 -> {
					multicastSource = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffef.toInt()
				}
				5 -> {
					name = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffdf.toInt()
				}
				6 -> {
					description = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffbf.toInt()
				}
				7 -> {
					type = nullableChannelTypeAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffff7f.toInt()
				}
				8 -> {
					streamType = nullableStreamTypeAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffeff.toInt()
				}
				9 -> {
					logoUrl = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffdff.toInt()
				}
				10 -> {
					whiteLogoUrl = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffbff.toInt()
				}
				11 -> {
					locked = nullableLockedAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffff7ff.toInt()
				}
				12 -> {
					// JSON null is rejected for the primitive properties, that is parentLocked,
					// the three timeshift values and drm, just as it is for id.
					isParentLocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"isParentLocked", "parentLocked", reader)
					mask0 = mask0 and 0xffffefff.toInt()
				}
				13 -> {
					lockedMessage = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffdfff.toInt()
				}
				14 -> {
					timeshiftBeforeEvent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"timeshiftBeforeEvent", "timeshiftBeforeEvent", reader)
					mask0 = mask0 and 0xffffbfff.toInt()
				}
				15 -> {
					timeshiftAfterEvent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"timeshiftAfterEvent", "timeshiftAfterEvent", reader)
					mask0 = mask0 and 0xffff7fff.toInt()
				}
				16 -> {
					timeshiftDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"timeshiftDuration", "timeshiftDuration", reader)
					mask0 = mask0 and 0xfffeffff.toInt()
				}
				17 -> {
					// drm is the only key read through the AsBoolean-qualified adapter, so the
					// JSON forms it accepts are decided by that adapter.
					hasDrm = booleanAtAsBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"hasDrm", "drm", reader)
					mask0 = mask0 and 0xfffdffff.toInt()
				}
				18 -> {
					audio = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffbffff.toInt()
				}
				19 -> {
					availability = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfff7ffff.toInt()
				}
				20 -> {
					group = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffefffff.toInt()
				}
				21 -> {
					lcnOrder = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xffdfffff.toInt()
				}
				22 -> {
					freeSeekSeconds = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xffbfffff.toInt()
				}
				23 -> {
					radioBackgroundUrl = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xff7fffff.toInt()
				}
				-1 -> {
					// selectName returns -1 without consuming an unknown key, so both its name and
					// its value are skipped and the loop goes on.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// The 24 keys own bits 0 to 23, so when each was seen only the untouched top 8 bits
		// remain, giving 0xff000000; a missing lcnOrder, for example, leaves bit 21 set and takes
		// the else branch.
		if (mask0 == 0xff000000.toInt()) {
			// Every key was present, so id holds a non-null string, because bit 0 is cleared only
			// after a non-null read.
			return IpChannel(
					id = id as String,
					stream = url,
					vastUrl = vastUrl,
					dvb = dvbMrl,
					udp = multicastSource,
					title = name,
					description = description,
					type = type,
					streamType = streamType,
					logoUrl = logoUrl,
					whiteLogoUrl = whiteLogoUrl,
					locked = locked,
					isParentLocked = isParentLocked,
					lockedMessage = lockedMessage,
					timeshiftBeforeEvent = timeshiftBeforeEvent,
					timeshiftAfterEvent = timeshiftAfterEvent,
					timeshiftDuration = timeshiftDuration,
					hasDrm = hasDrm,
					audio = audio,
					availability = availability,
					group = group,
					lcnOrder = lcnOrder,
					freeSeekSeconds = freeSeekSeconds,
					radioBackgroundUrl = radioBackgroundUrl
			)
		} else {
			@Suppress("UNCHECKED_CAST")
    		var constructorRef: Constructor<IpChannel>? = this.constructorRef
    		// On the first partial object the constructor is looked up and stored, so later
    		// partial objects skip the reflective lookup.
    		if (constructorRef == null) {
				// This constructor takes the 24 properties in primary-constructor order, then the
				// Int mask and a DefaultConstructorMarker, so any change to IpChannel's parameters
				// must be repeated in this type list and in the arguments below.
				constructorRef = IpChannel::class.java.getDeclaredConstructor(java.lang.String::class.java,
						java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
						java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
						Channel.ChannelType::class.java, StreamType::class.java, java.lang.String::class.java,
						java.lang.String::class.java, Channel.Locked::class.java,
						java.lang.Boolean.TYPE, java.lang.String::class.java, Integer.TYPE, Integer.TYPE,
						Integer.TYPE, java.lang.Boolean.TYPE, java.lang.String::class.java, java.lang.String::class.java,
						java.lang.String::class.java, Integer::class.java, Integer::class.java,
						java.lang.String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
				this.constructorRef = constructorRef
    		}
			// Unseen properties are passed as their placeholder values; the mask tells the
			// constructor which of them to replace with defaults, and the marker argument is null.
			return constructorRef!!.newInstance(
					id,
					url,
					vastUrl,
					dvbMrl,
					multicastSource,
					name,
					description,
					type,
					streamType,
					logoUrl,
					whiteLogoUrl,
					locked,
					isParentLocked,
					lockedMessage,
					timeshiftBeforeEvent,
					timeshiftAfterEvent,
					timeshiftDuration,
					hasDrm,
					audio,
					availability,
					group,
					lcnOrder,
					freeSeekSeconds,
					radioBackgroundUrl,
					mask0,
					null // DefaultConstructorMarker
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: IpChannel?) {
		// The adapter does not accept a null value; wrapping it with nullSafe() writes JSON null
		// instead of throwing.
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Every key is written in the same order as options, even when its value is null; whether
		// a null is emitted or dropped depends on the writer's serializeNulls setting.
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value.id)
		writer.name("url")
		nullableStringAdapter.toJson(writer, value.stream)
		writer.name("vastUrl")
		nullableStringAdapter.toJson(writer, value.vastUrl)
		writer.name("dvbMrl")
		nullableStringAdapter.toJson(writer, value.dvb)
		writer.name("multicastSource")
		nullableStringAdapter.toJson(writer, value.udp)
		writer.name("name")
		nullableStringAdapter.toJson(writer, value.title)
		writer.name("description")
		nullableStringAdapter.toJson(writer, value.description)
		writer.name("type")
		nullableChannelTypeAdapter.toJson(writer, value.type)
		writer.name("streamType")
		nullableStreamTypeAdapter.toJson(writer, value.streamType)
		writer.name("logoUrl")
		nullableStringAdapter.toJson(writer, value.logoUrl)
		writer.name("whiteLogoUrl")
		nullableStringAdapter.toJson(writer, value.whiteLogoUrl)
		writer.name("locked")
		nullableLockedAdapter.toJson(writer, value.locked)
		// isParentLocked goes out under parentLocked and hasDrm under drm, the same keys fromJson
		// reads, so the output parses back into an equal set of values.
		writer.name("parentLocked")
		booleanAdapter.toJson(writer, value.isParentLocked)
		writer.name("lockedMessage")
		nullableStringAdapter.toJson(writer, value.lockedMessage)
		writer.name("timeshiftBeforeEvent")
		intAdapter.toJson(writer, value.timeshiftBeforeEvent)
		writer.name("timeshiftAfterEvent")
		intAdapter.toJson(writer, value.timeshiftAfterEvent)
		writer.name("timeshiftDuration")
		intAdapter.toJson(writer, value.timeshiftDuration)
		writer.name("drm")
		booleanAtAsBooleanAdapter.toJson(writer, value.hasDrm)
		writer.name("audio")
		nullableStringAdapter.toJson(writer, value.audio)
		writer.name("availability")
		nullableStringAdapter.toJson(writer, value.availability)
		writer.name("group")
		nullableStringAdapter.toJson(writer, value.group)
		writer.name("lcnOrder")
		nullableIntAdapter.toJson(writer, value.lcnOrder)
		writer.name("freeSeekSeconds")
		nullableIntAdapter.toJson(writer, value.freeSeekSeconds)
		writer.name("radioBackgroundUrl")
		nullableStringAdapter.toJson(writer, value.radioBackgroundUrl)
		writer.endObject()
	}
}
