/*
 * Converts a category content search result between JSON and Kotlin objects, using one adapter
 * object for each nested shape. Reading starts with the top-level adapter, which reads the "nodes"
 * list and passes each element to Node. Node reads its common fields, then checks "__typename"
 * and, for each type-specific part that applies, rewinds the same buffered object and reads it
 * again. Writing walks the same tree in reverse, and each type-specific part's fields are merged
 * into the parent object. In every fromJson, the positions in the field-name list must match the
 * branches of its when.
 */
package cz.garrolix.android.api_content.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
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
 * Holds all the adapters as nested objects. None of them keeps mutable state, so the same
 * instances serve every read and write.
 */
object CategoryContentListSearchImpl_ResponseAdapter {
    /**
     * Top-level adapter: the result has only a "nodes" list, and each element is read as a Node.
     */
    object CategoryContentListSearch : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch> {
        /**
         * selectName returns an entry's position in this list, and that number picks the branch in
         * the when below. Adding or reordering names means updating the branches to match.
         */
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "nodes"
        )

        /**
         * "nodes" is required. If the object lacks it, the !! below throws a NullPointerException
         * instead of returning an empty list.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch {
          var _nodes: List<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Node>? = null

          // selectName returns the index of the next listed name, and that index runs its branch.
          // Any other result ends the loop.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // obj(true) buffers each node so Node.fromJson can rewind it for its type-specific
              // passes. list() applies that adapter to every array element in order, and an empty
              // array gives an empty list.
              0 -> _nodes = Node.obj(true).list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch(_nodes!!)
        }

        /**
         * Writes only the name and value and never opens or closes an object itself, so the caller
         * must already be inside the enclosing object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch) {
          writer.name("nodes")
          // Uses the same obj(true).list() chain as reading, so each node is written as its own
          // object inside the array.
          Node.obj(true).list().toJson(writer, customScalarAdapters, value.nodes)
        }
    }

    /**
     * Adapter for one search result node. It has a fixed set of common fields plus six optional
     * parts, each filled only when "__typename" names a type that part applies to.
     */
    object Node : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Node> {
        /**
         * "__typename" must stay in this list: the check after the loop fails without it, and all
         * six type tests depend on its value.
         */
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "__typename",
            "id",
            "type",
            "view",
            "title",
            "poster",
            "backdrop",
            "availability",
            "adultRating",
            "subItems"
        )

        /**
         * Works in two phases. First, one pass collects the common fields. Then, for each of six
         * type tests that matches, the reader is rewound and that part's adapter re-reads the
         * whole object. Each pass assigns only the names in its own list, so one JSON object feeds
         * several Kotlin objects.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Node {
          // Every local starts as null, so the !! at construction can tell a missing required
          // field from one that was present.
          var _typename: String? = null
          var _id: String? = null
          var _type: String? = null
          var _view: ViewEnum? = null
          var _title: String? = null
          var _poster: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Poster? = null
          var _backdrop: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Backdrop? = null
          var _availability: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Availability? = null
          var _adultRating: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.AdultRating? = null
          var _subItems: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.SubItems? = null

          while (true) {
            // If a name appears twice in the object, the later value overwrites the earlier one.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
              // view goes through the enum's own adapter instead of StringAdapter, so the result
              // is a ViewEnum rather than raw text.
              3 -> _view = ViewEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
              4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
              // poster, backdrop and adultRating are wrapped in nullable(), so JSON null is
              // accepted for them. availability and subItems have no such wrapper and must be
              // objects.
              5 -> _poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
              6 -> _backdrop = Backdrop.obj().nullable().fromJson(reader, customScalarAdapters)
              7 -> _availability = Availability.obj().fromJson(reader, customScalarAdapters)
              8 -> _adultRating = AdultRating.obj().nullable().fromJson(reader, customScalarAdapters)
              9 -> _subItems = SubItems.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Throws IllegalStateException with this message when no "__typename" was read. Because
          // Kotlin's check() contract smart-casts _typename, it is non-null from here on.
          check(_typename != null,) { 
            "__typename was not found"
          }
          // Each part is a val assigned exactly once in an if/else, so it is null whenever its
          // type test fails. Example: "ContentShow" matches only this first list, so onIShow is
          // the only part filled.
          val _onIShow: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnIShow?
          if (possibleTypes("ChannelEvent", "ContentShow", "PvrBundle", "PvrRecording", "VodEntry").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
            // The loop above has consumed this node's object. rewind() moves back to its start so
            // the next adapter can see its fields again. This relies on Node being read through
            // obj(true).
            reader.rewind()
            // OnIShow re-reads the node but assigns only showMeta. Every later test rewinds again
            // to the same start, so the order of the six tests does not change the result.
            _onIShow = OnIShow.fromJson(reader, customScalarAdapters)
          } else {
            _onIShow = null
          }
          // Matches only "PvrRecording". A node of that type passes four of the six tests
          // (OnIShow, OnPvrRecording, OnIRecording and OnIPlayable), so its object is read five
          // times in total.
          val _onPvrRecording: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnPvrRecording?
          if (possibleTypes("PvrRecording").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            _onPvrRecording = OnPvrRecording.fromJson(reader, customScalarAdapters)
          } else {
            _onPvrRecording = null
          }
          // Matches both ChannelEvent and PvrRecording, so both types get an onIRecording, though
          // the recordingMeta inside it may still be null.
          val _onIRecording: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnIRecording?
          if (possibleTypes("ChannelEvent", "PvrRecording").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            _onIRecording = OnIRecording.fromJson(reader, customScalarAdapters)
          } else {
            _onIRecording = null
          }
          // A ChannelEvent also passes the OnIShow, OnIRecording and OnIPlayable tests.
          // OnChannelEvent and OnPvrRecording both read epgTitle, but a single __typename never
          // satisfies both tests.
          val _onChannelEvent: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnChannelEvent?
          if (possibleTypes("ChannelEvent").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            _onChannelEvent = OnChannelEvent.fromJson(reader, customScalarAdapters)
          } else {
            _onChannelEvent = null
          }
          // "Channel" passes only this test and the OnIPlayable one below. A channel node
          // therefore ends with onChannel and onIPlayable set and the other four parts null.
          val _onChannel: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnChannel?
          if (possibleTypes("Channel").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            _onChannel = OnChannel.fromJson(reader, customScalarAdapters)
          } else {
            _onChannel = null
          }
          // Five type names qualify here. ContentShow is not among them, and ContentPlayable
          // matches no other test in this method.
          val _onIPlayable: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnIPlayable?
          if (possibleTypes("Channel", "ChannelEvent", "ContentPlayable", "PvrRecording", "VodEntry").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            _onIPlayable = OnIPlayable.fromJson(reader, customScalarAdapters)
          } else {
            _onIPlayable = null
          }
          // A missing id, type, view, title, availability or subItems throws NullPointerException
          // here, after all the type-specific passes have already run. __typename needs no !!
          // because of the earlier check.
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Node(
            __typename = _typename,
            id = _id!!,
            type = _type!!,
            view = _view!!,
            title = _title!!,
            poster = _poster,
            backdrop = _backdrop,
            availability = _availability!!,
            adultRating = _adultRating,
            subItems = _subItems!!,
            onIShow = _onIShow,
            onPvrRecording = _onPvrRecording,
            onIRecording = _onIRecording,
            onChannelEvent = _onChannelEvent,
            onChannel = _onChannel,
            onIPlayable = _onIPlayable
          )
        }

        /**
         * Writes the common fields in list order, then writes each non-null part straight into the
         * same object. A written node therefore has the flat shape fromJson expects, with common
         * and type-specific fields side by side.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Node) {
          writer.name("__typename")
          // Writing __typename lets a later fromJson restore the same parts; without it, the check
          // there fails.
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
          // A null poster is written as a JSON null under its name, not omitted.
          Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
          writer.name("backdrop")
          Backdrop.obj().nullable().toJson(writer, customScalarAdapters, value.backdrop)
          writer.name("availability")
          // availability and subItems are written without nullable(), matching their non-null
          // types in Node.
          Availability.obj().toJson(writer, customScalarAdapters, value.availability)
          writer.name("adultRating")
          AdultRating.obj().nullable().toJson(writer, customScalarAdapters, value.adultRating)
          writer.name("subItems")
          SubItems.obj().toJson(writer, customScalarAdapters, value.subItems)
          // Parts are written without obj(), so their fields land in the node's own object rather
          // than a nested one. A null part writes nothing at all, not even a null.
          if (value.onIShow != null) {
            OnIShow.toJson(writer, customScalarAdapters, value.onIShow)
          }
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
        }
    }

    /**
     * Only "url" is read, and it is required. A null poster as a whole is handled by nullable() in
     * Node, not here.
     */
    object Poster : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Poster> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "url"
        )

        /**
         * An object without "url" throws at the !! below; no default value is substituted.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Poster {
          var _url: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Poster(_url!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Poster) {
          writer.name("url")
          StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Same shape as Poster, but a distinct type, so the two cannot be swapped where they are used.
     */
    object Backdrop : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Backdrop> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "url"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Backdrop {
          var _url: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Backdrop(_url!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Backdrop) {
          writer.name("url")
          StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * All three fields are nullable, so missing fields never make this adapter fail. An empty
     * object gives an Availability with three nulls.
     */
    object Availability : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Availability> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "accessFrom",
            "accessTo",
            "accessProblem"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Availability {
          // accessFrom and accessTo are kept as the Double values received; nothing is converted
          // here.
          var _accessFrom: Double? = null
          var _accessTo: Double? = null
          var _accessProblem: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _accessFrom = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
              1 -> _accessTo = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
              2 -> _accessProblem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Arguments are passed by position. Since accessFrom and accessTo are both Double?,
          // swapping them would compile and silently exchange the values.
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Availability(_accessFrom, _accessTo, _accessProblem)
        }

        /**
         * Each name is always written. A null value becomes an explicit JSON null rather than a
         * missing key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Availability) {
          writer.name("accessFrom")
          NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.accessFrom)
          writer.name("accessTo")
          NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.accessTo)
          writer.name("accessProblem")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessProblem)
        }
    }

    /**
     * The node's adultRating may be null, but if the object is present it must carry the Boolean
     * flag.
     */
    object AdultRating : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.AdultRating> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "obsolete_forAdult"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.AdultRating {
          var _obsolete_forAdult: Boolean? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // BooleanAdapter is not nullable, so a JSON null here is not read as false.
              0 -> _obsolete_forAdult = BooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.AdultRating(_obsolete_forAdult!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.AdultRating) {
          writer.name("obsolete_forAdult")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.obsolete_forAdult)
        }
    }

    /**
     * Reads only pageInfo; no list of sub-items is read at this level.
     */
    object SubItems : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.SubItems> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "pageInfo"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.SubItems {
          var _pageInfo: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.PageInfo? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // pageInfo is required and throws at the !! when absent. A pageInfo whose total is
              // null is still accepted.
              0 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.SubItems(_pageInfo!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.SubItems) {
          writer.name("pageInfo")
          PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
        }
    }

    /**
     * total is a nullable Int. A missing or null total gives PageInfo(null), which is distinct
     * from a total of 0.
     */
    object PageInfo : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.PageInfo> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "total"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.PageInfo {
          var _total: Int? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.PageInfo(_total)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.PageInfo) {
          writer.name("total")
          NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
        }
    }

    /**
     * Part for ChannelEvent, ContentShow, PvrBundle, PvrRecording and VodEntry nodes. Its field
     * comes from the rewound node object itself, not from a nested object.
     */
    object OnIShow : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnIShow> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "showMeta"
        )

        /**
         * Called directly on the rewound reader, without obj(). It reads the node's object from
         * its start and assigns only "showMeta", leaving the common fields Node has already read
         * untouched.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnIShow {
          var _showMeta: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.ShowMeta? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Once this part applies, showMeta is required, although its duration may still be
              // null.
              0 -> _showMeta = ShowMeta.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnIShow(_showMeta!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnIShow) {
          writer.name("showMeta")
          ShowMeta.obj().toJson(writer, customScalarAdapters, value.showMeta)
        }
    }

    object ShowMeta : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.ShowMeta> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "duration"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.ShowMeta {
          var _duration: Double? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // A missing or null duration both give ShowMeta(null).
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.ShowMeta(_duration)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.ShowMeta) {
          writer.name("duration")
          NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
        }
    }

    /**
     * Applies only to PvrRecording nodes. epgTitle is required there, so a recording without it
     * fails the whole node.
     */
    object OnPvrRecording : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnPvrRecording> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "epgTitle"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnPvrRecording {
          var _epgTitle: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _epgTitle = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnPvrRecording(_epgTitle!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnPvrRecording) {
          writer.name("epgTitle")
          StringAdapter.toJson(writer, customScalarAdapters, value.epgTitle)
        }
    }

    /**
     * recordingMeta is nullable, so a non-null onIRecording does not guarantee a non-null
     * recordingMeta inside it.
     */
    object OnIRecording : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnIRecording> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "recordingMeta"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnIRecording {
          var _recordingMeta: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.RecordingMeta? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _recordingMeta = RecordingMeta.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // A missing recordingMeta and a JSON null both end up as null here.
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnIRecording(_recordingMeta)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnIRecording) {
          writer.name("recordingMeta")
          RecordingMeta.obj().nullable().toJson(writer, customScalarAdapters, value.recordingMeta)
        }
    }

    /**
     * channel is required, but obsolete_event may be null.
     */
    object RecordingMeta : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.RecordingMeta> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "channel",
            "obsolete_event"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.RecordingMeta {
          var _channel: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Channel? = null
          var _obsolete_event: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Obsolete_event? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // This Channel is the short shape with only id and adultRating. It is separate from
              // Channel1, which is used under ChannelEvent.
              0 -> _channel = Channel.obj().fromJson(reader, customScalarAdapters)
              1 -> _obsolete_event = Obsolete_event.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // obsolete_event skips the !!, so a null or missing event leaves RecordingMeta with null
          // in that slot.
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.RecordingMeta(_channel!!, _obsolete_event)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.RecordingMeta) {
          writer.name("channel")
          Channel.obj().toJson(writer, customScalarAdapters, value.channel)
          writer.name("obsolete_event")
          Obsolete_event.obj().nullable().toJson(writer, customScalarAdapters, value.obsolete_event)
        }
    }

    object Channel : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Channel> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "id",
            "adultRating"
        )

        /**
         * id is required. adultRating is optional and uses its own AdultRating1 type, whose
         * Boolean is required whenever the object is present.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Channel {
          var _id: String? = null
          var _adultRating: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.AdultRating1? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _adultRating = AdultRating1.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Channel(_id!!, _adultRating)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Channel) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name("adultRating")
          AdultRating1.obj().nullable().toJson(writer, customScalarAdapters, value.adultRating)
        }
    }

    /**
     * Same field as AdultRating, but a separate type used only by Channel under recordingMeta.
     * Changing one of these types does not change the others.
     */
    object AdultRating1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.AdultRating1> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "obsolete_forAdult"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.AdultRating1 {
          var _obsolete_forAdult: Boolean? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _obsolete_forAdult = BooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.AdultRating1(_obsolete_forAdult!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.AdultRating1) {
          writer.name("obsolete_forAdult")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.obsolete_forAdult)
        }
    }

    /**
     * Reads only the id, and it is required.
     */
    object Obsolete_event : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Obsolete_event> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "id"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Obsolete_event {
          var _id: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Obsolete_event(_id!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Obsolete_event) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Part for ChannelEvent nodes. Unlike the nullable doubles elsewhere, start and end use
     * DoubleAdapter, so they must be present and non-null.
     */
    object OnChannelEvent : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnChannelEvent> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "epgTitle",
            "start",
            "end",
            "channel"
        )

        /**
         * All four fields are required; a missing one throws NullPointerException at the
         * constructor call. No check compares start with end.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnChannelEvent {
          var _epgTitle: String? = null
          var _start: Double? = null
          var _end: Double? = null
          var _channel: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Channel1? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _epgTitle = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _start = DoubleAdapter.fromJson(reader, customScalarAdapters)
              2 -> _end = DoubleAdapter.fromJson(reader, customScalarAdapters)
              // This channel is Channel1, a fuller shape than Channel under recordingMeta: it adds
              // type, title and poster.
              3 -> _channel = Channel1.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnChannelEvent(_epgTitle!!, _start!!, _end!!, _channel!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnChannelEvent) {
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
     * Channel inside a ChannelEvent: id, type and title are required, while poster and adultRating
     * are nullable.
     */
    object Channel1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Channel1> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "id",
            "type",
            "title",
            "poster",
            "adultRating"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Channel1 {
          var _id: String? = null
          var _type: String? = null
          var _title: String? = null
          var _poster: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Poster1? = null
          var _adultRating: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.AdultRating2? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
              3 -> _poster = Poster1.obj().nullable().fromJson(reader, customScalarAdapters)
              4 -> _adultRating = AdultRating2.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Arguments follow the list order by position; only poster and adultRating skip the !!.
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Channel1(_id!!, _type!!, _title!!, _poster, _adultRating)
        }

        /**
         * Writes fields in list order, and a null poster or adultRating becomes a JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Channel1) {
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
     * A third type with the same single required Boolean as AdultRating and AdultRating1, used
     * only by Channel1.
     */
    object AdultRating2 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.AdultRating2> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "obsolete_forAdult"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.AdultRating2 {
          var _obsolete_forAdult: Boolean? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _obsolete_forAdult = BooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.AdultRating2(_obsolete_forAdult!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.AdultRating2) {
          writer.name("obsolete_forAdult")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.obsolete_forAdult)
        }
    }

    /**
     * Mirrors Poster for the channel inside a ChannelEvent, again with a required url.
     */
    object Poster1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Poster1> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "url"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Poster1 {
          var _url: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Poster1(_url!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Poster1) {
          writer.name("url")
          StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Used by Node1 for events listed under a Channel node. Unlike OnChannelEvent, it reads
     * "title" instead of "epgTitle" and has no channel field.
     */
    object OnChannelEvent1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnChannelEvent1> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "title",
            "start",
            "end"
        )

        /**
         * title, start and end are all required. An event missing any of them fails the whole
         * events list and, with it, the parent node.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnChannelEvent1 {
          var _title: String? = null
          var _start: Double? = null
          var _end: Double? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _start = DoubleAdapter.fromJson(reader, customScalarAdapters)
              2 -> _end = DoubleAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnChannelEvent1(_title!!, _start!!, _end!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnChannelEvent1) {
          writer.name("title")
          StringAdapter.toJson(writer, customScalarAdapters, value.title)
          writer.name("start")
          DoubleAdapter.toJson(writer, customScalarAdapters, value.start)
          writer.name("end")
          DoubleAdapter.toJson(writer, customScalarAdapters, value.end)
        }
    }

    /**
     * Part for playable node types. Its only field, stream, is itself read according to its type.
     */
    object OnIPlayable : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnIPlayable> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "stream"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnIPlayable {
          var _stream: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Stream? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // obj(true) buffers the stream object so Stream.fromJson can rewind it after reading
              // __typename.
              0 -> _stream = Stream.obj(true).fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnIPlayable(_stream!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnIPlayable) {
          writer.name("stream")
          Stream.obj(true).toJson(writer, customScalarAdapters, value.stream)
        }
    }

    /**
     * Stream reads only __typename itself. The rest of its data comes from OnStorageStream when
     * the type is StorageStream.
     */
    object Stream : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Stream> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "__typename"
        )

        /**
         * Unlike Node's parts, this is a var preset to null and left as is when the type does not
         * match. Example: "StorageStream" fills it, while any other name gives Stream(name, null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Stream {
          var _onStorageStream: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnStorageStream? = null
          var _typename: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          check(_typename != null,) { 
            "__typename was not found"
          }
          // The rewind here depends on the buffering requested by Stream.obj(true) in OnIPlayable.
          if (possibleTypes("StorageStream").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            _onStorageStream = OnStorageStream.fromJson(reader, customScalarAdapters)
          }
          // Because of the check above, _typename is non-null here, so a Stream always has a type
          // name even without a storage part.
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Stream(_typename, _onStorageStream)
        }

        /**
         * When onStorageStream is set, its four fields follow __typename inside the same stream
         * object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Stream) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          if (value.onStorageStream != null) {
            OnStorageStream.toJson(writer, customScalarAdapters, value.onStorageStream)
          }
        }
    }

    /**
     * All four values are nullable Doubles, so an empty object gives four nulls.
     */
    object OnStorageStream : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnStorageStream> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "position",
            "timeFrom",
            "timeTo",
            "duration"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnStorageStream {
          var _position: Double? = null
          var _timeFrom: Double? = null
          var _timeTo: Double? = null
          var _duration: Double? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _position = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
              1 -> _timeFrom = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
              2 -> _timeTo = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
              3 -> _duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Arguments are passed by position, and all four are Double?, so the compiler would not
          // catch an order mistake.
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnStorageStream(_position, _timeFrom, _timeTo, _duration)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnStorageStream) {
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
     * Part for Channel nodes. events is required and holds its own list of typed entries.
     */
    object OnChannel : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnChannel> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "events"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnChannel {
          var _events: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Events? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _events = Events.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnChannel(_events!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnChannel) {
          writer.name("events")
          Events.obj().toJson(writer, customScalarAdapters, value.events)
        }
    }

    object Events : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Events> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "nodes"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Events {
          var _nodes: List<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Node1>? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Each event is buffered, as Node is, so it can be rewound. An empty array gives an
              // empty list, but a missing "nodes" throws at the !! below.
              0 -> _nodes = Node1.obj(true).list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Events(_nodes!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Events) {
          writer.name("nodes")
          Node1.obj(true).list().toJson(writer, customScalarAdapters, value.nodes)
        }
    }

    /**
     * Event entry under a channel. Only __typename is read directly; the ChannelEvent fields come
     * from OnChannelEvent1.
     */
    object Node1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Node1> {
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Node1 {
          var _onChannelEvent: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.OnChannelEvent1? = null
          var _typename: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          check(_typename != null,) { 
            "__typename was not found"
          }
          // Only "ChannelEvent" fills onChannelEvent. Any other type name keeps the entry, with a
          // null part, rather than dropping it.
          if (possibleTypes("ChannelEvent").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            _onChannelEvent = OnChannelEvent1.fromJson(reader, customScalarAdapters)
          }
          // _typename needs no !! here; the check above has already proven it non-null.
          return cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Node1(_typename, _onChannelEvent)
        }

        /**
         * Writes __typename and, if present, the event fields into the same object, which is the
         * flat shape fromJson reads back.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.garrolix.android.api_content.fragment.CategoryContentListSearch.Node1) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          if (value.onChannelEvent != null) {
            OnChannelEvent1.toJson(writer, customScalarAdapters, value.onChannelEvent)
          }
        }
    }
}
