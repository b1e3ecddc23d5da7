/*
 * Converts between JSON and the EpisodeContentListDetail value types in both directions, with one
 * stateless adapter object per nested type. Reading starts at the top adapter, which reads
 * pageInfo and then each node through list and object wrappers. Each node adapter reads its shared
 * fields in a first pass, then uses the __typename it found to choose which type-specific adapters
 * go over the same object again; Stream does the same one level down. Writing walks the same tree
 * in a fixed field order, and type-specific parts are written into the enclosing object rather
 * than as nested objects. The only shared state is the reader or writer position passed from call
 * to call.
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
 * Reads and writes the EpisodeContentListDetail fragment; an object is read again from its start (rewind) for each of its type conditions.
 */
object EpisodeContentListDetailImpl_ResponseAdapter {
  /**
   * Neither fromJson nor toJson opens or closes a JSON object here, so the caller must already
   * have the reader positioned inside the fragment's object and an object open on the writer.
   */
  object EpisodeContentListDetail : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail> {
    /**
     * selectName returns an index into this list and the when branches map 0 to pageInfo and 1 to
     * nodes, so reordering the names without reordering the branches would store values in the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "nodes")

    /**
     * Values go into nullable locals first because the JSON object may list its names in any
     * order; the result is built only after the object is exhausted.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail {
      var _pageInfo: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.PageInfo? = null
      var _nodes: List<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Node>? = null

      while (true) {
        // Each pass either matches a listed name and reads its value, or yields an index no branch
        // handles, which ends the loop; a name seen twice leaves the later value in place.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // Each list element is wrapped with obj(true), the buffered form, because Node.fromJson
          // rewinds to the start of its object to read type-specific parts; PageInfo never
          // rewinds, so its plain wrapper is enough.
          1 -> _nodes = Node.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! checks throw NullPointerException if pageInfo or nodes never appeared, so a
      // response missing either one fails the whole read instead of yielding a partial value.
      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail(
        pageInfo = _pageInfo!!,
        nodes = _nodes!!
      )
    }

    /**
     * The value's non-null types guarantee both fields exist, so writing needs no checks.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail,
    ) {
      // Names are written before values through the same wrappers used for reading, so the output
      // has the shape fromJson expects; nodes again goes through obj(true) to match.
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)

      writer.name("nodes")
      Node.obj(true).list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads one item in two stages: a first pass over the shared fields, then one extra pass over
   * the same object for every type condition its __typename satisfies.
   */
  object Node : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Node> {
    /**
     * Only the shared fields are listed; type-specific names such as showMeta or stream are left
     * to the later passes, which is why those adapters must go over the object again.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "type", "view", "title", "description", "poster", "backdrop", "availability", "actions", "shortActions")

    /**
     * All locals start null; the required ones are checked with !! at the end, while description,
     * poster and backdrop may stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Node {
      var ___typename: String? = null
      var _id: String? = null
      var _type: String? = null
      var _view: ViewEnum? = null
      var _title: String? = null
      var _description: String? = null
      var _poster: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Poster? = null
      var _backdrop: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Backdrop? = null
      var _availability: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Availability? = null
      var _actions: List<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Action>? = null
      var _shortActions: List<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.ShortAction>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is required and is the value every type check after the loop compares
          // against.
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          // view goes through its own enum adapter instead of StringAdapter, so the value arrives
          // already as ViewEnum.
          3 -> _view = ViewEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // poster and backdrop use nullable(), so a JSON null becomes a null field instead of
          // failing inside Poster or Backdrop.
          6 -> _poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _backdrop = Backdrop.obj().nullable().fromJson(reader, customScalarAdapters)
          // availability itself is required even though all three of its fields may be null.
          8 -> _availability = Availability.obj().fromJson(reader, customScalarAdapters)
          // actions and shortActions are required lists read through their own element adapters;
          // an empty array gives an empty list, a missing key fails at the !! below.
          9 -> _actions = Action.obj().list().fromJson(reader, customScalarAdapters)
          10 -> _shortActions = ShortAction.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is known only after the first pass, so every type check has to come after the
      // loop; the checks run in a fixed order, and each one that passes rewinds and reads the
      // object again.
      var _onIShow: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnIShow? = null
      // Worked example: a node with __typename ChannelEvent passes this check and the three below,
      // so its object is read five times in total; a ContentShow passes only this one (two reads),
      // and a Channel passes only the OnIPlayable check.
      if (possibleTypes("ChannelEvent", "ContentShow", "PvrBundle", "PvrRecording", "VodEntry").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // Without this rewind the reader would sit at the end of the object, OnIShow would find no
        // showMeta, and its !! would throw.
        reader.rewind()
        // OnIShow.fromJson is called without obj(), so it reads within the node's already open
        // object rather than expecting a nested one.
        _onIShow = OnIShow.fromJson(reader, customScalarAdapters)
      }

      var _onChannelEvent: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnChannelEvent? = null
      // Only ChannelEvent passes this check, so start, end and channel are filled for that single
      // type.
      if (possibleTypes("ChannelEvent").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onChannelEvent = OnChannelEvent.fromJson(reader, customScalarAdapters)
      }

      var _onIRecording: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnIRecording? = null
      // PvrRecording passes here and in the OnIShow and OnIPlayable checks, so such a node carries
      // three of the four parts and leaves onChannelEvent null.
      if (possibleTypes("ChannelEvent", "PvrRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onIRecording = OnIRecording.fromJson(reader, customScalarAdapters)
      }

      var _onIPlayable: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnIPlayable? = null
      // VodEntry passes this check and the OnIShow one but not the other two, and PvrBundle passes
      // only the OnIShow check.
      if (possibleTypes("Channel", "ChannelEvent", "ContentPlayable", "PvrRecording", "VodEntry").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onIPlayable = OnIPlayable.fromJson(reader, customScalarAdapters)
      }

      // A null type-specific part means its check did not pass; when a check passes, the part's
      // own !! checks make sure it is complete.
      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Node(
        __typename = ___typename!!,
        id = _id!!,
        type = _type!!,
        view = _view!!,
        title = _title!!,
        description = _description,
        poster = _poster,
        backdrop = _backdrop,
        availability = _availability!!,
        actions = _actions!!,
        shortActions = _shortActions!!,
        onIShow = _onIShow,
        onChannelEvent = _onChannelEvent,
        onIRecording = _onIRecording,
        onIPlayable = _onIPlayable
      )
    }

    /**
     * Writes the shared fields first, then each non-null type-specific part; those parts go
     * through the bare adapters, not obj(), so their fields land in the node's own object next to
     * the shared ones, the same layout fromJson reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Node,
    ) {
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

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("poster")
      Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)

      writer.name("backdrop")
      Backdrop.obj().nullable().toJson(writer, customScalarAdapters, value.backdrop)

      writer.name("availability")
      Availability.obj().toJson(writer, customScalarAdapters, value.availability)

      writer.name("actions")
      Action.obj().list().toJson(writer, customScalarAdapters, value.actions)

      writer.name("shortActions")
      ShortAction.obj().list().toJson(writer, customScalarAdapters, value.shortActions)

      // A null part writes nothing at all, not even its field names.
      if (value.onIShow != null) {
        OnIShow.toJson(writer, customScalarAdapters, value.onIShow)
      }

      if (value.onChannelEvent != null) {
        OnChannelEvent.toJson(writer, customScalarAdapters, value.onChannelEvent)
      }

      if (value.onIRecording != null) {
        OnIRecording.toJson(writer, customScalarAdapters, value.onIRecording)
      }

      if (value.onIPlayable != null) {
        OnIPlayable.toJson(writer, customScalarAdapters, value.onIPlayable)
      }
    }
  }

  /**
   * Type-specific part read from the node's own object during a rewound pass; it looks only for
   * stream.
   */
  object OnIPlayable : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnIPlayable> {
    val RESPONSE_NAMES: List<String> = listOf("stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnIPlayable {
      var _stream: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Stream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Stream is buffered with obj(true) for the same reason nodes are: Stream.fromJson
          // rewinds to read its own type-specific part.
          0 -> _stream = Stream.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnIPlayable(
        stream = _stream!!
      )
    }

    /**
     * Writes stream through the same buffered obj(true) wrapper used when reading it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnIPlayable,
    ) {
      writer.name("stream")
      Stream.obj(true).toJson(writer, customScalarAdapters, value.stream)
    }
  }

  /**
   * Same two-stage read as Node, one level down: __typename first, then a rewound pass for
   * OnStorageStream if it names StorageStream; any other __typename leaves onStorageStream null.
   */
  object Stream : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Stream> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Stream {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      var _onStorageStream: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnStorageStream? = null
      if (possibleTypes("StorageStream").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // position, timeFrom, timeTo and duration sit in the stream object itself, next to
        // __typename, and this pass collects them.
        _onStorageStream = OnStorageStream.fromJson(reader, customScalarAdapters)
      }

      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Stream(
        __typename = ___typename!!,
        onStorageStream = _onStorageStream
      )
    }

    /**
     * Writes __typename, then the storage fields flat into the same object when present, the
     * layout fromJson reads back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Stream,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onStorageStream != null) {
        OnStorageStream.toJson(writer, customScalarAdapters, value.onStorageStream)
      }
    }
  }

  /**
   * Every field here is nullable, so this adapter never throws for a missing name; an absent field
   * and an explicit null both give null.
   */
  object OnStorageStream : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnStorageStream> {
    val RESPONSE_NAMES: List<String> = listOf("position", "timeFrom", "timeTo", "duration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnStorageStream {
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

      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnStorageStream(
        position = _position,
        timeFrom = _timeFrom,
        timeTo = _timeTo,
        duration = _duration
      )
    }

    /**
     * All four names are written even when their values are null, so the output always has every
     * key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnStorageStream,
    ) {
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
   * Runs for ChannelEvent and PvrRecording nodes; recordingMeta can be null, so a matching node
   * may still have no recording data.
   */
  object OnIRecording : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnIRecording> {
    val RESPONSE_NAMES: List<String> = listOf("recordingMeta")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnIRecording {
      var _recordingMeta: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.RecordingMeta? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets an explicit null pass without reaching RecordingMeta.fromJson, whose
          // own fields are all required.
          0 -> _recordingMeta = RecordingMeta.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnIRecording(
        recordingMeta = _recordingMeta
      )
    }

    /**
     * recordingMeta is always written, as null when absent, unlike the type-specific parts of
     * Node, which are skipped when null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnIRecording,
    ) {
      writer.name("recordingMeta")
      RecordingMeta.obj().nullable().toJson(writer, customScalarAdapters, value.recordingMeta)
    }
  }

  /**
   * channel, start and end are all required; if recordingMeta is present but lacks one, the !!
   * below throws and the whole node read fails.
   */
  object RecordingMeta : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.RecordingMeta> {
    val RESPONSE_NAMES: List<String> = listOf("channel", "start", "end")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.RecordingMeta {
      var _channel: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Channel1? = null
      var _start: Double? = null
      var _end: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _channel = Channel1.obj().fromJson(reader, customScalarAdapters)
          // start and end use DoubleAdapter rather than the nullable form, and together with
          // channel they are checked with !! below.
          1 -> _start = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _end = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.RecordingMeta(
        channel = _channel!!,
        start = _start!!,
        end = _end!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.RecordingMeta,
    ) {
      writer.name("channel")
      Channel1.obj().toJson(writer, customScalarAdapters, value.channel)

      writer.name("start")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.start)

      writer.name("end")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.end)
    }
  }

  /**
   * Same shape as Channel but a separate adapter, because RecordingMeta holds Channel1 and
   * OnChannelEvent holds Channel, and each adapter builds only its own type.
   */
  object Channel1 : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Channel1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Channel1 {
      var _id: String? = null
      var _title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Channel1(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Channel1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads start, end and channel from a ChannelEvent node during its rewound pass; all three are
   * required, and channel is a nested object read through obj().
   */
  object OnChannelEvent : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnChannelEvent> {
    val RESPONSE_NAMES: List<String> = listOf("start", "end", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnChannelEvent {
      var _start: Double? = null
      var _end: Double? = null
      var _channel: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _start = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _end = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _channel = Channel.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnChannelEvent(
        start = _start!!,
        end = _end!!,
        channel = _channel!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnChannelEvent,
    ) {
      writer.name("start")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.start)

      writer.name("end")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.end)

      writer.name("channel")
      Channel.obj().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  /**
   * Both id and title are required strings checked with !!, so a channel without a title fails the
   * read instead of producing a value.
   */
  object Channel : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Channel {
      var _id: String? = null
      var _title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Channel(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Channel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Only showMeta is read; once the type check passes the showMeta object is required, though all
   * of its fields may be null.
   */
  object OnIShow : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnIShow> {
    val RESPONSE_NAMES: List<String> = listOf("showMeta")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnIShow {
      var _showMeta: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.ShowMeta? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ShowMeta goes through obj() because it is a nested JSON object under showMeta, unlike
          // OnIShow itself, which shares the node's object.
          0 -> _showMeta = ShowMeta.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnIShow(
        showMeta = _showMeta!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.OnIShow,
    ) {
      writer.name("showMeta")
      ShowMeta.obj().toJson(writer, customScalarAdapters, value.showMeta)
    }
  }

  /**
   * episodeNo and seasonNo use NullableIntAdapter while duration uses NullableDoubleAdapter; a
   * missing name and a JSON null both end as null, so callers cannot tell them apart.
   */
  object ShowMeta : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.ShowMeta> {
    val RESPONSE_NAMES: List<String> = listOf("shortTitle", "episodeNo", "seasonNo", "duration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.ShowMeta {
      var _shortTitle: String? = null
      var _episodeNo: Int? = null
      var _seasonNo: Int? = null
      var _duration: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // shortTitle may be null, unlike the node's title, which Node requires.
          0 -> _shortTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _episodeNo = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _seasonNo = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.ShowMeta(
        shortTitle = _shortTitle,
        episodeNo = _episodeNo,
        seasonNo = _seasonNo,
        duration = _duration
      )
    }

    /**
     * All four names are always written, nulls included, so the written object has the same keys
     * whether or not the data had values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.ShowMeta,
    ) {
      writer.name("shortTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortTitle)

      writer.name("episodeNo")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeNo)

      writer.name("seasonNo")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seasonNo)

      writer.name("duration")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }

  /**
   * ShortAction and Action read the same names through the same steps and differ only in the types
   * they build, so changing one field list leaves the other as it was.
   */
  object ShortAction : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.ShortAction> {
    val RESPONSE_NAMES: List<String> = listOf("title", "type", "arguments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.ShortAction {
      var _title: String? = null
      var _type: String? = null
      var _arguments: List<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Argument1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          // arguments is required, but an empty JSON array is accepted and gives an empty list.
          2 -> _arguments = Argument1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.ShortAction(
        title = _title!!,
        type = _type!!,
        arguments = _arguments!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.ShortAction,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("arguments")
      Argument1.obj().list().toJson(writer, customScalarAdapters, value.arguments)
    }
  }

  /**
   * Serves ShortAction only; name and value are both required strings.
   */
  object Argument1 : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Argument1> {
    val RESPONSE_NAMES: List<String> = listOf("name", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Argument1 {
      var _name: String? = null
      var _value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Argument1(
        name = _name!!,
        value = _value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Argument1,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Counterpart used for the node's actions list, paired with Argument rather than Argument1.
   */
  object Action : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Action> {
    val RESPONSE_NAMES: List<String> = listOf("title", "type", "arguments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Action {
      var _title: String? = null
      var _type: String? = null
      var _arguments: List<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Argument>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _arguments = Argument.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Action(
        title = _title!!,
        type = _type!!,
        arguments = _arguments!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Action,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("arguments")
      Argument.obj().list().toJson(writer, customScalarAdapters, value.arguments)
    }
  }

  /**
   * Each argument is a name and value string pair; a missing value throws through !! instead of
   * taking a default.
   */
  object Argument : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Argument> {
    val RESPONSE_NAMES: List<String> = listOf("name", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Argument {
      var _name: String? = null
      var _value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Argument(
        name = _name!!,
        value = _value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Argument,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * accessFrom and accessTo are read as doubles and accessProblem as a string, and all three may
   * be absent; only the availability object around them is required by Node.
   */
  object Availability : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Availability> {
    val RESPONSE_NAMES: List<String> = listOf("accessFrom", "accessTo", "accessProblem")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Availability {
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

      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Availability(
        accessFrom = _accessFrom,
        accessTo = _accessTo,
        accessProblem = _accessProblem
      )
    }

    /**
     * Like the two times, accessProblem is written as an explicit null rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Availability,
    ) {
      writer.name("accessFrom")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.accessFrom)

      writer.name("accessTo")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.accessTo)

      writer.name("accessProblem")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessProblem)
    }
  }

  /**
   * Backdrop and Poster each hold one required url; Node wraps them in nullable(), so a null image
   * object is allowed but an image object without url is not.
   */
  object Backdrop : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Backdrop> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Backdrop {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Backdrop(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Backdrop,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Read the same way as Backdrop, kept as its own adapter because it builds the Poster type.
   */
  object Poster : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Poster> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Poster {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Poster(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.Poster,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * offset is read with IntAdapter and hasNextPage with BooleanAdapter, and both are required, so
   * a page object missing either fails the whole fragment read.
   */
  object PageInfo : Adapter<cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("offset", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.PageInfo {
      var _offset: Int? = null
      var _hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _offset = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.PageInfo(
        offset = _offset!!,
        hasNextPage = _hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.EpisodeContentListDetail.PageInfo,
    ) {
      // Writes offset before hasNextPage; fromJson accepts the two in either order, so readers of
      // this output do not depend on it.
      writer.name("offset")
      IntAdapter.toJson(writer, customScalarAdapters, value.offset)

      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}
