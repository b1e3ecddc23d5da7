/*
 * Turns the JSON of a category content list (paging info plus a list of typed content nodes) into
 * the CategoryContentListLegacy model, and writes that model back to JSON, with one Apollo Adapter
 * object per nested model type. Parsing starts at CategoryContentListLegacy, which passes pageInfo
 * to PageInfo and each element of nodes to Node; from there each adapter hands its nested objects
 * to the adapter of the same name. Every fromJson reads fields by name into local variables,
 * checks the required ones, then builds its model. Node, Stream, Node2 and SubItems1 read
 * __typename first, then rewind and read the same object again for their inline-fragment parts, so
 * each is reached through obj(true), which buffers the object so it can be rewound. toJson mirrors
 * this: fragment adapters are called without obj(), so their fields land inside the enclosing
 * object.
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
 * Holds all the adapters. Nested objects refer to each other by simple name, so Node's Poster is
 * the Poster adapter below, while Channel1 uses Poster1. Each model type in this file is paired
 * with the adapter of the same name.
 */
object CategoryContentListLegacyImpl_ResponseAdapter {
    /**
     * Top-level adapter for the fragment model. Both pageInfo and nodes are required.
     */
    object CategoryContentListLegacy : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy> {
        /**
         * A name's index in this list is the branch number in fromJson's when, so its position
         * decides which variable it fills. Reordering the list without renumbering the branches
         * would route values into the wrong fields. The same pairing holds for every
         * RESPONSE_NAMES in this file.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "pageInfo",
          "nodes"
        )

        /**
         * Fields can arrive in any order because each is matched by name. The loop stores whatever
         * it finds, and only afterwards checks that the required fields were present.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy {
          var pageInfo: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.PageInfo? = null
          var nodes: List<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Node>? = null
          while (true) {
            // selectName returns the position of the current field's name in RESPONSE_NAMES. Any
            // result without a branch breaks out, which is how the loop stops once the object has
            // no more fields to read.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
              // obj(true) buffers each node object so that Node.fromJson can rewind it and read it
              // again for its inline fragments. list() applies that wrapped adapter to every
              // element of the JSON array.
              1 -> nodes = Node.obj(true).list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Used as a statement, !! throws NullPointerException if the field never appeared. It
          // also lets the compiler treat the variable as non-null in the constructor call below.
          pageInfo!!

          nodes!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy(
            pageInfo = pageInfo,
            nodes = nodes
          )
        }

        /**
         * Writes only the field names and values. Opening and closing the JSON object is left to
         * an obj() wrapper, the same way this method wraps PageInfo and Node for the nested
         * objects.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy) {
          writer.name("pageInfo")
          PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
          writer.name("nodes")
          // Uses the same obj(true).list() chain as fromJson, so both directions handle nodes in
          // the same way.
          Node.obj(true).list().toJson(writer, customScalarAdapters, value.nodes)
        }
    }

    /**
     * Paging state of the list: an integer offset and whether more pages follow. Both are
     * required.
     */
    object PageInfo : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.PageInfo> {
        val RESPONSE_NAMES: List<String> = listOf(
          "offset",
          "hasNextPage"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.PageInfo {
          var offset: Int? = null
          var hasNextPage: Boolean? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // IntAdapter and BooleanAdapter are the non-null scalar adapters, so offset and
              // hasNextPage must arrive as actual values.
              0 -> offset = IntAdapter.fromJson(reader, customScalarAdapters)
              1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The checks run in this order, so when both fields are missing the exception comes from
          // offset.
          offset!!

          hasNextPage!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.PageInfo(
            offset = offset,
            hasNextPage = hasNextPage
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.PageInfo) {
          // Writes in the same order as RESPONSE_NAMES, so JSON written here and read back fills
          // the same variables.
          writer.name("offset")
          IntAdapter.toJson(writer, customScalarAdapters, value.offset)
          writer.name("hasNextPage")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
        }
    }

    /**
     * Adapter for one content entry of the list. Besides the common fields, it fills up to six
     * inline-fragment parts, each present only when __typename is among the types that fragment
     * lists.
     */
    object Node : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Node> {
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "id",
          "type",
          "view",
          "title",
          "poster",
          "availability",
          "adultRating",
          "subItems"
        )

        /**
         * Needs a reader that can rewind, which the obj(true) in CategoryContentListLegacy
         * provides. Each matching fragment below reads the whole node again from its first field.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Node {
          // Every local starts as null, so after the loop null means the field was not seen, or
          // was a JSON null for a nullable field.
          var __typename: kotlin.String? = null
          var id: kotlin.String? = null
          var type: kotlin.String? = null
          var view: ViewEnum? = null
          var title: kotlin.String? = null
          var poster: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Poster? = null
          var availability: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Availability? = null
          var adultRating: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.AdultRating? = null
          var subItems: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.SubItems? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
              // view is decoded into ViewEnum by ViewEnum_ResponseAdapter, not by a scalar
              // adapter.
              3 -> view = ViewEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
              4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
              // poster and adultRating use nullable(), so a JSON null is accepted and stays null,
              // and they are never checked. availability and subItems have no nullable() and are
              // checked further down.
              5 -> poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
              6 -> availability = Availability.obj().fromJson(reader, customScalarAdapters)
              7 -> adultRating = AdultRating.obj().nullable().fromJson(reader, customScalarAdapters)
              8 -> subItems = SubItems.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // __typename is checked before anything else, throwing IllegalStateException with this
          // message, because every fragment decision below depends on it.
          checkNotNull(__typename) {
            "__typename was not found"
          }
          // Each block asks whether __typename is one of the fragment's listed types, passing the
          // operation variables and adapter context, with null as the path. Worked cases across
          // all six blocks: 'PvrRecording' fills onPvrRecording, onIRecording, onIPlayable and
          // onIShow. 'ChannelEvent' fills onIRecording, onChannelEvent, onIPlayable and onIShow.
          // 'Channel' fills onChannel and onIPlayable. 'VodEntry' fills onIPlayable and onIShow. A
          // name in none of the lists leaves all six null.
          val onPvrRecording = if(possibleTypes("PvrRecording").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
            // The loop above has already read to the end of the node, so rewind moves back to its
            // start. Without it, the fragment adapter would find no fields left to read.
            reader.rewind()
            OnPvrRecording.fromJson(reader, customScalarAdapters)
          } else {
            null
          }
          // Two types match here, so this part is shared by ChannelEvent and PvrRecording nodes.
          val onIRecording = if(possibleTypes("ChannelEvent", "PvrRecording").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            OnIRecording.fromJson(reader, customScalarAdapters)
          } else {
            null
          }
          // Only 'ChannelEvent' nodes get this part. Its channel is parsed by Channel1, not by the
          // Channel adapter used under RecordingMeta.
          val onChannelEvent = if(possibleTypes("ChannelEvent").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            OnChannelEvent.fromJson(reader, customScalarAdapters)
          } else {
            null
          }
          // Only 'Channel' nodes get onChannel, whose events object is required by OnChannel.
          val onChannel = if(possibleTypes("Channel").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            OnChannel.fromJson(reader, customScalarAdapters)
          } else {
            null
          }
          // Of these five types, 'ContentPlayable' is the only one that fills onIPlayable and no
          // other fragment of this node.
          val onIPlayable = if(possibleTypes("Channel", "ChannelEvent",
              "ContentPlayable", "PvrRecording", "VodEntry").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            OnIPlayable.fromJson(reader, customScalarAdapters)
          } else {
            null
          }
          // 'ContentShow' and 'PvrBundle' appear only in this list, so such nodes carry onIShow
          // and nothing else beyond the common fields.
          val onIShow = if(possibleTypes("ChannelEvent", "ContentShow",
              "PvrBundle", "PvrRecording", "VodEntry").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
            // Rewinds again even though earlier blocks may already have rewound, because each
            // fragment read leaves the reader at the end of the node.
            reader.rewind()
            OnIShow.fromJson(reader, customScalarAdapters)
          } else {
            null
          }

          // The remaining required fields are checked only after all the fragment reads. A
          // fragment adapter that throws therefore stops parsing before a missing id is reported.
          id!!

          type!!

          view!!

          title!!

          availability!!

          subItems!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Node(
            __typename = __typename,
            id = id,
            type = type,
            view = view,
            title = title,
            poster = poster,
            availability = availability,
            adultRating = adultRating,
            subItems = subItems,
            onPvrRecording = onPvrRecording,
            onIRecording = onIRecording,
            onChannelEvent = onChannelEvent,
            onChannel = onChannel,
            onIPlayable = onIPlayable,
            onIShow = onIShow
          )
        }

        /**
         * Writes the common fields first, then each non-null fragment straight into the same
         * object. Fragments are called without obj(), so they add fields rather than nested
         * objects. A null fragment writes nothing; reading the output back recomputes the
         * fragments from __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Node) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name("type")
          StringAdapter.toJson(writer, customScalarAdapters, value.type)
          writer.name("view")
          ViewEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.view)
          writer.name("title")
          StringAdapter.toJson(writer, customScalarAdapters, value.title)
          writer.name("poster")
          // nullable() writes a JSON null when poster is null, so the poster key is written even
          // then.
          Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
          writer.name("availability")
          Availability.obj().toJson(writer, customScalarAdapters, value.availability)
          writer.name("adultRating")
          AdultRating.obj().nullable().toJson(writer, customScalarAdapters, value.adultRating)
          writer.name("subItems")
          SubItems.obj().toJson(writer, customScalarAdapters, value.subItems)

          // The fragments are written in the same order that fromJson evaluates them.
          if (value.onPvrRecording != null) {
            OnPvrRecording.toJson(writer, customScalarAdapters, value.onPvrRecording)
          }

          if (value.onIRecording != null) {
            OnIRecording.toJson(writer, customScalarAdapters, value.onIRecording)
          }

          if (value.onChannelEvent != null) {
            OnChannelEvent.toJson(writer, customScalarAdapters, value.onChannelEvent)
          }

          if (value.onChannel != null) {
            OnChannel.toJson(writer, customScalarAdapters, value.onChannel)
          }

          if (value.onIPlayable != null) {
            OnIPlayable.toJson(writer, customScalarAdapters, value.onIPlayable)
          }

          if (value.onIShow != null) {
            OnIShow.toJson(writer, customScalarAdapters, value.onIShow)
          }
        }
    }

    /**
     * Image reference with a single required url. Node uses it; Channel1 has its own Poster1 of
     * the same shape.
     */
    object Poster : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Poster> {
        val RESPONSE_NAMES: List<String> = listOf(
          "url"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Poster {
          var url: kotlin.String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          url!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Poster(
            url = url
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Poster) {
          writer.name("url")
          StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Fragment part of Stream for 'StorageStream' objects. All four numbers are nullable and
     * unchecked, so a missing field and a JSON null both end up as null.
     */
    object OnStorageStream : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnStorageStream> {
        val RESPONSE_NAMES: List<String> = listOf(
          "position",
          "timeFrom",
          "timeTo",
          "duration"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnStorageStream {
          var position: Double? = null
          var timeFrom: Double? = null
          var timeTo: Double? = null
          var duration: Double? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // NullableDoubleAdapter accepts a JSON null where DoubleAdapter, used in
              // OnChannelEvent, would not.
              0 -> position = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
              1 -> timeFrom = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
              2 -> timeTo = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
              3 -> duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnStorageStream(
            position = position,
            timeFrom = timeFrom,
            timeTo = timeTo,
            duration = duration
          )
        }

        /**
         * Each name is written even when its value is null, since the nullable adapter then writes
         * a JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnStorageStream) {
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
     * Stream of a playable node, typed by __typename. Only 'StorageStream' streams get an
     * onStorageStream part; any other type keeps just __typename.
     */
    object Stream : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Stream> {
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Stream {
          var __typename: kotlin.String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Same rule as in Node: __typename must be present before the fragment check can run.
          checkNotNull(__typename) {
            "__typename was not found"
          }
          // Same rewind pattern as Node. OnIPlayable reads stream through obj(true), which makes
          // the rewind possible.
          val onStorageStream = if(possibleTypes("StorageStream").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            OnStorageStream.fromJson(reader, customScalarAdapters)
          } else {
            null
          }

          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Stream(
            __typename = __typename,
            onStorageStream = onStorageStream
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Stream) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // The StorageStream fields go into the stream object itself, after __typename.
          if (value.onStorageStream != null) {
            OnStorageStream.toJson(writer, customScalarAdapters, value.onStorageStream)
          }
        }
    }

    /**
     * Part of Node for playable types. Holds the required stream object.
     */
    object OnIPlayable : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnIPlayable> {
        val RESPONSE_NAMES: List<String> = listOf(
          "stream"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnIPlayable {
          var stream: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Stream? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Buffered because Stream.fromJson rewinds to read its StorageStream fields.
              0 -> stream = Stream.obj(true).fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          stream!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnIPlayable(
            stream = stream
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnIPlayable) {
          writer.name("stream")
          Stream.obj(true).toJson(writer, customScalarAdapters, value.stream)
        }
    }

    /**
     * Recording details: a required channel and an optional obsolete_event, which may be JSON
     * null.
     */
    object RecordingMeta : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.RecordingMeta> {
        val RESPONSE_NAMES: List<String> = listOf(
          "channel",
          "obsolete_event"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.RecordingMeta {
          var channel: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Channel? = null
          var obsolete_event: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Obsolete_event? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> channel = Channel.obj().fromJson(reader, customScalarAdapters)
              // nullable() wraps obj(), so a JSON null here skips Obsolete_event entirely and
              // gives null.
              1 -> obsolete_event = Obsolete_event.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Only channel is checked; obsolete_event stays null when it is absent or null.
          channel!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.RecordingMeta(
            channel = channel,
            obsolete_event = obsolete_event
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.RecordingMeta) {
          writer.name("channel")
          Channel.obj().toJson(writer, customScalarAdapters, value.channel)
          writer.name("obsolete_event")
          Obsolete_event.obj().nullable().toJson(writer, customScalarAdapters, value.obsolete_event)
        }
    }

    /**
     * Same single required Boolean as AdultRating and AdultRating2, but a separate type because it
     * is nested under Channel.
     */
    object AdultRating1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.AdultRating1> {
        val RESPONSE_NAMES: List<String> = listOf(
          "obsolete_forAdult"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.AdultRating1 {
          var obsolete_forAdult: Boolean? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> obsolete_forAdult = BooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          obsolete_forAdult!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.AdultRating1(
            obsolete_forAdult = obsolete_forAdult
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.AdultRating1) {
          writer.name("obsolete_forAdult")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.obsolete_forAdult)
        }
    }

    /**
     * Channel of a recording: a required id and an optional adultRating.
     */
    object Channel : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Channel> {
        val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "adultRating"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Channel {
          var id: kotlin.String? = null
          var adultRating: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.AdultRating1? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
              // When adultRating is present it must hold obsolete_forAdult, because AdultRating1
              // checks that field.
              1 -> adultRating = AdultRating1.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          id!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Channel(
            id = id,
            adultRating = adultRating
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Channel) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name("adultRating")
          AdultRating1.obj().nullable().toJson(writer, customScalarAdapters, value.adultRating)
        }
    }

    /**
     * Holds only a required id.
     */
    object Obsolete_event : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Obsolete_event> {
        val RESPONSE_NAMES: List<String> = listOf(
          "id"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Obsolete_event {
          var id: kotlin.String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          id!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Obsolete_event(
            id = id
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Obsolete_event) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Part of Node only for 'PvrRecording'. Its single field epgTitle is required, so a
     * PvrRecording node without it fails the whole node.
     */
    object OnPvrRecording : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnPvrRecording> {
        val RESPONSE_NAMES: List<String> = listOf(
          "epgTitle"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnPvrRecording {
          var epgTitle: kotlin.String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> epgTitle = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          epgTitle!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnPvrRecording(
            epgTitle = epgTitle
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnPvrRecording) {
          writer.name("epgTitle")
          StringAdapter.toJson(writer, customScalarAdapters, value.epgTitle)
        }
    }

    /**
     * Sub-item object. Beyond __typename, its content is read by
     * CategoryContentListImpl_ResponseAdapter.CategoryContentList over the same JSON object.
     */
    object SubItems1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.SubItems1> {
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.SubItems1 {
          var __typename: kotlin.String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // There is no type check here: after reading __typename the reader is rewound every time
          // and the whole object is handed to the other adapter. That relies on the buffering from
          // SubItems1.obj(true) in Node1.
          reader.rewind()
          val categoryContentList = CategoryContentListImpl_ResponseAdapter.CategoryContentList.fromJson(reader, customScalarAdapters)
          // __typename is checked only after the delegated read, so an exception from that read
          // comes first.
          __typename!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.SubItems1(
            __typename = __typename,
            categoryContentList = categoryContentList
          )
        }

        /**
         * Writes __typename, then lets the other adapter add its fields to the same object,
         * matching how fromJson split the reading.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.SubItems1) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          CategoryContentListImpl_ResponseAdapter.CategoryContentList.toJson(writer, customScalarAdapters, value.categoryContentList)
        }
    }

    /**
     * Part of Node for 'ChannelEvent' and 'PvrRecording'. recordingMeta is nullable and unchecked,
     * so this part exists even when the meta is absent.
     */
    object OnIRecording : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnIRecording> {
        val RESPONSE_NAMES: List<String> = listOf(
          "recordingMeta"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnIRecording {
          var recordingMeta: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.RecordingMeta? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> recordingMeta = RecordingMeta.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnIRecording(
            recordingMeta = recordingMeta
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnIRecording) {
          writer.name("recordingMeta")
          RecordingMeta.obj().nullable().toJson(writer, customScalarAdapters, value.recordingMeta)
        }
    }

    /**
     * Part of Node for 'Channel'. Its events object is required.
     */
    object OnChannel : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnChannel> {
        val RESPONSE_NAMES: List<String> = listOf(
          "events"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnChannel {
          var events: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Events? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> events = Events.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // The check on events is done inline in the constructor argument and throws the same
          // NullPointerException as the separate checks elsewhere.
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnChannel(
            events = events!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnChannel) {
          writer.name("events")
          Events.obj().toJson(writer, customScalarAdapters, value.events)
        }
    }

    /**
     * Part of Node for 'ChannelEvent': a required epgTitle, start and end, and a required channel
     * read as Channel1.
     */
    object OnChannelEvent : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnChannelEvent> {
        val RESPONSE_NAMES: List<String> = listOf(
          "epgTitle",
          "start",
          "end",
          "channel"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnChannelEvent {
          var epgTitle: kotlin.String? = null
          var start: Double? = null
          var end: Double? = null
          var channel: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Channel1? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> epgTitle = StringAdapter.fromJson(reader, customScalarAdapters)
              // DoubleAdapter is non-null, so start and end must be numbers. They are kept as
              // Double exactly as read.
              1 -> start = DoubleAdapter.fromJson(reader, customScalarAdapters)
              2 -> end = DoubleAdapter.fromJson(reader, customScalarAdapters)
              3 -> channel = Channel1.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // All four fields are required; the first missing one in this order raises the
          // exception.
          epgTitle!!

          start!!

          end!!

          channel!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnChannelEvent(
            epgTitle = epgTitle,
            start = start,
            end = end,
            channel = channel
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnChannelEvent) {
          writer.name("epgTitle")
          StringAdapter.toJson(writer, customScalarAdapters, value.epgTitle)
          writer.name("start")
          DoubleAdapter.toJson(writer, customScalarAdapters, value.start)
          writer.name("end")
          DoubleAdapter.toJson(writer, customScalarAdapters, value.end)
          writer.name("channel")
          Channel1.obj().toJson(writer, customScalarAdapters, value.channel)
        }
    }

    /**
     * Channel of a channel event: a required id and type, and an optional poster and adultRating,
     * read by Poster1 and AdultRating2.
     */
    object Channel1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Channel1> {
        val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "type",
          "poster",
          "adultRating"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Channel1 {
          var id: kotlin.String? = null
          var type: kotlin.String? = null
          var poster: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Poster1? = null
          var adultRating: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.AdultRating2? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> poster = Poster1.obj().nullable().fromJson(reader, customScalarAdapters)
              3 -> adultRating = AdultRating2.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // Only id and type are checked; poster and adultRating may stay null.
          id!!

          type!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Channel1(
            id = id,
            type = type,
            poster = poster,
            adultRating = adultRating
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Channel1) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name("type")
          StringAdapter.toJson(writer, customScalarAdapters, value.type)
          writer.name("poster")
          Poster1.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
          writer.name("adultRating")
          AdultRating2.obj().nullable().toJson(writer, customScalarAdapters, value.adultRating)
        }
    }

    /**
     * Same shape as Poster, with a single required url, used only under Channel1.
     */
    object Poster1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Poster1> {
        val RESPONSE_NAMES: List<String> = listOf(
          "url"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Poster1 {
          var url: kotlin.String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          url!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Poster1(
            url = url
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Poster1) {
          writer.name("url")
          StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Adult flag under Channel1. When the object is present, obsolete_forAdult is required.
     */
    object AdultRating2 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.AdultRating2> {
        val RESPONSE_NAMES: List<String> = listOf(
          "obsolete_forAdult"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.AdultRating2 {
          var obsolete_forAdult: Boolean? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> obsolete_forAdult = BooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          obsolete_forAdult!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.AdultRating2(
            obsolete_forAdult = obsolete_forAdult
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.AdultRating2) {
          writer.name("obsolete_forAdult")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.obsolete_forAdult)
        }
    }

    /**
     * Event list of a channel. Every element is buffered because Node2 rewinds.
     */
    object Events : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Events> {
        val RESPONSE_NAMES: List<String> = listOf(
          "nodes"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Events {
          var nodes: List<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Node2>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> nodes = Node2.obj(true).list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // A missing nodes key fails the Events object, and through it OnChannel and the whole
          // Channel node.
          nodes!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Events(
            nodes = nodes
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Events) {
          writer.name("nodes")
          Node2.obj(true).list().toJson(writer, customScalarAdapters, value.nodes)
        }
    }

    /**
     * One event of a channel. Only 'ChannelEvent' entries get onChannelEvent; for any other
     * __typename the node carries just the name.
     */
    object Node2 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Node2> {
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Node2 {
          var __typename: kotlin.String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          checkNotNull(__typename) {
            "__typename was not found"
          }
          // Example: __typename 'ChannelEvent' rewinds and reads title, start and end through
          // OnChannelEvent1. Any other value leaves onChannelEvent null without reading further.
          val onChannelEvent = if(possibleTypes("ChannelEvent").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            OnChannelEvent1.fromJson(reader, customScalarAdapters)
          } else {
            null
          }

          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Node2(
            __typename = __typename,
            onChannelEvent = onChannelEvent
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Node2) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          if (value.onChannelEvent != null) {
            OnChannelEvent1.toJson(writer, customScalarAdapters, value.onChannelEvent)
          }
        }
    }

    /**
     * Event part of Node2 with a required title, start and end. Unlike OnChannelEvent, it has no
     * channel.
     */
    object OnChannelEvent1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnChannelEvent1> {
        val RESPONSE_NAMES: List<String> = listOf(
          "title",
          "start",
          "end"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnChannelEvent1 {
          var title: kotlin.String? = null
          var start: Double? = null
          var end: Double? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> start = DoubleAdapter.fromJson(reader, customScalarAdapters)
              2 -> end = DoubleAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          title!!

          start!!

          end!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnChannelEvent1(
            title = title,
            start = start,
            end = end
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnChannelEvent1) {
          writer.name("title")
          StringAdapter.toJson(writer, customScalarAdapters, value.title)
          writer.name("start")
          DoubleAdapter.toJson(writer, customScalarAdapters, value.start)
          writer.name("end")
          DoubleAdapter.toJson(writer, customScalarAdapters, value.end)
        }
    }

    /**
     * Element of SubItems.nodes. Its only field, subItems, is required and parsed by SubItems1.
     */
    object Node1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Node1> {
        val RESPONSE_NAMES: List<String> = listOf(
          "subItems"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Node1 {
          var subItems: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.SubItems1? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Buffered so that SubItems1 can rewind and hand the object over.
              0 -> subItems = SubItems1.obj(true).fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          subItems!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Node1(
            subItems = subItems
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Node1) {
          writer.name("subItems")
          SubItems1.obj(true).toJson(writer, customScalarAdapters, value.subItems)
        }
    }

    /**
     * Sub-items of a Node: a required list of Node1.
     */
    object SubItems : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.SubItems> {
        val RESPONSE_NAMES: List<String> = listOf(
          "nodes"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.SubItems {
          var nodes: List<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Node1>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Unlike the other lists in this file, these elements are not buffered, because
              // Node1 itself never rewinds. The buffering is applied one level deeper, on
              // subItems.
              0 -> nodes = Node1.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          nodes!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.SubItems(
            nodes = nodes
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.SubItems) {
          writer.name("nodes")
          Node1.obj().list().toJson(writer, customScalarAdapters, value.nodes)
        }
    }

    /**
     * Adult flag of a Node, read from obsolete_forAdult. The whole object may be null on the node,
     * but when present the flag is required.
     */
    object AdultRating : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.AdultRating> {
        val RESPONSE_NAMES: List<String> = listOf(
          "obsolete_forAdult"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.AdultRating {
          var obsolete_forAdult: Boolean? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> obsolete_forAdult = BooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          obsolete_forAdult!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.AdultRating(
            obsolete_forAdult = obsolete_forAdult
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.AdultRating) {
          writer.name("obsolete_forAdult")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.obsolete_forAdult)
        }
    }

    /**
     * Access window and problem of a Node. All three fields are nullable and unchecked, so an
     * empty object yields an Availability with every field null.
     */
    object Availability : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Availability> {
        val RESPONSE_NAMES: List<String> = listOf(
          "accessFrom",
          "accessTo",
          "accessProblem"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Availability {
          var accessFrom: Double? = null
          var accessTo: Double? = null
          var accessProblem: kotlin.String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> accessFrom = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
              1 -> accessTo = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
              2 -> accessProblem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Availability(
            accessFrom = accessFrom,
            accessTo = accessTo,
            accessProblem = accessProblem
          )
        }

        /**
         * Each key is written even when its value is null, so the output object always has all
         * three names.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.Availability) {
          writer.name("accessFrom")
          NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.accessFrom)
          writer.name("accessTo")
          NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.accessTo)
          writer.name("accessProblem")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessProblem)
        }
    }

    /**
     * Part of Node for show-like types. showMeta is required, but its mdbTitleID may be null.
     */
    object OnIShow : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnIShow> {
        val RESPONSE_NAMES: List<String> = listOf(
          "showMeta"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnIShow {
          var showMeta: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.ShowMeta? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> showMeta = ShowMeta.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          showMeta!!
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnIShow(
            showMeta = showMeta
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.OnIShow) {
          writer.name("showMeta")
          ShowMeta.obj().toJson(writer, customScalarAdapters, value.showMeta)
        }
    }

    /**
     * Holds a nullable integer mdbTitleID; a missing field and a JSON null both give null.
     */
    object ShowMeta : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.ShowMeta> {
        val RESPONSE_NAMES: List<String> = listOf(
          "mdbTitleID"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.ShowMeta {
          var mdbTitleID: Int? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> mdbTitleID = NullableIntAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.ShowMeta(
            mdbTitleID = mdbTitleID
          )
        }

        /**
         * NullableIntAdapter writes a JSON null when the value is null, so the mdbTitleID key is
         * written in every case.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: cz.garrolix.android.api_content.fragment.CategoryContentListLegacy.ShowMeta) {
          writer.name("mdbTitleID")
          NullableIntAdapter.toJson(writer, customScalarAdapters, value.mdbTitleID)
        }
    }
}
