/*
 * Converts the CategoryContentList fragment between JSON and its data classes, with one Adapter
 * object for each nested class. Parsing starts at CategoryContentList, which reads pageInfo and
 * the nodes list. Each Node first reads its common fields. Then, for every type condition its
 * __typename satisfies, it rewinds and lets the matching on* adapter pick its own fields from the
 * same object. Node, Stream and Node1 are therefore always wrapped with obj(true), which buffers
 * the object so it can be read again. Writing walks the same tree and merges each non-null on*
 * object's fields into its parent object.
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
 * Reads and writes the CategoryContentList fragment; an object is read again from its start (rewind) for each of its type conditions.
 */
object CategoryContentListImpl_ResponseAdapter {
  /**
   * Entry adapter for a whole page. Both fields are required. The nodes array may be empty, which
   * gives an empty list, but a missing key ends in a NullPointerException at the !! below.
   */
  object CategoryContentList : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList> {
    /**
     * selectName returns positions in this list: 0 for pageInfo and 1 for nodes. If this list is
     * reordered without changing the when branches, values go to the wrong adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList {
      var _pageInfo: cz.garrolix.android.api_content.fragment.CategoryContentList.PageInfo? = null
      var _nodes: List<cz.garrolix.android.api_content.fragment.CategoryContentList.Node>? = null

      // selectName gives the position of the next listed name. Once no listed names remain, it
      // gives a value that no branch matches, and the loop breaks. Because matching is by name,
      // the order of fields in the JSON does not matter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each node object before Node.fromJson runs, because Node rewinds the
          // reader for its type conditions. list() applies this to every element and keeps the
          // array order.
          1 -> _nodes = Node.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A field missing from the JSON leaves its variable null, and !! then throws
      // NullPointerException, so a partial page is never returned.
      return cz.garrolix.android.api_content.fragment.CategoryContentList(
        pageInfo = _pageInfo!!,
        nodes = _nodes!!
      )
    }

    /**
     * Writes pageInfo and then nodes as named members. nodes is always written, as an array even
     * when it is empty.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList,
    ) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)

      writer.name("nodes")
      Node.obj(true).list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Adapter for one content item. The rewind calls below need the buffered reader that the
   * obj(true) wrapper in CategoryContentList supplies. Any new caller of Node must wrap it the
   * same way.
   */
  object Node : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.Node> {
    /**
     * Lists only the fields every item carries. Type-specific names such as epgTitle are not
     * listed, so this first pass passes over them, and the on* adapters read them after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "type", "view", "title", "poster", "availability", "adultRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.Node {
      var ___typename: String? = null
      var _id: String? = null
      var _type: String? = null
      var _view: ViewEnum? = null
      var _title: String? = null
      var _poster: cz.garrolix.android.api_content.fragment.CategoryContentList.Poster? = null
      var _availability: cz.garrolix.android.api_content.fragment.CategoryContentList.Availability? = null
      var _adultRating: cz.garrolix.android.api_content.fragment.CategoryContentList.AdultRating? = null

      // First pass over the object: it collects __typename and the common fields. __typename
      // drives every type check below, and the constructor requires it through !!.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _view = ViewEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _availability = Availability.obj().fromJson(reader, customScalarAdapters)
          7 -> _adultRating = AdultRating.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each type condition below is tested on its own, so one item can fill several on* fields.
      // For example, __typename PvrRecording matches this list, the two-name recording list, the
      // five-name playable list and the five-name show list. That gives onPvrRecording,
      // onIRecording, onIPlayable and onIShow, while onChannelEvent and onChannel stay null.
      var _onPvrRecording: cz.garrolix.android.api_content.fragment.CategoryContentList.OnPvrRecording? = null
      if (possibleTypes("PvrRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // rewind moves back to the start of the buffered object, so OnPvrRecording can find
        // epgTitle, which the first pass left unread.
        reader.rewind()
        _onPvrRecording = OnPvrRecording.fromJson(reader, customScalarAdapters)
      }

      var _onIRecording: cz.garrolix.android.api_content.fragment.CategoryContentList.OnIRecording? = null
      // Matches both ChannelEvent and PvrRecording, so either kind of item yields an onIRecording,
      // whose recordingMeta may still be null.
      if (possibleTypes("ChannelEvent", "PvrRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onIRecording = OnIRecording.fromJson(reader, customScalarAdapters)
      }

      var _onChannelEvent: cz.garrolix.android.api_content.fragment.CategoryContentList.OnChannelEvent? = null
      // Only ChannelEvent items get onChannelEvent. For those items, onIRecording above is also
      // filled from the same object.
      if (possibleTypes("ChannelEvent").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onChannelEvent = OnChannelEvent.fromJson(reader, customScalarAdapters)
      }

      var _onChannel: cz.garrolix.android.api_content.fragment.CategoryContentList.OnChannel? = null
      // A Channel item gets onChannel here and onIPlayable below, but no recording, event or show
      // data.
      if (possibleTypes("Channel").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onChannel = OnChannel.fromJson(reader, customScalarAdapters)
      }

      var _onIPlayable: cz.garrolix.android.api_content.fragment.CategoryContentList.OnIPlayable? = null
      // Five typenames are playable. A ContentPlayable item, for example, ends with onIPlayable as
      // its only non-null on* field. The stream that OnIPlayable reads is required, so a matching
      // item without a stream throws.
      if (possibleTypes("Channel", "ChannelEvent", "ContentPlayable", "PvrRecording", "VodEntry").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onIPlayable = OnIPlayable.fromJson(reader, customScalarAdapters)
      }

      var _onIShow: cz.garrolix.android.api_content.fragment.CategoryContentList.OnIShow? = null
      // ContentShow and PvrBundle match only this condition, so for them onIShow is the only
      // type-specific field that is set. A typename that appears in none of the lists leaves all
      // six on* fields null.
      if (possibleTypes("ChannelEvent", "ContentShow", "PvrBundle", "PvrRecording", "VodEntry").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onIShow = OnIShow.fromJson(reader, customScalarAdapters)
      }

      // Required common fields go through !!. poster, adultRating and every on* value are passed
      // on as read, which is null when they were absent or their condition did not match.
      return cz.garrolix.android.api_content.fragment.CategoryContentList.Node(
        __typename = ___typename!!,
        id = _id!!,
        type = _type!!,
        view = _view!!,
        title = _title!!,
        poster = _poster,
        availability = _availability!!,
        adultRating = _adultRating,
        onPvrRecording = _onPvrRecording,
        onIRecording = _onIRecording,
        onChannelEvent = _onChannelEvent,
        onChannel = _onChannel,
        onIPlayable = _onIPlayable,
        onIShow = _onIShow
      )
    }

    /**
     * Writes the common fields as named members. Then it merges each non-null on* object's fields
     * into this same JSON object, with no key of its own, which rebuilds the flat shape that
     * fromJson reads. Type-specific fields follow the common ones in the order of the if blocks
     * below.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.Node,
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

      writer.name("poster")
      Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)

      writer.name("availability")
      Availability.obj().toJson(writer, customScalarAdapters, value.availability)

      writer.name("adultRating")
      AdultRating.obj().nullable().toJson(writer, customScalarAdapters, value.adultRating)

      // A null on* value writes nothing. For a Channel item, for example, only events and stream
      // follow the common fields.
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
   * Type-condition adapter. It reads showMeta from the rewound Node object, and when writing it
   * adds showMeta to the Node's object instead of opening one of its own.
   */
  object OnIShow : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.OnIShow> {
    val RESPONSE_NAMES: List<String> = listOf("showMeta")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.OnIShow {
      var _showMeta: cz.garrolix.android.api_content.fragment.CategoryContentList.ShowMeta? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // showMeta is a required object, but its mdbTitleID may be null.
          0 -> _showMeta = ShowMeta.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.OnIShow(
        showMeta = _showMeta!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.OnIShow,
    ) {
      writer.name("showMeta")
      ShowMeta.obj().toJson(writer, customScalarAdapters, value.showMeta)
    }
  }

  /**
   * Holds one nullable Int. NullableIntAdapter reads a JSON null as null and writes null back as
   * JSON null, so the key is always written.
   */
  object ShowMeta : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.ShowMeta> {
    val RESPONSE_NAMES: List<String> = listOf("mdbTitleID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.ShowMeta {
      var _mdbTitleID: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _mdbTitleID = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.ShowMeta(
        mdbTitleID = _mdbTitleID
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.ShowMeta,
    ) {
      writer.name("mdbTitleID")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.mdbTitleID)
    }
  }

  /**
   * Reads the stream of a playable item. Like OnIShow, it reads the Node object from its start
   * after a rewind.
   */
  object OnIPlayable : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.OnIPlayable> {
    val RESPONSE_NAMES: List<String> = listOf("stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.OnIPlayable {
      var _stream: cz.garrolix.android.api_content.fragment.CategoryContentList.Stream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Stream rewinds for its own type condition, so it gets a buffered reader through
          // obj(true), just as Node does.
          0 -> _stream = Stream.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.OnIPlayable(
        stream = _stream!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.OnIPlayable,
    ) {
      writer.name("stream")
      Stream.obj(true).toJson(writer, customScalarAdapters, value.stream)
    }
  }

  /**
   * Adapter for the stream object. Its only common field is __typename; the storage fields are
   * read in a second pass when that typename is StorageStream.
   */
  object Stream : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.Stream> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.Stream {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      var _onStorageStream: cz.garrolix.android.api_content.fragment.CategoryContentList.OnStorageStream? = null
      // Any other stream typename leaves onStorageStream null, and the Stream then carries only
      // its typename.
      if (possibleTypes("StorageStream").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onStorageStream = OnStorageStream.fromJson(reader, customScalarAdapters)
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.Stream(
        __typename = ___typename!!,
        onStorageStream = _onStorageStream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.Stream,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Merges position, timeFrom, timeTo and duration into the stream object itself, matching the
      // flat JSON that fromJson reads.
      if (value.onStorageStream != null) {
        OnStorageStream.toJson(writer, customScalarAdapters, value.onStorageStream)
      }
    }
  }

  /**
   * All four fields are nullable Doubles. A missing or null key leaves its value null. When
   * writing, every key is emitted, with null where the value is unset.
   */
  object OnStorageStream : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.OnStorageStream> {
    val RESPONSE_NAMES: List<String> = listOf("position", "timeFrom", "timeTo", "duration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.OnStorageStream {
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

      return cz.garrolix.android.api_content.fragment.CategoryContentList.OnStorageStream(
        position = _position,
        timeFrom = _timeFrom,
        timeTo = _timeTo,
        duration = _duration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.OnStorageStream,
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
   * Reads the events of a Channel item. events is a required object, though its nodes list may be
   * empty.
   */
  object OnChannel : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.OnChannel> {
    val RESPONSE_NAMES: List<String> = listOf("events")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.OnChannel {
      var _events: cz.garrolix.android.api_content.fragment.CategoryContentList.Events? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _events = Events.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.OnChannel(
        events = _events!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.OnChannel,
    ) {
      writer.name("events")
      Events.obj().toJson(writer, customScalarAdapters, value.events)
    }
  }

  /**
   * Wraps a channel's event list, in which nodes is required.
   */
  object Events : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.Events> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.Events {
      var _nodes: List<cz.garrolix.android.api_content.fragment.CategoryContentList.Node1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each event entry is buffered with obj(true) because Node1 rewinds to check for
          // ChannelEvent, just as Node does one level up.
          0 -> _nodes = Node1.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.Events(
        nodes = _nodes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.Events,
    ) {
      writer.name("nodes")
      Node1.obj(true).list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * An event entry reads only __typename in its first pass. The title and times come from
   * OnChannelEvent1 after a rewind, and only for ChannelEvent entries.
   */
  object Node1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.Node1 {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      var _onChannelEvent: cz.garrolix.android.api_content.fragment.CategoryContentList.OnChannelEvent1? = null
      if (possibleTypes("ChannelEvent").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onChannelEvent = OnChannelEvent1.fromJson(reader, customScalarAdapters)
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.Node1(
        __typename = ___typename!!,
        onChannelEvent = _onChannelEvent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.Node1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onChannelEvent != null) {
        OnChannelEvent1.toJson(writer, customScalarAdapters, value.onChannelEvent)
      }
    }
  }

  /**
   * Reads title, start and end of a channel's event entry. All three are required, so a
   * ChannelEvent entry missing one of them throws. Unlike OnChannelEvent, it reads title rather
   * than epgTitle and has no channel.
   */
  object OnChannelEvent1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.OnChannelEvent1> {
    val RESPONSE_NAMES: List<String> = listOf("title", "start", "end")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.OnChannelEvent1 {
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

      return cz.garrolix.android.api_content.fragment.CategoryContentList.OnChannelEvent1(
        title = _title!!,
        start = _start!!,
        end = _end!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.OnChannelEvent1,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("start")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.start)

      writer.name("end")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.end)
    }
  }

  /**
   * Event data for a top-level ChannelEvent item: epgTitle, start, end and the channel, all
   * required. Only the channel's poster and adultRating may be null.
   */
  object OnChannelEvent : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.OnChannelEvent> {
    val RESPONSE_NAMES: List<String> = listOf("epgTitle", "start", "end", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.OnChannelEvent {
      var _epgTitle: String? = null
      var _start: Double? = null
      var _end: Double? = null
      var _channel: cz.garrolix.android.api_content.fragment.CategoryContentList.Channel1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _epgTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _start = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _end = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // obj() without buffering is enough here, because Channel1 never rewinds.
          3 -> _channel = Channel1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.OnChannelEvent(
        epgTitle = _epgTitle!!,
        start = _start!!,
        end = _end!!,
        channel = _channel!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.OnChannelEvent,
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
   * Channel of a ChannelEvent item. id and type are required; poster and adultRating may be JSON
   * null.
   */
  object Channel1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.Channel1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "poster", "adultRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.Channel1 {
      var _id: String? = null
      var _type: String? = null
      var _poster: cz.garrolix.android.api_content.fragment.CategoryContentList.Poster1? = null
      var _adultRating: cz.garrolix.android.api_content.fragment.CategoryContentList.AdultRating2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a Kotlin null instead of passing it to Poster1, and
          // it writes null back for a null value.
          2 -> _poster = Poster1.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _adultRating = AdultRating2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.Channel1(
        id = _id!!,
        type = _type!!,
        poster = _poster,
        adultRating = _adultRating
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.Channel1,
    ) {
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
   * Has the same JSON shape as AdultRating and AdultRating1 but is a separate type, used only
   * under Channel1. obsolete_forAdult is required whenever the object is present.
   */
  object AdultRating2 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.AdultRating2> {
    val RESPONSE_NAMES: List<String> = listOf("obsolete_forAdult")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.AdultRating2 {
      var _obsolete_forAdult: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _obsolete_forAdult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.AdultRating2(
        obsolete_forAdult = _obsolete_forAdult!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.AdultRating2,
    ) {
      writer.name("obsolete_forAdult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.obsolete_forAdult)
    }
  }

  /**
   * Poster under Channel1. url is required whenever the poster object itself is not null.
   */
  object Poster1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.Poster1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.Poster1 {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.Poster1(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.Poster1,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Recording data for ChannelEvent and PvrRecording items. recordingMeta may be null, which
   * yields an OnIRecording that is non-null but holds nothing.
   */
  object OnIRecording : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.OnIRecording> {
    val RESPONSE_NAMES: List<String> = listOf("recordingMeta")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.OnIRecording {
      var _recordingMeta: cz.garrolix.android.api_content.fragment.CategoryContentList.RecordingMeta? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable wrapper lets recordingMeta be JSON null without reaching
          // RecordingMeta.fromJson.
          0 -> _recordingMeta = RecordingMeta.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.OnIRecording(
        recordingMeta = _recordingMeta
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.OnIRecording,
    ) {
      writer.name("recordingMeta")
      RecordingMeta.obj().nullable().toJson(writer, customScalarAdapters, value.recordingMeta)
    }
  }

  /**
   * Inside recordingMeta, channel is required and obsolete_event may be null.
   */
  object RecordingMeta : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.RecordingMeta> {
    val RESPONSE_NAMES: List<String> = listOf("channel", "obsolete_event")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.RecordingMeta {
      var _channel: cz.garrolix.android.api_content.fragment.CategoryContentList.Channel? = null
      var _obsolete_event: cz.garrolix.android.api_content.fragment.CategoryContentList.Obsolete_event? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _channel = Channel.obj().fromJson(reader, customScalarAdapters)
          1 -> _obsolete_event = Obsolete_event.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.RecordingMeta(
        channel = _channel!!,
        obsolete_event = _obsolete_event
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.RecordingMeta,
    ) {
      writer.name("channel")
      Channel.obj().toJson(writer, customScalarAdapters, value.channel)

      writer.name("obsolete_event")
      Obsolete_event.obj().nullable().toJson(writer, customScalarAdapters, value.obsolete_event)
    }
  }

  /**
   * id and type are both required whenever obsolete_event is present.
   */
  object Obsolete_event : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.Obsolete_event> {
    val RESPONSE_NAMES: List<String> = listOf("id", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.Obsolete_event {
      var _id: String? = null
      var _type: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.Obsolete_event(
        id = _id!!,
        type = _type!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.Obsolete_event,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Channel under recordingMeta. It carries an id and an optional adult rating, but no type or
   * poster, unlike Channel1.
   */
  object Channel : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("id", "adultRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.Channel {
      var _id: String? = null
      var _adultRating: cz.garrolix.android.api_content.fragment.CategoryContentList.AdultRating1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _adultRating = AdultRating1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.Channel(
        id = _id!!,
        adultRating = _adultRating
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.Channel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("adultRating")
      AdultRating1.obj().nullable().toJson(writer, customScalarAdapters, value.adultRating)
    }
  }

  /**
   * Adult rating under recordingMeta's channel. It reads and writes the same single Boolean as
   * AdultRating.
   */
  object AdultRating1 : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.AdultRating1> {
    val RESPONSE_NAMES: List<String> = listOf("obsolete_forAdult")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.AdultRating1 {
      var _obsolete_forAdult: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _obsolete_forAdult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.AdultRating1(
        obsolete_forAdult = _obsolete_forAdult!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.AdultRating1,
    ) {
      writer.name("obsolete_forAdult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.obsolete_forAdult)
    }
  }

  /**
   * Reads epgTitle for PvrRecording items from the rewound Node object. epgTitle is required, so a
   * PvrRecording without it throws.
   */
  object OnPvrRecording : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.OnPvrRecording> {
    val RESPONSE_NAMES: List<String> = listOf("epgTitle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.OnPvrRecording {
      var _epgTitle: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _epgTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.OnPvrRecording(
        epgTitle = _epgTitle!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.OnPvrRecording,
    ) {
      writer.name("epgTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.epgTitle)
    }
  }

  /**
   * Rating of the item itself. Node reads it through nullable(), so the whole object may be null,
   * but when it is present obsolete_forAdult must be present too.
   */
  object AdultRating : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.AdultRating> {
    val RESPONSE_NAMES: List<String> = listOf("obsolete_forAdult")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.AdultRating {
      var _obsolete_forAdult: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _obsolete_forAdult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.AdultRating(
        obsolete_forAdult = _obsolete_forAdult!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.AdultRating,
    ) {
      writer.name("obsolete_forAdult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.obsolete_forAdult)
    }
  }

  /**
   * The availability object is required on every Node, yet each of its three fields may be null,
   * so an empty object parses to three nulls.
   */
  object Availability : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.Availability> {
    val RESPONSE_NAMES: List<String> = listOf("accessFrom", "accessTo", "accessProblem")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.Availability {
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

      return cz.garrolix.android.api_content.fragment.CategoryContentList.Availability(
        accessFrom = _accessFrom,
        accessTo = _accessTo,
        accessProblem = _accessProblem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.Availability,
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
   * Poster of the item. url is required whenever the poster is not null.
   */
  object Poster : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.Poster> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.Poster {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.Poster(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.Poster,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Paging data: offset is a required Int and hasNextPage a required Boolean. A missing key leaves
   * its variable null, and the !! below then throws.
   */
  object PageInfo : Adapter<cz.garrolix.android.api_content.fragment.CategoryContentList.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("offset", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.garrolix.android.api_content.fragment.CategoryContentList.PageInfo {
      var _offset: Int? = null
      var _hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _offset = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.garrolix.android.api_content.fragment.CategoryContentList.PageInfo(
        offset = _offset!!,
        hasNextPage = _hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.garrolix.android.api_content.fragment.CategoryContentList.PageInfo,
    ) {
      writer.name("offset")
      IntAdapter.toJson(writer, customScalarAdapters, value.offset)

      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}
