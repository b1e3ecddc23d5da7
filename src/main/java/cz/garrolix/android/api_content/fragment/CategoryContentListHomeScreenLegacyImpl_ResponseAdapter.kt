/*
 * Converts the JSON for the CategoryContentListHomeScreenLegacy fragment to and from its Kotlin
 * model classes, with one Adapter object per model class. Reading starts at the
 * CategoryContentListHomeScreenLegacy adapter, which passes pageInfo and each entry of nodes to
 * nested adapters. Those recurse through availability, subItems, stream, showMeta and the rest,
 * and each reads its own JSON object. Where a model has parts that depend on the object's type,
 * the adapter reads __typename first, then rewinds the buffered object so that each matching On...
 * adapter can read it again. Writing walks the same tree in the same field order and writes those
 * type-dependent parts into the enclosing JSON object.
 */
package cz.garrolix.android.api_content.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import cz.garrolix.android.api_content.type.ViewEnum
import cz.garrolix.android.api_content.type.adapter.ViewEnum_ResponseAdapter

/**
 * Groups the adapters. No adapter keeps state between calls, because each fromJson builds its
 * result from local variables only. The nested fromJson methods expect the reader to be inside the
 * JSON object already, and the nested toJson methods write only name/value pairs. The obj()
 * wrapper that each caller applies opens and closes the braces.
 */
object CategoryContentListHomeScreenLegacyImpl_ResponseAdapter {
  /**
   * Reads the adultRating object of a top-level node (the Node adapter below). A JSON null for the
   * whole object is handled by the nullable() wrapper at the call site, so this adapter only sees
   * real objects.
   */
  object AdultRating : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.AdultRating> {
    /**
     * The index that selectName returns is a position in this list, so the numbered when branches
     * below must be renumbered whenever a name is added, removed or moved.
     */
    val RESPONSE_NAMES: List<String> = listOf("obsolete_forAdult")

    /**
     * Loops over the object's fields. A selectName result of 0 stores obsolete_forAdult, and any
     * other result ends the loop. The obj() wrapper then closes the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.AdultRating {
      // Starts as null so the `!!` below can tell whether the field ever appeared.
      var obsolete_forAdult: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> obsolete_forAdult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If obsolete_forAdult never appeared, the variable is still null and `!!` throws
      // NullPointerException. This aborts the parse of the whole response, not just this object.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.AdultRating(
          obsolete_forAdult = obsolete_forAdult!!
      )
    }

    /**
     * Writes only the name/value pair. The braces come from the obj() wrapper that Node's toJson
     * applies.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.AdultRating) {
      writer.name("obsolete_forAdult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.obsolete_forAdult)
    }
  }

  /**
   * Same shape and rules as AdultRating, but for the adultRating inside Channel, the channel of a
   * recording's metadata. It needs its own object because its model class AdultRating1 is a
   * distinct Kotlin type from AdultRating.
   */
  object AdultRating1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.AdultRating1> {
    /**
     * One field, so selectName can only yield the single index 0 that the when handles.
     */
    val RESPONSE_NAMES: List<String> = listOf("obsolete_forAdult")

    /**
     * Uses the same loop-then-construct pattern as the other plain adapters. Unlike those with
     * `__typename`, it needs no rewind, so callers may pass an unbuffered reader.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.AdultRating1 {
      var obsolete_forAdult: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> obsolete_forAdult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException when obsolete_forAdult was absent, exactly as AdultRating
      // does.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.AdultRating1(
          obsolete_forAdult = obsolete_forAdult!!
      )
    }

    /**
     * The mirror of fromJson, so a parsed AdultRating1 written back yields the same single key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.AdultRating1) {
      writer.name("obsolete_forAdult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.obsolete_forAdult)
    }
  }

  /**
   * Third copy of the adultRating shape, bound to AdultRating2, which is used by Channel1, the
   * channel of a channel event.
   */
  object AdultRating2 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.AdultRating2> {
    val RESPONSE_NAMES: List<String> = listOf("obsolete_forAdult")

    /**
     * Parses like AdultRating and AdultRating1. The only difference is the model class it
     * constructs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.AdultRating2 {
      var obsolete_forAdult: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> obsolete_forAdult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // obsolete_forAdult is required here too, so an object lacking it fails at this `!!`.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.AdultRating2(
          obsolete_forAdult = obsolete_forAdult!!
      )
    }

    /**
     * Writes the one field. The surrounding object is opened by the nullable().obj() chain in
     * Channel1's toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.AdultRating2) {
      writer.name("obsolete_forAdult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.obsolete_forAdult)
    }
  }

  /**
   * Reads the availability object of a top-level node. All three fields are optional, so this is
   * the one nested object in Node that can be parsed even when it is empty.
   */
  object Availability : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Availability> {
    /**
     * Field order used by selectName: accessFrom is 0, accessTo is 1 and accessProblem is 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("accessFrom", "accessTo", "accessProblem")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Availability {
      // Each field uses a Nullable adapter, so an absent key and a JSON null both leave null, and
      // construction below never throws.
      var accessFrom: Double? = null
      var accessTo: Double? = null
      var accessProblem: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // accessFrom and accessTo are doubles rather than ints, so a fractional JSON number is
          // kept as is.
          0 -> accessFrom = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> accessTo = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> accessProblem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No `!!` here. For example, {"accessFrom": 1.5} gives Availability(accessFrom = 1.5,
      // accessTo = null, accessProblem = null).
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Availability(
          accessFrom = accessFrom,
          accessTo = accessTo,
          accessProblem = accessProblem
      )
    }

    /**
     * Always writes all three names, even for null values. A parse-then-write round trip therefore
     * turns a missing key into an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Availability) {
      writer.name("accessFrom")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.accessFrom)

      writer.name("accessTo")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.accessTo)

      writer.name("accessProblem")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessProblem)
    }
  }

  /**
   * Reads a node's backdrop image object. Its single url field is required even though the
   * backdrop itself is optional in Node.
   */
  object Backdrop : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Backdrop> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Reads only url. Any other selectName result ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Backdrop {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException when url is missing. A present backdrop therefore always
      // carries a non-null url.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Backdrop(
          url = url!!
      )
    }

    /**
     * Writes url through StringAdapter, which takes a non-null String, matching the non-null model
     * field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Backdrop) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Entry point for the fragment. It reads paging information and the list of content nodes, and
   * everything else is reached from here.
   */
  object CategoryContentListHomeScreenLegacy : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy> {
    /**
     * pageInfo is index 0 and nodes is index 1.
     */
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "nodes")

    /**
     * Fills pageInfo and nodes in whichever order they arrive, then checks that both were present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy {
      var pageInfo: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.PageInfo? = null
      var nodes: List<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // PageInfo.obj() is unbuffered because PageInfo reads plain fields and never rewinds.
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // Each element of nodes is wrapped with obj(true), which reads the whole element into
          // memory first. Node.fromJson calls reader.rewind() so that its fragment adapters can
          // read the same object again, and rewinding needs that buffered copy.
          1 -> nodes = Node.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. An empty JSON array for nodes gives an empty list, but an absent
      // nodes key throws NullPointerException here.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy(
          pageInfo = pageInfo!!,
          nodes = nodes!!
      )
    }

    /**
     * Writes pageInfo before nodes, the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)

      writer.name("nodes")
      // Writes each Node inside its own object. Type-specific parts are written into that same
      // object by Node's toJson.
      Node.obj(true).list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads the channel object inside RecordingMeta. id and title are required, and adultRating may
   * be absent or null.
   */
  object Channel : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Channel> {
    /**
     * id is 0, title is 1 and adultRating is 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "adultRating")

    /**
     * Collects the three fields, then validates the required ones once the object is done.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Channel {
      var id: String? = null
      var title: String? = null
      var adultRating: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.AdultRating1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into Kotlin null before AdultRating1 is ever called, so
          // AdultRating1 only sees objects.
          2 -> adultRating = AdultRating1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if id or title was missing. A missing adultRating just stays
      // null.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Channel(
          id = id!!,
          title = title!!,
          adultRating = adultRating
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order. adultRating is written as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Channel) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("adultRating")
      AdultRating1.obj().nullable().toJson(writer, customScalarAdapters, value.adultRating)
    }
  }

  /**
   * Reads the channel object of a channel event (used by OnChannelEvent). It has more fields than
   * Channel: type and poster in addition to id, title and adultRating.
   */
  object Channel1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Channel1> {
    /**
     * Five names, so selectName yields indices 0 to 4, matching the five when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "title", "poster", "adultRating")

    /**
     * id, type and title must be present. poster and adultRating are optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Channel1 {
      var id: String? = null
      var type: String? = null
      var title: String? = null
      var poster: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Poster1? = null
      var adultRating: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.AdultRating2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // poster goes through nullable(), so `"poster": null` leaves the variable null without
          // calling Poster1.
          3 -> poster = Poster1.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> adultRating = AdultRating2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if id, type or title never appeared. poster and adultRating
      // pass through as read.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Channel1(
          id = id!!,
          type = type!!,
          title = title!!,
          poster = poster,
          adultRating = adultRating
      )
    }

    /**
     * Mirrors fromJson field by field. A null poster or adultRating is written as JSON null rather
     * than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Channel1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("poster")
      Poster1.obj().nullable().toJson(writer, customScalarAdapters, value.poster)

      writer.name("adultRating")
      AdultRating2.obj().nullable().toJson(writer, customScalarAdapters, value.adultRating)
    }
  }

  /**
   * Reads the events object of a channel (used by OnChannel). It holds only a list of Node3
   * entries.
   */
  object Events : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Events> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    /**
     * The single nodes field is required, so an events object without it throws at the `!!` below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Events {
      var nodes: List<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node3>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each Node3 element is buffered with obj(true) because Node3.fromJson rewinds to read
          // its ChannelEvent part.
          0 -> nodes = Node3.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty array gives an empty list. Only an absent key fails.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Events(
          nodes = nodes!!
      )
    }

    /**
     * Writes the list with the same buffered wrapper as the read path.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Events) {
      writer.name("nodes")
      // Each Node3 writes its __typename and, for channel events, its title, start and end.
      Node3.obj(true).list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads the genres object of a show's metadata (used by ShowMeta). It holds a list of id/title
   * entries.
   */
  object Genres : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Genres> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    /**
     * Requires nodes, so a genres object without it fails with NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Genres {
      var nodes: List<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node2 never rewinds, so its elements are read unbuffered, unlike the lists of Node and
          // Node3.
          0 -> nodes = Node2.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"nodes": [{"id": "a", "title": "b"}]} gives Genres(nodes = [Node2("a", "b")]).
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Genres(
          nodes = nodes!!
      )
    }

    /**
     * Writes the list of genre entries, each as an id/title object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Genres) {
      writer.name("nodes")
      Node2.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads one entry of the top-level nodes list. It reads the eleven shared fields, then adds a
   * type-specific part for each group of types that the entry's __typename matches. The caller
   * must pass a buffered reader (obj(true)) because this method rewinds up to six times.
   */
  object Node : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node> {
    /**
     * Index 0 is __typename, and indices 1 to 10 are the shared fields in the order of the when
     * branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "type", "view", "title",
        "description", "poster", "backdrop", "availability", "adultRating", "subItems")

    /**
     * First pass: reads the shared fields. Second pass: for each matching type group, rewinds and
     * lets that fragment adapter read the object again.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node {
      // Kept separately from the typename val below so the null check can run once, after the
      // loop.
      var __typename: String? = null
      var id: String? = null
      var type: String? = null
      // view is decoded by ViewEnum_ResponseAdapter, which maps the JSON string to a ViewEnum
      // value.
      var view: ViewEnum? = null
      var title: String? = null
      var description: String? = null
      var poster: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Poster? = null
      var backdrop: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Backdrop? = null
      var availability: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Availability? = null
      var adultRating: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.AdultRating? = null
      var subItems: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.SubItems? = null
      // Ends at the first selectName result that is not 0 to 10.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> view = ViewEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // description is the only optional scalar among the shared fields. Absent or null, it
          // stays null.
          5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> backdrop = Backdrop.obj().nullable().fromJson(reader, customScalarAdapters)
          // availability and subItems are read without nullable(), so they count as required, and
          // their `!!` below rejects absence.
          8 -> availability = Availability.obj().fromJson(reader, customScalarAdapters)
          9 -> adultRating = AdultRating.obj().nullable().fromJson(reader, customScalarAdapters)
          // SubItems is read unbuffered, since its own child entries are buffered one by one
          // further down.
          10 -> subItems = SubItems.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The six fragment parts start as null and stay null unless the typename matches. Their
      // nullability in the model tells users which type-specific data exists for this node.
      var onPvrRecording: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnPvrRecording? = null
      var onIRecording: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnIRecording? = null
      var onIShow: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnIShow? = null
      var onChannelEvent: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnChannelEvent? = null
      var onChannel: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnChannel? = null
      var onIPlayable: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnIPlayable? = null
      // Copied into a val so Kotlin can treat it as non-null after the check below.
      val typename = __typename
      if (typename == null) {
        // A node without __typename cannot be routed to any fragment, so it fails here with
        // IllegalStateException before any rewind.
        throw IllegalStateException("__typename was not found")
      }
      // evaluate returns true when typename is one of the listed names. For "PvrRecording", this
      // block and the IRecording, IShow and IPlayable blocks run, while ChannelEvent and Channel
      // stay null.
      if (possibleTypes("PvrRecording").evaluate(customScalarAdapters.adapterContext.variables(),
          typename, customScalarAdapters.adapterContext, null)) {
        // After the first loop the reader is at the end of this object. Rewinding moves it back to
        // the first field so OnPvrRecording can scan for epgTitle from the start.
        reader.rewind()
        // Called without obj(), since the reader is already inside this node's object and
        // OnPvrRecording reads fields only.
        onPvrRecording = OnPvrRecording.fromJson(reader, customScalarAdapters)
      }
      // Matches both ChannelEvent and PvrRecording, so a typename can fill several fragment parts
      // from one object.
      if (possibleTypes("ChannelEvent", "PvrRecording").evaluate(customScalarAdapters.adapterContext.variables(),
          typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // Reads recordingMeta from the same rewound object.
        onIRecording = OnIRecording.fromJson(reader, customScalarAdapters)
      }
      // Five types share the show metadata. Example: "ContentShow" matches only this group and
      // "PvrBundle" also only this one, so only onIShow is set.
      if (possibleTypes("ChannelEvent", "ContentShow", "PvrBundle", "PvrRecording", "VodEntry").evaluate(
          customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // OnIShow requires showMeta, so a node of one of these five types without showMeta fails
        // here.
        onIShow = OnIShow.fromJson(reader, customScalarAdapters)
      }
      // Only ChannelEvent. For that typename, onIRecording, onIShow, onChannelEvent and
      // onIPlayable are set, and onPvrRecording and onChannel stay null.
      if (possibleTypes("ChannelEvent").evaluate(customScalarAdapters.adapterContext.variables(),
          typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // Reads epgTitle, start, end and channel, all required.
        onChannelEvent = OnChannelEvent.fromJson(reader, customScalarAdapters)
      }
      // Only Channel. A "Channel" node gets onChannel and onIPlayable and nothing else.
      if (possibleTypes("Channel").evaluate(customScalarAdapters.adapterContext.variables(),
          typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // Reads the channel's events list.
        onChannel = OnChannel.fromJson(reader, customScalarAdapters)
      }
      // Five playable types. Example: "ContentPlayable" matches only this group, so only
      // onIPlayable is set. An unlisted typename matches no group and all six parts stay null.
      if (possibleTypes("Channel", "ChannelEvent", "ContentPlayable", "PvrRecording", "VodEntry").evaluate(
          customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // OnIPlayable reads stream with its own buffered wrapper, because Stream rewinds too.
        onIPlayable = OnIPlayable.fromJson(reader, customScalarAdapters)
      }
      // The required shared fields are checked only here, after the fragment reads. A node missing
      // id therefore still runs every matching fragment adapter before failing with
      // NullPointerException.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node(
          __typename = typename,
          id = id!!,
          type = type!!,
          view = view!!,
          title = title!!,
          description = description,
          poster = poster,
          backdrop = backdrop,
          availability = availability!!,
          adultRating = adultRating,
          subItems = subItems!!,
          onPvrRecording = onPvrRecording,
          onIRecording = onIRecording,
          onIShow = onIShow,
          onChannelEvent = onChannelEvent,
          onChannel = onChannel,
          onIPlayable = onIPlayable
      )
    }

    /**
     * Writes the shared fields in RESPONSE_NAMES order, then appends each non-null fragment part
     * into the same JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node) {
      writer.name("__typename")
      // __typename is written first, so a later parse of this output can read the typename during
      // its first pass.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("view")
      // ViewEnum_ResponseAdapter turns the enum back into its JSON string.
      ViewEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.view)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      // Optional scalars such as description are written as JSON null when absent.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("poster")
      Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)

      writer.name("backdrop")
      Backdrop.obj().nullable().toJson(writer, customScalarAdapters, value.backdrop)

      writer.name("availability")
      // availability and subItems are written without nullable(), matching their non-null model
      // fields.
      Availability.obj().toJson(writer, customScalarAdapters, value.availability)

      writer.name("adultRating")
      AdultRating.obj().nullable().toJson(writer, customScalarAdapters, value.adultRating)

      writer.name("subItems")
      SubItems.obj().toJson(writer, customScalarAdapters, value.subItems)

      // Each fragment adapter is called directly, not through obj(), so its fields land inside
      // this node's object. For a PvrRecording node the output continues with epgTitle,
      // recordingMeta, showMeta and stream.
      if (value.onPvrRecording != null) {
        OnPvrRecording.toJson(writer, customScalarAdapters, value.onPvrRecording)
      }
      // An OnIRecording whose recordingMeta is null is still non-null here, so it still writes
      // `"recordingMeta": null`.
      if (value.onIRecording != null) {
        OnIRecording.toJson(writer, customScalarAdapters, value.onIRecording)
      }
      if (value.onIShow != null) {
        OnIShow.toJson(writer, customScalarAdapters, value.onIShow)
      }
      if (value.onChannelEvent != null) {
        OnChannelEvent.toJson(writer, customScalarAdapters, value.onChannelEvent)
      }
      // Only Channel nodes reach this block and write their events.
      if (value.onChannel != null) {
        OnChannel.toJson(writer, customScalarAdapters, value.onChannel)
      }
      // Written last, so stream always follows the other type-specific fields.
      if (value.onIPlayable != null) {
        OnIPlayable.toJson(writer, customScalarAdapters, value.onIPlayable)
      }
    }
  }

  /**
   * Reads one entry of a node's subItems list. Its only field is another subItems object, which
   * carries the nested content list.
   */
  object Node1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("subItems")

    /**
     * The subItems field is required, so an entry without it throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node1 {
      var subItems: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.SubItems1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // SubItems1 rewinds to pass its object on to another adapter, so it needs the buffered
          // obj(true) wrapper.
          0 -> subItems = SubItems1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Absence of subItems fails here, after the loop has finished.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node1(
          subItems = subItems!!
      )
    }

    /**
     * Writes the nested object with the same buffered wrapper as the read path.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node1) {
      writer.name("subItems")
      SubItems1.obj(true).toJson(writer, customScalarAdapters, value.subItems)
    }
  }

  /**
   * Reads one genre entry, where both id and title are required.
   */
  object Node2 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    /**
     * Takes id and title in either order, since selectName reports whichever comes next.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node2 {
      var id: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"id": "x"} with no title throws NullPointerException at title!!.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node2(
          id = id!!,
          title = title!!
      )
    }

    /**
     * Writes id then title.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads one entry of a channel's events list. Every entry has a __typename, and only
   * ChannelEvent entries get the extra title/start/end part. The caller must buffer the object
   * because of the rewind below.
   */
  object Node3 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-pass approach as Node, but with a single type group.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Stays null for any typename other than ChannelEvent.
      var onChannelEvent: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnChannelEvent1? = null
      val typename = __typename
      if (typename == null) {
        // An entry without __typename fails with IllegalStateException instead of being treated as
        // some other type.
        throw IllegalStateException("__typename was not found")
      }
      // Example: {"__typename": "ChannelEvent", "title": "t", "start": 1.0, "end": 2.0} gives
      // onChannelEvent = OnChannelEvent1("t", 1.0, 2.0). {"__typename": "Other"} gives
      // onChannelEvent = null.
      if (possibleTypes("ChannelEvent").evaluate(customScalarAdapters.adapterContext.variables(),
          typename, customScalarAdapters.adapterContext, null)) {
        // Moves back to the object's first field, since the loop above stopped at its end.
        reader.rewind()
        onChannelEvent = OnChannelEvent1.fromJson(reader, customScalarAdapters)
      }
      // __typename needs no `!!`, because the earlier throw already ruled out null.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node3(
          __typename = typename,
          onChannelEvent = onChannelEvent
      )
    }

    /**
     * Writes __typename, then the ChannelEvent fields directly into the same object when present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onChannelEvent != null) {
        OnChannelEvent1.toJson(writer, customScalarAdapters, value.onChannelEvent)
      }
    }
  }

  /**
   * Reads the obsolete_event object inside RecordingMeta, whose only field is a required id.
   */
  object Obsolete_event : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Obsolete_event> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * An object without id fails with NullPointerException at the `!!` below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Obsolete_event {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A present obsolete_event always has a non-null id. Absence of the whole object is handled
      // by nullable() in RecordingMeta.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Obsolete_event(
          id = id!!
      )
    }

    /**
     * Writes the single id field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Obsolete_event) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads the Channel-specific part of a node. It is reached only when the node's typename is
   * "Channel".
   */
  object OnChannel : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnChannel> {
    val RESPONSE_NAMES: List<String> = listOf("events")

    /**
     * events is required. A Channel node without it fails here, inside the fragment pass of
     * Node.fromJson.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnChannel {
      var events: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Events? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Events itself does not rewind, so an unbuffered wrapper is enough. Its list entries
          // are buffered one by one.
          0 -> events = Events.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException when events is absent.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnChannel(
          events = events!!
      )
    }

    /**
     * Called by Node's toJson without obj(), so "events" becomes a key of the node's own object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnChannel) {
      writer.name("events")
      Events.obj().toJson(writer, customScalarAdapters, value.events)
    }
  }

  /**
   * Reads the ChannelEvent-specific part of a top-level node. Every field is required, and channel
   * is the richer Channel1 model.
   */
  object OnChannelEvent : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnChannelEvent> {
    /**
     * The names map to indices 0 to 3 in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("epgTitle", "start", "end", "channel")

    /**
     * Because each field uses a non-null adapter, a JSON null is not a valid value for any of
     * these fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnChannelEvent {
      var epgTitle: String? = null
      var start: Double? = null
      var end: Double? = null
      var channel: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Channel1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> epgTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          // start and end are doubles, so fractional values are kept as is.
          1 -> start = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> end = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // channel is read without nullable(), so it must be present as an object.
          3 -> channel = Channel1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each `!!` throws NullPointerException for a field that never appeared, and the throw
      // propagates out of Node.fromJson.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnChannelEvent(
          epgTitle = epgTitle!!,
          start = start!!,
          end = end!!,
          channel = channel!!
      )
    }

    /**
     * Writes the four fields into the enclosing node's object, since Node's toJson calls this
     * without obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnChannelEvent) {
      writer.name("epgTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.epgTitle)

      writer.name("start")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.start)

      writer.name("end")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.end)

      writer.name("channel")
      // Channel1 writes id, type, title, poster and adultRating inside its own braces.
      Channel1.obj().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  /**
   * Reads the ChannelEvent part of an events entry (used by Node3). It uses title instead of
   * epgTitle and has no channel field.
   */
  object OnChannelEvent1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnChannelEvent1> {
    val RESPONSE_NAMES: List<String> = listOf("title", "start", "end")

    /**
     * All three fields are required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnChannelEvent1 {
      var title: String? = null
      var start: Double? = null
      var end: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads title with a non-null adapter, unlike Node's optional description.
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> start = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> end = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"title": "t", "start": 0.0} with no end throws NullPointerException at end!!.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnChannelEvent1(
          title = title!!,
          start = start!!,
          end = end!!
      )
    }

    /**
     * Writes title, start and end in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnChannelEvent1) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("start")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.start)

      writer.name("end")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.end)
    }
  }

  /**
   * Reads the playable part of a node, whose only field is stream. It applies to Channel,
   * ChannelEvent, ContentPlayable, PvrRecording and VodEntry nodes.
   */
  object OnIPlayable : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnIPlayable> {
    val RESPONSE_NAMES: List<String> = listOf("stream")

    /**
     * stream is required, so a playable node without it fails with NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnIPlayable {
      var stream: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Stream? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Stream.fromJson rewinds to read its StorageStream part, so the stream object is
          // buffered with obj(true).
          0 -> stream = Stream.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if stream never appeared.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnIPlayable(
          stream = stream!!
      )
    }

    /**
     * Writes stream as a nested object with the same buffered wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnIPlayable) {
      writer.name("stream")
      Stream.obj(true).toJson(writer, customScalarAdapters, value.stream)
    }
  }

  /**
   * Reads the recording part shared by ChannelEvent and PvrRecording nodes. Its single field
   * recordingMeta may be null.
   */
  object OnIRecording : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnIRecording> {
    val RESPONSE_NAMES: List<String> = listOf("recordingMeta")

    /**
     * The recordingMeta key is optional: an absent key and a JSON null both leave it null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnIRecording {
      var recordingMeta: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.RecordingMeta? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() skips RecordingMeta entirely for a JSON null.
          0 -> recordingMeta = RecordingMeta.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The part itself is non-null even when recordingMeta is null. A matching node therefore
      // always gets OnIRecording, possibly OnIRecording(recordingMeta = null).
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnIRecording(
          recordingMeta = recordingMeta
      )
    }

    /**
     * Writes recordingMeta, as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnIRecording) {
      writer.name("recordingMeta")
      RecordingMeta.obj().nullable().toJson(writer, customScalarAdapters, value.recordingMeta)
    }
  }

  /**
   * Reads the show part of a node, shared by five types. Its single field showMeta is required.
   */
  object OnIShow : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnIShow> {
    val RESPONSE_NAMES: List<String> = listOf("showMeta")

    /**
     * A matching node without showMeta fails with NullPointerException here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnIShow {
      var showMeta: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.ShowMeta? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read unbuffered, because ShowMeta and its genres never rewind.
          0 -> showMeta = ShowMeta.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // showMeta!! throws if the key was absent.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnIShow(
          showMeta = showMeta!!
      )
    }

    /**
     * Writes showMeta into the enclosing node's object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnIShow) {
      writer.name("showMeta")
      ShowMeta.obj().toJson(writer, customScalarAdapters, value.showMeta)
    }
  }

  /**
   * Reads the PvrRecording-specific part of a node, which holds only a required epgTitle.
   */
  object OnPvrRecording : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnPvrRecording> {
    val RESPONSE_NAMES: List<String> = listOf("epgTitle")

    /**
     * Reached only for typename "PvrRecording". A ChannelEvent gets its epgTitle from
     * OnChannelEvent instead.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnPvrRecording {
      var epgTitle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> epgTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException when epgTitle is missing.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnPvrRecording(
          epgTitle = epgTitle!!
      )
    }

    /**
     * Writes epgTitle into the node's object. For a PvrRecording node, this is the first
     * type-specific key after the shared fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnPvrRecording) {
      writer.name("epgTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.epgTitle)
    }
  }

  /**
   * Reads the StorageStream part of a stream. All four numbers are optional.
   */
  object OnStorageStream : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnStorageStream> {
    /**
     * position is 0, timeFrom is 1, timeTo is 2 and duration is 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("position", "timeFrom", "timeTo", "duration")

    /**
     * Has no `!!`, so even an object with none of these keys parses into four nulls.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnStorageStream {
      var position: Double? = null
      var timeFrom: Double? = null
      var timeTo: Double? = null
      var duration: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> timeFrom = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> timeTo = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"position": 30.0, "duration": 120.0} gives OnStorageStream(30.0, null, null,
      // 120.0).
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnStorageStream(
          position = position,
          timeFrom = timeFrom,
          timeTo = timeTo,
          duration = duration
      )
    }

    /**
     * Writes all four names, with JSON null for the ones that are absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnStorageStream) {
      writer.name("position")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.position)

      writer.name("timeFrom")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.timeFrom)

      writer.name("timeTo")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.timeTo)

      writer.name("duration")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }

  /**
   * Reads the pageInfo object of the fragment. offset and hasNextPage are both required.
   */
  object PageInfo : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("offset", "hasNextPage")

    /**
     * offset is read with IntAdapter, so it is a whole number, unlike the double-valued fields
     * elsewhere.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.PageInfo {
      var offset: Int? = null
      var hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> offset = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"offset": 20} without hasNextPage throws NullPointerException at hasNextPage!!.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.PageInfo(
          offset = offset!!,
          hasNextPage = hasNextPage!!
      )
    }

    /**
     * Writes offset then hasNextPage.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.PageInfo) {
      writer.name("offset")
      IntAdapter.toJson(writer, customScalarAdapters, value.offset)

      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  /**
   * Reads a top-level node's poster object, whose url is required.
   */
  object Poster : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Poster> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Follows the same single-field pattern as Backdrop and Poster1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Poster {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if url is missing from a present poster.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Poster(
          url = url!!
      )
    }

    /**
     * Writes url. A null poster never reaches this method, because Node's toJson wraps the call
     * with nullable().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Poster) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Same shape as Poster, bound to the Poster1 model used inside Channel1.
   */
  object Poster1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Poster1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Requires url, as Poster does.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Poster1 {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if url is missing.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Poster1(
          url = url!!
      )
    }

    /**
     * Writes url inside the object opened by Channel1's nullable().obj() chain.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Poster1) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the metadata of a recording. channel, start and end are required, and obsolete_event is
   * optional.
   */
  object RecordingMeta : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.RecordingMeta> {
    /**
     * channel is 0, start is 1, end is 2 and obsolete_event is 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("channel", "start", "end", "obsolete_event")

    /**
     * Fills the four fields in arrival order, then checks the three required ones.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.RecordingMeta {
      var channel: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Channel? = null
      var start: Double? = null
      var end: Double? = null
      var obsolete_event: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Obsolete_event? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // channel uses the smaller Channel model (id, title, adultRating), not Channel1.
          0 -> channel = Channel.obj().fromJson(reader, customScalarAdapters)
          1 -> start = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> end = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets obsolete_event be JSON null without calling Obsolete_event.
          3 -> obsolete_event = Obsolete_event.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // channel, start and end must all have appeared, or the matching `!!` throws
      // NullPointerException.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.RecordingMeta(
          channel = channel!!,
          start = start!!,
          end = end!!,
          obsolete_event = obsolete_event
      )
    }

    /**
     * Writes the fields in read order, with obsolete_event as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.RecordingMeta) {
      writer.name("channel")
      Channel.obj().toJson(writer, customScalarAdapters, value.channel)

      writer.name("start")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.start)

      writer.name("end")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.end)

      writer.name("obsolete_event")
      Obsolete_event.obj().nullable().toJson(writer, customScalarAdapters, value.obsolete_event)
    }
  }

  /**
   * Reads a node's show metadata. genres is required, and the other four fields are optional.
   */
  object ShowMeta : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.ShowMeta> {
    /**
     * Five names, so the indices run from 0 to 4.
     */
    val RESPONSE_NAMES: List<String> = listOf("year", "ratingStars", "duration", "genres",
        "mdbTitleID")

    /**
     * Only genres uses `!!`, so any combination of the other keys may be missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.ShowMeta {
      var year: String? = null
      var ratingStars: Double? = null
      var duration: Double? = null
      var genres: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Genres? = null
      var mdbTitleID: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // year is read as a nullable String, not as a number.
          0 -> year = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> ratingStars = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // genres is read without nullable(), so a JSON null there is not accepted.
          3 -> genres = Genres.obj().fromJson(reader, customScalarAdapters)
          // mdbTitleID is a nullable whole number.
          4 -> mdbTitleID = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"genres": {"nodes": []}} gives ShowMeta(null, null, null, Genres(emptyList()),
      // null).
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.ShowMeta(
          year = year,
          ratingStars = ratingStars,
          duration = duration,
          genres = genres!!,
          mdbTitleID = mdbTitleID
      )
    }

    /**
     * Writes all five fields, with nulls written explicitly.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.ShowMeta) {
      writer.name("year")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.year)

      writer.name("ratingStars")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ratingStars)

      writer.name("duration")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.duration)

      writer.name("genres")
      Genres.obj().toJson(writer, customScalarAdapters, value.genres)

      writer.name("mdbTitleID")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.mdbTitleID)
    }
  }

  /**
   * Reads a playable node's stream object. It always reads __typename and adds the StorageStream
   * part only when the type matches. The caller must buffer the object because of the rewind
   * below.
   */
  object Stream : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Stream> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-pass approach as Node and Node3.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Stream {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Stays null for any typename other than StorageStream.
      var onStorageStream: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.OnStorageStream? = null
      val typename = __typename
      if (typename == null) {
        // A stream object without __typename fails with IllegalStateException.
        throw IllegalStateException("__typename was not found")
      }
      // True only when typename is "StorageStream". Any other stream type keeps just its typename.
      if (possibleTypes("StorageStream").evaluate(customScalarAdapters.adapterContext.variables(),
          typename, customScalarAdapters.adapterContext, null)) {
        // Moves back to the first field so OnStorageStream can read position, timeFrom, timeTo and
        // duration.
        reader.rewind()
        onStorageStream = OnStorageStream.fromJson(reader, customScalarAdapters)
      }
      // typename is already known to be non-null here, so no `!!` is needed.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Stream(
          __typename = typename,
          onStorageStream = onStorageStream
      )
    }

    /**
     * Writes __typename, then the StorageStream fields directly into the same object when present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Stream) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onStorageStream != null) {
        OnStorageStream.toJson(writer, customScalarAdapters, value.onStorageStream)
      }
    }
  }

  /**
   * Reads a node's subItems object, a required list of Node1 entries.
   */
  object SubItems : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.SubItems> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    /**
     * nodes is required. An empty array gives an empty list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.SubItems {
      var nodes: List<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.Node1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node1 itself never rewinds, so its entries are unbuffered. The buffering happens one
          // level down, in SubItems1.obj(true).
          0 -> nodes = Node1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException when nodes is absent.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.SubItems(
          nodes = nodes!!
      )
    }

    /**
     * Writes the list, with each entry as an object holding its own subItems.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.SubItems) {
      writer.name("nodes")
      Node1.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads the nested subItems object. After reading __typename, it passes the whole object to the
   * CategoryContentList fragment adapter and keeps both results. The caller must buffer the object
   * (obj(true)) for the rewind.
   */
  object SubItems1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.SubItems1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Does two reads of one object: first for __typename, then a full read by
     * CategoryContentListImpl_ResponseAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.SubItems1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves back to the object's first field, so the CategoryContentList adapter sees every key,
      // including those before or after __typename.
      reader.rewind()
      // Called without obj(), because the reader is still inside this object.
      val categoryContentList = CategoryContentListImpl_ResponseAdapter.CategoryContentList.fromJson(reader,
          customScalarAdapters)

      // __typename is checked only after the delegated read, so a missing typename fails with
      // NullPointerException after the whole nested list has been parsed.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.SubItems1(
          __typename = __typename!!,
          categoryContentList = categoryContentList
      )
    }

    /**
     * Writes __typename, then lets the CategoryContentList adapter write its fields into the same
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy.SubItems1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Called without obj(), so the fragment's fields sit next to __typename rather than in a
      // nested object.
      CategoryContentListImpl_ResponseAdapter.CategoryContentList.toJson(writer, customScalarAdapters, value.categoryContentList)
    }
  }
}
