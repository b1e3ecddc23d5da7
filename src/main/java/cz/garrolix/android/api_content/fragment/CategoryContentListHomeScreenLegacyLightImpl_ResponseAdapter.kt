/*
 * Converts a paged list of content nodes between JSON and the nested model classes of
 * CategoryContentListHomeScreenLegacyLight, using Apollo Kotlin's Adapter interface. The top-level
 * adapter reads pageInfo and nodes and passes each nested object to its own adapter through the
 * obj(), list() and nullable() wrappers. Writing walks the same tree and emits fields in a fixed
 * order. Node, Stream, Node3 and SubItems1 first read __typename, then rewind and parse the same
 * object again for each type-conditioned part. Rewinding needs a buffered reader, so these four
 * are reached only through obj(true), and no adapter keeps state between calls.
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
 * Holds one adapter object per model type. The nested adapters refer to each other by simple name,
 * so renaming one means updating every obj() call that points at it. Look-alike pairs such as
 * Channel and Channel1, or AdultRating, AdultRating1 and AdultRating2, are separate adapters for
 * separate model types and must not be swapped.
 */
object CategoryContentListHomeScreenLegacyLightImpl_ResponseAdapter {
  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight]
   */
  object CategoryContentListHomeScreenLegacyLight: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight> {
    /**
     * A name's position in this list is the number its when-branch matches: selectName returns 0
     * for pageInfo and 1 for nodes. Reordering the list without renumbering the branches would put
     * each value into the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "nodes")

    /**
     * Accepts the two fields in any order, because selectName matches them by name. If a name
     * appears twice, the later value wins, since each branch simply reassigns its variable.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight {
      var _pageInfo: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.PageInfo? = null
      var _nodes: List<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node>? = null
      // selectName skips names that are not in the list and returns -1 once the object has no
      // names left. Any result other than a known index leaves the loop through the else branch.
      // This method never opens or closes the object itself.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // PageInfo never rewinds, so a plain unbuffered obj() is enough here.
          0 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each node before Node.fromJson runs, which is what lets Node call
          // reader.rewind() and read the same node once per matching type. list() turns a JSON
          // array into a List, so [] gives an empty list and not null.
          1 -> _nodes = Node.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! turns a missing pageInfo or nodes into a NullPointerException, so both fields are
      // required even though the locals start out nullable.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight(
        pageInfo = _pageInfo!!,
        nodes = _nodes!!
      )
    }

    /**
     * Writes names and values only, with no braces, mirroring fromJson. The enclosing object has
     * to be opened and closed around this call by the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight,
    ) {
      // Output order is fixed as pageInfo then nodes, while fromJson accepts either order. Code
      // that compares raw JSON text should not depend on the server's order.
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("nodes")
      // Uses the same obj(true).list() wrapping as fromJson, so that what this writes can be read
      // back into an equal model.
      Node.obj(true).list().toJson(writer, customScalarAdapters,
          value.nodes)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.PageInfo]
   */
  object PageInfo: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.PageInfo> {
    /**
     * Branch 0 is offset and branch 1 is hasNextPage, matching the positions in this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("offset", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.PageInfo {
      // Both locals start as null so that the !! checks after the loop can detect a field that
      // never arrived.
      var _offset: Int? = null
      var _hasNextPage: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter is not wrapped in nullable(), so offset has to be a JSON number.
          0 -> _offset = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are required. For example, {"offset": 20} on its own reads offset as 20 but
      // then throws at hasNextPage!!.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.PageInfo(
        offset = _offset!!,
        hasNextPage = _hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.PageInfo,
    ) {
      // Always writes both fields, offset first, in the order of RESPONSE_NAMES.
      writer.name("offset")
      IntAdapter.toJson(writer, customScalarAdapters, value.offset)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node]
   */
  object Node: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node> {
    /**
     * Lists the fields shared by every node, as branches 0 to 8 below. Fields that belong only to
     * type-conditioned parts, such as epgTitle or stream, are not listed, so this first pass skips
     * them and the per-type adapters read them after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "type", "view", "title",
        "poster", "availability", "adultRating", "subItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node {
      // Must be known before any type-conditioned part can be chosen. It may appear anywhere in
      // the object, because the loop finishes the whole object before the checks below run.
      var __typename: String? = null
      var id: String? = null
      var type: String? = null
      var view: ViewEnum? = null
      var title: String? = null
      var poster: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Poster? = null
      var availability: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Availability?
          = null
      var adultRating: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.AdultRating?
          = null
      var subItems: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.SubItems?
          = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          // The enum conversion is delegated to ViewEnum_ResponseAdapter, and its result is
          // required by view!! when the node is built.
          3 -> view = ViewEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Because of nullable(), a JSON null becomes null. A missing poster also stays null, and
          // the constructor accepts both cases.
          5 -> poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike poster, availability is not wrapped in nullable() and is forced with !! later,
          // so it must be present as an object.
          6 -> availability = Availability.obj().fromJson(reader,
              customScalarAdapters)
          // Optional in the same way as poster: a null or missing adultRating leaves the field
          // null.
          7 -> adultRating = AdultRating.obj().nullable().fromJson(reader, customScalarAdapters)
          // Required: a missing subItems fails at subItems!! when the node is built.
          8 -> subItems = SubItems.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws IllegalStateException with this message when the object has no __typename, because
      // every type test below depends on it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each matching inline fragment re-reads the same object from the start
      var onPvrRecording: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnPvrRecording? = null
      // Matches only the type PvrRecording. Tracing a node whose __typename is "PvrRecording":
      // this test, the OnIRecording test, the OnIShow test and the OnIPlayable test all pass, so
      // the node is rewound and re-read four times. onChannelEvent and onChannel stay null.
      if (possibleTypes("PvrRecording").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onPvrRecording = OnPvrRecording.fromJson(reader, customScalarAdapters)
      }

      var onIRecording: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnIRecording? = null
      // Passes for either ChannelEvent or PvrRecording. For those types, recordingMeta is read
      // from the rewound node.
      if (possibleTypes("ChannelEvent", "PvrRecording").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onIRecording = OnIRecording.fromJson(reader, customScalarAdapters)
      }

      var onIShow: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnIShow? = null
      // Passes for five types. A "ContentShow" node matches only this test, so of the six parts
      // only onIShow is filled.
      if (possibleTypes("ChannelEvent", "ContentShow", "PvrBundle", "PvrRecording", "VodEntry").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onIShow = OnIShow.fromJson(reader, customScalarAdapters)
      }

      var onChannelEvent: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnChannelEvent? = null
      // Passes only for ChannelEvent. Such a node also matches the OnIRecording, OnIShow and
      // OnIPlayable tests, so it is read five times in all.
      if (possibleTypes("ChannelEvent").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onChannelEvent = OnChannelEvent.fromJson(reader, customScalarAdapters)
      }

      var onChannel: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnChannel? = null
      // Passes only for Channel. A "Channel" node gets onChannel and onIPlayable and nothing else.
      if (possibleTypes("Channel").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onChannel = OnChannel.fromJson(reader, customScalarAdapters)
      }

      var onIPlayable: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnIPlayable? = null
      // The widest test after OnIShow. ContentPlayable appears only here, so a "ContentPlayable"
      // node fills onIPlayable alone.
      if (possibleTypes("Channel", "ChannelEvent", "ContentPlayable", "PvrRecording", "VodEntry").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onIPlayable = OnIPlayable.fromJson(reader, customScalarAdapters)
      }

      // A part whose test failed stays null. A __typename that appears in none of the six lists
      // still produces a node, with all shared fields filled and all six parts null.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node(
        __typename = __typename,
        id = id!!,
        type = type!!,
        view = view!!,
        title = title!!,
        poster = poster,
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
     * Writes the shared fields first in a fixed order, then appends whichever type-conditioned
     * parts are present.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node,
    ) {
      // __typename is written first, although fromJson finds it in any position.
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
      // A null poster is written as an explicit JSON null rather than left out, so the key is
      // always present in the output.
      Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
      writer.name("availability")
      Availability.obj().toJson(writer, customScalarAdapters, value.availability)
      writer.name("adultRating")
      AdultRating.obj().nullable().toJson(writer, customScalarAdapters, value.adultRating)
      writer.name("subItems")
      SubItems.obj().toJson(writer, customScalarAdapters, value.subItems)
      // Each present part writes its fields straight into the node's own object, with no key of
      // its own. A PvrRecording node's epgTitle and recordingMeta therefore sit beside id and
      // title, which is the flat shape fromJson reads back through rewinds.
      value.onPvrRecording?.let { OnPvrRecording.toJson(writer, customScalarAdapters, it) }
      value.onIRecording?.let { OnIRecording.toJson(writer, customScalarAdapters, it) }
      value.onIShow?.let { OnIShow.toJson(writer, customScalarAdapters, it) }
      value.onChannelEvent?.let { OnChannelEvent.toJson(writer, customScalarAdapters, it) }
      value.onChannel?.let { OnChannel.toJson(writer, customScalarAdapters, it) }
      value.onIPlayable?.let { OnIPlayable.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnPvrRecording]
   */
  object OnPvrRecording: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnPvrRecording> {
    /**
     * Reached only on a rewound reader. It picks epgTitle out of the full node and skips the
     * shared fields it does not list.
     */
    val RESPONSE_NAMES: List<String> = listOf("epgTitle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnPvrRecording {
      var _epgTitle: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _epgTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // epgTitle is required, so a PvrRecording node without it throws here even though the shared
      // fields were read successfully.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnPvrRecording(
        epgTitle = _epgTitle!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnPvrRecording,
    ) {
      writer.name("epgTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.epgTitle)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnIRecording]
   */
  object OnIRecording: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnIRecording> {
    /**
     * The single field of the part that is shared by ChannelEvent and PvrRecording nodes.
     */
    val RESPONSE_NAMES: List<String> = listOf("recordingMeta")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnIRecording {
      var _recordingMeta: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.RecordingMeta?
          = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets recordingMeta be a JSON null or missing. Both cases give null.
          0 -> _recordingMeta = RecordingMeta.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // No !! here, because a node matching the type test may still have no recordingMeta.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnIRecording(
        recordingMeta = _recordingMeta
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnIRecording,
    ) {
      writer.name("recordingMeta")
      RecordingMeta.obj().nullable().toJson(writer, customScalarAdapters, value.recordingMeta)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnIShow]
   */
  object OnIShow: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnIShow> {
    /**
     * The single field of the part that is shared by the five types in the OnIShow test.
     */
    val RESPONSE_NAMES: List<String> = listOf("showMeta")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnIShow {
      var _showMeta: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.ShowMeta?
          = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Not wrapped in nullable(): showMeta has to be an object, and showMeta!! rejects a
          // missing one.
          0 -> _showMeta = ShowMeta.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnIShow(
        showMeta = _showMeta!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnIShow,
    ) {
      writer.name("showMeta")
      ShowMeta.obj().toJson(writer, customScalarAdapters, value.showMeta)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnChannelEvent]
   */
  object OnChannelEvent: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnChannelEvent> {
    /**
     * The ChannelEvent-only fields. channel is read with Channel1, not with Channel, because it
     * has a different field set.
     */
    val RESPONSE_NAMES: List<String> = listOf("epgTitle", "start", "end", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnChannelEvent {
      var _epgTitle: String? = null
      var _start: Double? = null
      var _end: Double? = null
      var _channel:
          cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Channel1?
          = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _epgTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          // DoubleAdapter is used without nullable(), so start and end must both be numbers. Any
          // unit they carry is decided outside this adapter.
          1 -> _start = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _end = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // Channel1 reads id, type, title, poster and adultRating. This is wider than Channel,
          // which RecordingMeta uses.
          3 -> _channel = Channel1.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All four fields are required, so any one of them missing throws NullPointerException.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnChannelEvent(
        epgTitle = _epgTitle!!,
        start = _start!!,
        end = _end!!,
        channel = _channel!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnChannelEvent,
    ) {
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
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnChannel]
   */
  object OnChannel: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnChannel> {
    /**
     * The single field of the Channel-only part.
     */
    val RESPONSE_NAMES: List<String> = listOf("events")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnChannel {
      var _events:
          cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Events?
          = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // events must be an object. Its nodes are type-tested individually by Node3.
          0 -> _events = Events.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnChannel(
        events = _events!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnChannel,
    ) {
      writer.name("events")
      Events.obj().toJson(writer, customScalarAdapters, value.events)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnIPlayable]
   */
  object OnIPlayable: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnIPlayable> {
    /**
     * The single field of the part that is shared by the five playable types.
     */
    val RESPONSE_NAMES: List<String> = listOf("stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnIPlayable {
      var _stream: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Stream?
          = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed because Stream.fromJson calls reader.rewind() to read the
          // StorageStream part.
          0 -> _stream = Stream.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // stream is required for every node that passes the OnIPlayable test.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnIPlayable(
        stream = _stream!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnIPlayable,
    ) {
      writer.name("stream")
      // Uses the same buffered wrapping as reading, so the output matches what fromJson expects.
      Stream.obj(true).toJson(writer, customScalarAdapters, value.stream)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Poster]
   */
  object Poster: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Poster> {
    /**
     * Reads only url. A poster object without it fails at url!!.
     */
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Poster {
      var _url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Poster(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Poster,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Availability]
   */
  object Availability: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Availability> {
    /**
     * All three fields go through nullable adapters, so missing and null both give null. For
     * example, {} decodes to Availability with accessFrom, accessTo and accessProblem all null.
     */
    val RESPONSE_NAMES: List<String> = listOf("accessFrom", "accessTo", "accessProblem")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Availability {
      var _accessFrom: Double? = null
      var _accessTo: Double? = null
      var _accessProblem: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accessFrom = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _accessTo = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _accessProblem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // No !! anywhere, so this adapter never rejects an object for missing fields.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Availability(
        accessFrom = _accessFrom,
        accessTo = _accessTo,
        accessProblem = _accessProblem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Availability,
    ) {
      // A null value is written as an explicit JSON null, so {} read and written back becomes an
      // object that holds all three keys with null values.
      writer.name("accessFrom")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.accessFrom)
      writer.name("accessTo")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.accessTo)
      writer.name("accessProblem")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessProblem)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.AdultRating]
   */
  object AdultRating: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.AdultRating> {
    /**
     * The field name obsolete_forAdult is used exactly as it appears in the JSON, and the Kotlin
     * property has the same name.
     */
    val RESPONSE_NAMES: List<String> = listOf("obsolete_forAdult")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.AdultRating {
      var _obsolete_forAdult: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is not nullable, so when an adultRating object is present it must carry
          // a boolean here.
          0 -> _obsolete_forAdult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The enclosing adultRating may itself be null, but once it exists this field is required.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.AdultRating(
        obsolete_forAdult = _obsolete_forAdult!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.AdultRating,
    ) {
      writer.name("obsolete_forAdult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.obsolete_forAdult)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.SubItems]
   */
  object SubItems: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.SubItems> {
    /**
     * Wraps one list of Node1 items, read from the JSON key nodes.
     */
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.SubItems {
      var _nodes: List<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node1>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough because Node1 does not rewind; the buffering happens one level
          // deeper, in SubItems1.
          0 -> _nodes = Node1.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing nodes key throws. An empty array gives an empty list.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.SubItems(
        nodes = _nodes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.SubItems,
    ) {
      writer.name("nodes")
      Node1.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node1]
   */
  object Node1: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node1> {
    /**
     * Each item carries only a nested subItems object, read with SubItems1.
     */
    val RESPONSE_NAMES: List<String> = listOf("subItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node1 {
      var _subItems: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.SubItems1?
          = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // SubItems1 rewinds to read its fragment spread, so its object has to be buffered with
          // obj(true).
          0 -> _subItems = SubItems1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node1(
        subItems = _subItems!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node1,
    ) {
      writer.name("subItems")
      SubItems1.obj(true).toJson(writer, customScalarAdapters, value.subItems)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.SubItems1]
   */
  object SubItems1: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.SubItems1> {
    /**
     * Only __typename is read in the first pass. Everything else comes from the spread that is
     * read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.SubItems1 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The value is kept for the model but, unlike in Node, it is not used to choose
          // anything.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The fragment spread reads the same object again from the start
      reader.rewind()
      // The rewound reader hands CategoryContentList the whole object from its start, so it also
      // sees the fields that came before __typename.
      val categoryContentList = CategoryContentListImpl_ResponseAdapter.CategoryContentList.fromJson(reader,
          customScalarAdapters)

      // Unlike Node's check, a missing __typename throws NullPointerException here, and only after
      // the spread has already been read.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.SubItems1(
        __typename = __typename!!,
        categoryContentList = categoryContentList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.SubItems1,
    ) {
      // __typename is written first. The spread then writes its own fields into the same object,
      // with no key of its own.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CategoryContentListImpl_ResponseAdapter.CategoryContentList.toJson(writer, customScalarAdapters,
          value.categoryContentList)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Stream]
   */
  object Stream: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Stream> {
    /**
     * Only __typename is shared. The StorageStream fields are left to OnStorageStream.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Stream {
      var onStorageStream: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnStorageStream? = null
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws IllegalStateException when the stream object has no __typename.
      check(__typename != null) {
        "__typename was not found"
      }

      // For example, __typename "StorageStream" rewinds and fills onStorageStream. Any other value
      // leaves it null while still keeping __typename.
      if (possibleTypes("StorageStream").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onStorageStream = OnStorageStream.fromJson(reader, customScalarAdapters)
      }

      // A stream of any type is accepted; only the StorageStream part is optional.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Stream(
        __typename = __typename,
        onStorageStream = onStorageStream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Stream,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The StorageStream fields, when present, are written flat beside __typename.
      value.onStorageStream?.let { OnStorageStream.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnStorageStream]
   */
  object OnStorageStream: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnStorageStream> {
    /**
     * Four optional numbers, all read through NullableDoubleAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("position", "timeFrom", "timeTo", "duration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnStorageStream {
      var _position: Double? = null
      var _timeFrom: Double? = null
      var _timeTo: Double? = null
      var _duration: Double? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each of the four may be null or missing without causing an error.
          0 -> _position = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _timeFrom = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _timeTo = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Never throws for missing fields. An object with none of the four keys gives four nulls.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnStorageStream(
        position = _position,
        timeFrom = _timeFrom,
        timeTo = _timeTo,
        duration = _duration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnStorageStream,
    ) {
      // Each null value is written as an explicit JSON null.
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
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.RecordingMeta]
   */
  object RecordingMeta: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.RecordingMeta> {
    /**
     * channel, start and end are required. obsolete_event is optional.
     */
    val RESPONSE_NAMES: List<String> = listOf("channel", "start", "end", "obsolete_event")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.RecordingMeta {
      var _channel: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Channel? = null
      var _start: Double? = null
      var _end: Double? = null
      var _obsolete_event:
          cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Obsolete_event?
          = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses Channel, the narrower channel shape, rather than the Channel1 shape that
          // OnChannelEvent reads.
          0 -> _channel = Channel.obj().fromJson(reader, customScalarAdapters)
          1 -> _start = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _end = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // A null or missing obsolete_event gives null, and the constructor accepts it.
          3 -> _obsolete_event = Obsolete_event.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Throws when channel, start or end never arrived.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.RecordingMeta(
        channel = _channel!!,
        start = _start!!,
        end = _end!!,
        obsolete_event = _obsolete_event
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.RecordingMeta,
    ) {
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
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Obsolete_event]
   */
  object Obsolete_event: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Obsolete_event> {
    /**
     * Reads one required id.
     */
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Obsolete_event {
      var _id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A present obsolete_event without an id fails at _id!!.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Obsolete_event(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Obsolete_event,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.AdultRating1]
   */
  object AdultRating1: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.AdultRating1> {
    /**
     * Has the same shape as AdultRating but builds a separate model type. Only Channel uses it.
     */
    val RESPONSE_NAMES: List<String> = listOf("obsolete_forAdult")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.AdultRating1 {
      var _obsolete_forAdult: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _obsolete_forAdult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Once the adultRating object exists, obsolete_forAdult is required inside it.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.AdultRating1(
        obsolete_forAdult = _obsolete_forAdult!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.AdultRating1,
    ) {
      writer.name("obsolete_forAdult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.obsolete_forAdult)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Channel]
   */
  object Channel: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Channel> {
    /**
     * The channel shape reached from RecordingMeta: required id and title, with an optional
     * adultRating.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "adultRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Channel {
      var _id: String? = null
      var _title: String? = null
      var _adultRating:
          cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.AdultRating1?
          = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Reads with AdultRating1, which has a different model type from the adult rating that
          // Node reads.
          2 -> _adultRating = AdultRating1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A channel missing id or title throws.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Channel(
        id = _id!!,
        title = _title!!,
        adultRating = _adultRating
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Channel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("adultRating")
      AdultRating1.obj().nullable().toJson(writer, customScalarAdapters, value.adultRating)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Channel1]
   */
  object Channel1: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Channel1> {
    /**
     * The channel shape reached from OnChannelEvent, which has two more fields than Channel: type
     * and poster.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "title", "poster", "adultRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Channel1 {
      var _id: String? = null
      var _type: String? = null
      var _title: String? = null
      var _poster:
          cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Poster1?
          = null
      var _adultRating:
          cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.AdultRating2?
          = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Poster1 rather than Poster, so the model type matches Channel1.
          3 -> _poster = Poster1.obj().nullable().fromJson(reader, customScalarAdapters)
          // Reads with AdultRating2, the third separate adult-rating type, and is optional.
          4 -> _adultRating = AdultRating2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id, type and title are required. poster and adultRating may be null.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Channel1(
        id = _id!!,
        type = _type!!,
        title = _title!!,
        poster = _poster,
        adultRating = _adultRating
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Channel1,
    ) {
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
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Poster1]
   */
  object Poster1: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Poster1> {
    /**
     * Has the same shape as Poster but builds the type that Channel1 holds.
     */
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Poster1 {
      var _url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Poster1(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Poster1,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.AdultRating2]
   */
  object AdultRating2: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.AdultRating2> {
    /**
     * Has the same shape as AdultRating and AdultRating1, and is used only by Channel1.
     */
    val RESPONSE_NAMES: List<String> = listOf("obsolete_forAdult")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.AdultRating2 {
      var _obsolete_forAdult: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _obsolete_forAdult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.AdultRating2(
        obsolete_forAdult = _obsolete_forAdult!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.AdultRating2,
    ) {
      writer.name("obsolete_forAdult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.obsolete_forAdult)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.ShowMeta]
   */
  object ShowMeta: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.ShowMeta> {
    /**
     * Most fields are optional. Only genres is required.
     */
    val RESPONSE_NAMES: List<String> = listOf("year", "ratingStars", "duration", "genres",
        "mdbTitleID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.ShowMeta {
      var _year: String? = null
      var _ratingStars: Double? = null
      var _duration: Double? = null
      var _genres:
          cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Genres?
          = null
      var _mdbTitleID: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // year is read as a nullable string, not as a number.
          0 -> _year = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _ratingStars = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Not wrapped in nullable(), so genres has to be an object even when its list is empty.
          3 -> _genres = Genres.obj().fromJson(reader, customScalarAdapters)
          // The only Int field apart from PageInfo.offset. It is nullable, so an integer or null
          // is accepted.
          4 -> _mdbTitleID = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Apart from genres, missing fields become null here without any error.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.ShowMeta(
        year = _year,
        ratingStars = _ratingStars,
        duration = _duration,
        genres = _genres!!,
        mdbTitleID = _mdbTitleID
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.ShowMeta,
    ) {
      // Optional values are written as explicit nulls, so all five keys are always present in the
      // output.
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
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Genres]
   */
  object Genres: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Genres> {
    /**
     * Wraps a list of Node2 items under the key nodes.
     */
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Genres {
      var _nodes: List<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node2>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node2 does not rewind, so the list items are read without buffering.
          0 -> _nodes = Node2.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Genres(
        nodes = _nodes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Genres,
    ) {
      writer.name("nodes")
      Node2.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node2]
   */
  object Node2: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node2> {
    /**
     * Each item carries two required strings, id and title.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node2 {
      var _id: String? = null
      var _title: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An item missing id or title throws, and that fails the whole genres list.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node2(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node2,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Events]
   */
  object Events: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Events> {
    /**
     * Wraps a list of Node3 items under the key nodes.
     */
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Events {
      var _nodes: List<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node3>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each item, because Node3 rewinds to read its ChannelEvent part.
          0 -> _nodes = Node3.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Events(
        nodes = _nodes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Events,
    ) {
      writer.name("nodes")
      Node3.obj(true).list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node3]
   */
  object Node3: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node3> {
    /**
     * Only __typename is shared. The event fields are read by OnChannelEvent1 after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node3 {
      var onChannelEvent: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnChannelEvent1? = null
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws IllegalStateException when an event item has no __typename.
      check(__typename != null) {
        "__typename was not found"
      }

      // Only a "ChannelEvent" item gets its part filled. Any other typename keeps the item with
      // onChannelEvent null, so it is not dropped from the list.
      if (possibleTypes("ChannelEvent").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onChannelEvent = OnChannelEvent1.fromJson(reader, customScalarAdapters)
      }

      // The item is built for every typename. Readers of the list must check onChannelEvent for
      // null.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node3(
        __typename = __typename,
        onChannelEvent = onChannelEvent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.Node3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The event fields, when present, are written flat beside __typename.
      value.onChannelEvent?.let { OnChannelEvent1.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnChannelEvent1]
   */
  object OnChannelEvent1: Adapter<cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnChannelEvent1> {
    /**
     * Reads title rather than epgTitle, unlike OnChannelEvent, and has no channel field.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "start", "end")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnChannelEvent1 {
      var _title: String? = null
      var _start: Double? = null
      var _end: Double? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // start and end use non-null DoubleAdapter, so both must be numbers.
          1 -> _start = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _end = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three fields are required, so an event without end throws here.
      return cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnChannelEvent1(
        title = _title!!,
        start = _start!!,
        end = _end!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight.OnChannelEvent1,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("start")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.end)
    }
  }
}
