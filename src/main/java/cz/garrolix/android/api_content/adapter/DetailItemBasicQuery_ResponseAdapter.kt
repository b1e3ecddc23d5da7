/*
 * Converts the DetailItemBasicQuery response between JSON and its Kotlin model, with one adapter
 * object per nested type. Content first reads its plain fields into locals in one pass. It then
 * uses the __typename already read to decide which inline fragments (IShow, ChannelEvent,
 * IRecording, IPlayable) apply, and rereads the same object once per match after rewinding.
 * SubItems and Stream follow the same pattern and, like Content, are always reached through
 * obj(true), whose buffering makes the rewind possible. Required fields are asserted with !! after
 * the loop, so a missing one ends parsing with a NullPointerException, while nullable ones stay
 * null.
 */
package cz.garrolix.android.api_content.adapter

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
import cz.garrolix.android.api_content.DetailItemBasicQuery
import cz.garrolix.android.api_content.fragment.EpisodeContentListDetail
import cz.garrolix.android.api_content.fragment.EpisodeContentListDetailImpl_ResponseAdapter
import cz.garrolix.android.api_content.type.ViewEnum
import cz.garrolix.android.api_content.type.adapter.ViewEnum_ResponseAdapter

object DetailItemBasicQuery_ResponseAdapter {
  object Data : Adapter<DetailItemBasicQuery.Data> {
    /**
     * Data selects only content, so index 0 is the single branch its loop handles.
     */
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.Data {
      var _content: DetailItemBasicQuery.Content? = null

      while (true) {
        // selectName gives the index of the next name found in RESPONSE_NAMES. Any result outside
        // the listed indices, including the end of the object, takes the else branch and leaves
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Content is read through obj(true) so that it receives a buffered reader.
          // Content.fromJson needs that buffer to rewind for its inline fragments.
          0 -> _content = Content.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If "content" never appeared, _content is still null and !! throws here, so Data cannot
      // exist without content.
      return DetailItemBasicQuery.Data(
        content = _content!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.Data,
    ) {
      writer.name("content")
      Content.obj(true).toJson(writer, customScalarAdapters, value.content)
    }
  }

  object Content : Adapter<DetailItemBasicQuery.Content> {
    /**
     * The position of each name in this list is the number the when in fromJson matches. For
     * example, "view" at index 3 goes to ViewEnum_ResponseAdapter and "subItems" at 13 to
     * SubItems. Inserting a name shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "type", "view", "title", "epgTitle", "description", "poster", "backdrop", "availability", "adultRating", "actions", "shortActions", "subItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.Content {
      var ___typename: String? = null
      var _id: String? = null
      var _type: String? = null
      var _view: ViewEnum? = null
      var _title: String? = null
      var _epgTitle: String? = null
      var _description: String? = null
      var _poster: DetailItemBasicQuery.Poster? = null
      var _backdrop: DetailItemBasicQuery.Backdrop? = null
      var _availability: DetailItemBasicQuery.Availability? = null
      var _adultRating: DetailItemBasicQuery.AdultRating? = null
      var _actions: List<DetailItemBasicQuery.Action>? = null
      var _shortActions: List<DetailItemBasicQuery.ShortAction>? = null
      var _subItems: DetailItemBasicQuery.SubItems? = null

      // First pass: every selected field, including __typename, is collected in whatever order the
      // server sends it. The fragment checks below need __typename before they can decide
      // anything.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _view = ViewEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // epgTitle uses StringAdapter, while description next to it uses NullableStringAdapter,
          // so only description is allowed to be null.
          5 -> _epgTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // poster, backdrop and adultRating are wrapped in nullable(), so a JSON null becomes a
          // Kotlin null. availability has no such wrapper and must arrive as an object.
          7 -> _poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> _backdrop = Backdrop.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> _availability = Availability.obj().fromJson(reader, customScalarAdapters)
          10 -> _adultRating = AdultRating.obj().nullable().fromJson(reader, customScalarAdapters)
          // Both action lists are read element by element with the element adapter, so an empty
          // JSON array simply gives an empty list.
          11 -> _actions = Action.obj().list().fromJson(reader, customScalarAdapters)
          12 -> _shortActions = ShortAction.obj().list().fromJson(reader, customScalarAdapters)
          // subItems is buffered too, because SubItems.fromJson rewinds to hand its whole object
          // to the fragment adapter.
          13 -> _subItems = SubItems.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each fragment value starts null and is filled only when its type check passes.
      var _onIShow: DetailItemBasicQuery.OnIShow? = null
      // Second pass: evaluate is true when __typename is one of the listed names. For example,
      // "ContentShow" passes this check and none of the three below.
      if (possibleTypes("ChannelEvent", "ContentShow", "PvrBundle", "PvrRecording", "VodEntry").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // The rewind sends the reader back to the start of this object, so OnIShow can pick out
        // showMeta from fields the first pass already went past. This works only because the
        // caller passed a buffered reader via obj(true).
        reader.rewind()
        _onIShow = OnIShow.fromJson(reader, customScalarAdapters)
      }

      var _onChannelEvent: DetailItemBasicQuery.OnChannelEvent? = null
      // Only "ChannelEvent" fills onChannelEvent. A "ChannelEvent" item also passes the other
      // three checks, so its object is rewound and reread four times and all four fragment values
      // are set.
      if (possibleTypes("ChannelEvent").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onChannelEvent = OnChannelEvent.fromJson(reader, customScalarAdapters)
      }

      var _onIRecording: DetailItemBasicQuery.OnIRecording? = null
      // "PvrRecording" passes the IShow, IRecording and IPlayable lists but not the ChannelEvent
      // one, so its onChannelEvent stays null.
      if (possibleTypes("ChannelEvent", "PvrRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onIRecording = OnIRecording.fromJson(reader, customScalarAdapters)
      }

      var _onIPlayable: DetailItemBasicQuery.OnIPlayable? = null
      // "Channel" appears only in this list, so a channel item gets onIPlayable and null for the
      // other three fragments.
      if (possibleTypes("Channel", "ChannelEvent", "ContentPlayable", "PvrRecording", "VodEntry").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onIPlayable = OnIPlayable.fromJson(reader, customScalarAdapters)
      }

      // The asserts run only after both passes. A response lacking any required key, such as title
      // or actions, fails the whole Content, while description, poster, backdrop and adultRating
      // may stay null.
      return DetailItemBasicQuery.Content(
        __typename = ___typename!!,
        id = _id!!,
        type = _type!!,
        view = _view!!,
        title = _title!!,
        epgTitle = _epgTitle!!,
        description = _description,
        poster = _poster,
        backdrop = _backdrop,
        availability = _availability!!,
        adultRating = _adultRating,
        actions = _actions!!,
        shortActions = _shortActions!!,
        subItems = _subItems!!,
        onIShow = _onIShow,
        onChannelEvent = _onChannelEvent,
        onIRecording = _onIRecording,
        onIPlayable = _onIPlayable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.Content,
    ) {
      // Base fields are written first, in the same order as RESPONSE_NAMES.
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

      writer.name("epgTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.epgTitle)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("poster")
      Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)

      writer.name("backdrop")
      Backdrop.obj().nullable().toJson(writer, customScalarAdapters, value.backdrop)

      writer.name("availability")
      Availability.obj().toJson(writer, customScalarAdapters, value.availability)

      writer.name("adultRating")
      AdultRating.obj().nullable().toJson(writer, customScalarAdapters, value.adultRating)

      writer.name("actions")
      Action.obj().list().toJson(writer, customScalarAdapters, value.actions)

      writer.name("shortActions")
      ShortAction.obj().list().toJson(writer, customScalarAdapters, value.shortActions)

      writer.name("subItems")
      SubItems.obj(true).toJson(writer, customScalarAdapters, value.subItems)

      // Each fragment that is present writes its fields straight into this same object, not under
      // a nested name. A fragment left null by a failed type check writes nothing.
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
   * The list wrapper is entirely the EpisodeContentListDetail fragment plus its __typename.
   */
  object SubItems : Adapter<DetailItemBasicQuery.SubItems> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.SubItems {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the inline fragments in Content, this fragment is read whatever the typename. After
      // __typename is taken, the reader is rewound and the whole object goes to the fragment
      // adapter, which reads pageInfo and nodes itself.
      reader.rewind()
      val _episodeContentListDetail = EpisodeContentListDetailImpl_ResponseAdapter.EpisodeContentListDetail.fromJson(reader, customScalarAdapters)

      return DetailItemBasicQuery.SubItems(
        __typename = ___typename!!,
        episodeContentListDetail = _episodeContentListDetail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.SubItems,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter adds its fields to the object already holding __typename, with no
      // separate name of its own.
      EpisodeContentListDetailImpl_ResponseAdapter.EpisodeContentListDetail.toJson(writer, customScalarAdapters, value.episodeContentListDetail)
    }
  }

  object OnIPlayable : Adapter<DetailItemBasicQuery.OnIPlayable> {
    val RESPONSE_NAMES: List<String> = listOf("stream")

    /**
     * Runs only for types that passed the IPlayable check in Content. stream is then required, and
     * its absence throws at the assert below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.OnIPlayable {
      var _stream: DetailItemBasicQuery.Stream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // stream is read buffered because Stream.fromJson rewinds to look for StorageStream
          // fields.
          0 -> _stream = Stream.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.OnIPlayable(
        stream = _stream!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.OnIPlayable,
    ) {
      writer.name("stream")
      Stream.obj(true).toJson(writer, customScalarAdapters, value.stream)
    }
  }

  object Stream : Adapter<DetailItemBasicQuery.Stream> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.Stream {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only __typename is selected on the stream itself. If it is "StorageStream", the object is
      // rewound and its four timing values are read; any other stream type yields a Stream with
      // just its typename and a null onStorageStream.
      var _onStorageStream: DetailItemBasicQuery.OnStorageStream? = null
      if (possibleTypes("StorageStream").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onStorageStream = OnStorageStream.fromJson(reader, customScalarAdapters)
      }

      return DetailItemBasicQuery.Stream(
        __typename = ___typename!!,
        onStorageStream = _onStorageStream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.Stream,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The StorageStream values are written beside __typename only when they were read in the
      // first place.
      if (value.onStorageStream != null) {
        OnStorageStream.toJson(writer, customScalarAdapters, value.onStorageStream)
      }
    }
  }

  object OnStorageStream : Adapter<DetailItemBasicQuery.OnStorageStream> {
    val RESPONSE_NAMES: List<String> = listOf("position", "timeFrom", "timeTo", "duration")

    /**
     * All four values use NullableDoubleAdapter, so a missing key or a JSON null leaves that
     * property null instead of failing. Callers may see, for example, a known position with a null
     * duration.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.OnStorageStream {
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

      return DetailItemBasicQuery.OnStorageStream(
        position = _position,
        timeFrom = _timeFrom,
        timeTo = _timeTo,
        duration = _duration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.OnStorageStream,
    ) {
      // Every key is written even when its value is null, since the nullable adapter writes a JSON
      // null rather than skipping the name.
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

  object OnIRecording : Adapter<DetailItemBasicQuery.OnIRecording> {
    val RESPONSE_NAMES: List<String> = listOf("recordingMeta")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.OnIRecording {
      var _recordingMeta: DetailItemBasicQuery.RecordingMeta? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // recordingMeta may itself be null, so a recording type can arrive with onIRecording set
          // but recordingMeta null.
          0 -> _recordingMeta = RecordingMeta.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.OnIRecording(
        recordingMeta = _recordingMeta
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.OnIRecording,
    ) {
      writer.name("recordingMeta")
      RecordingMeta.obj().nullable().toJson(writer, customScalarAdapters, value.recordingMeta)
    }
  }

  object RecordingMeta : Adapter<DetailItemBasicQuery.RecordingMeta> {
    val RESPONSE_NAMES: List<String> = listOf("channel", "start", "end", "obsolete_event")

    /**
     * channel, start and end are required, with start and end read as doubles through
     * DoubleAdapter; only obsolete_event may be null. The channel here uses Channel1, which has
     * fewer fields than the Channel used under OnChannelEvent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.RecordingMeta {
      var _channel: DetailItemBasicQuery.Channel1? = null
      var _start: Double? = null
      var _end: Double? = null
      var _obsolete_event: DetailItemBasicQuery.Obsolete_event? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _channel = Channel1.obj().fromJson(reader, customScalarAdapters)
          1 -> _start = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _end = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _obsolete_event = Obsolete_event.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.RecordingMeta(
        channel = _channel!!,
        start = _start!!,
        end = _end!!,
        obsolete_event = _obsolete_event
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.RecordingMeta,
    ) {
      writer.name("channel")
      Channel1.obj().toJson(writer, customScalarAdapters, value.channel)

      writer.name("start")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.start)

      writer.name("end")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.end)

      writer.name("obsolete_event")
      Obsolete_event.obj().nullable().toJson(writer, customScalarAdapters, value.obsolete_event)
    }
  }

  object Obsolete_event : Adapter<DetailItemBasicQuery.Obsolete_event> {
    val RESPONSE_NAMES: List<String> = listOf("id", "type")

    /**
     * Once an obsolete_event object is present, both its id and type must be non-null strings.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.Obsolete_event {
      var _id: String? = null
      var _type: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.Obsolete_event(
        id = _id!!,
        type = _type!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.Obsolete_event,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Channel1 is the channel shape under recordingMeta and carries only a required id and title.
   * The numbered name keeps it apart from Channel, which also has type and poster.
   */
  object Channel1 : Adapter<DetailItemBasicQuery.Channel1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.Channel1 {
      var _id: String? = null
      var _title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.Channel1(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.Channel1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object OnChannelEvent : Adapter<DetailItemBasicQuery.OnChannelEvent> {
    val RESPONSE_NAMES: List<String> = listOf("epgTitle", "start", "end", "channel")

    /**
     * This fragment reads epgTitle again from the same object Content already read it from,
     * because the rewound reader gives the fragment its own pass. start, end and channel are all
     * required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.OnChannelEvent {
      var _epgTitle: String? = null
      var _start: Double? = null
      var _end: Double? = null
      var _channel: DetailItemBasicQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _epgTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _start = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _end = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _channel = Channel.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.OnChannelEvent(
        epgTitle = _epgTitle!!,
        start = _start!!,
        end = _end!!,
        channel = _channel!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.OnChannelEvent,
    ) {
      writer.name("epgTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.epgTitle)

      writer.name("start")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.start)

      writer.name("end")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.end)

      writer.name("channel")
      Channel.obj().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<DetailItemBasicQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "title", "poster")

    /**
     * poster goes through nullable(), so a channel without artwork still parses; id, type and
     * title are required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.Channel {
      var _id: String? = null
      var _type: String? = null
      var _title: String? = null
      var _poster: DetailItemBasicQuery.Poster1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _poster = Poster1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.Channel(
        id = _id!!,
        type = _type!!,
        title = _title!!,
        poster = _poster
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.Channel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("poster")
      Poster1.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
    }
  }

  /**
   * Poster1 is the channel's poster type and is kept apart from the item Poster, though both hold
   * one required url.
   */
  object Poster1 : Adapter<DetailItemBasicQuery.Poster1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.Poster1 {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.Poster1(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.Poster1,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object OnIShow : Adapter<DetailItemBasicQuery.OnIShow> {
    val RESPONSE_NAMES: List<String> = listOf("showMeta")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.OnIShow {
      var _showMeta: DetailItemBasicQuery.ShowMeta? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // showMeta is required once the type check passed, even though almost every field inside
          // ShowMeta may be null.
          0 -> _showMeta = ShowMeta.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.OnIShow(
        showMeta = _showMeta!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.OnIShow,
    ) {
      writer.name("showMeta")
      ShowMeta.obj().toJson(writer, customScalarAdapters, value.showMeta)
    }
  }

  object ShowMeta : Adapter<DetailItemBasicQuery.ShowMeta> {
    val RESPONSE_NAMES: List<String> = listOf("year", "ratingStars", "duration", "shortTitle", "episodeNo", "seasonNo", "genres", "mdbTitleID")

    /**
     * In ShowMeta only genres is required. year is a nullable string, ratingStars and duration are
     * nullable doubles, and episodeNo, seasonNo and mdbTitleID are nullable ints, so an item
     * without season data keeps seasonNo null rather than 0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.ShowMeta {
      var _year: String? = null
      var _ratingStars: Double? = null
      var _duration: Double? = null
      var _shortTitle: String? = null
      var _episodeNo: Int? = null
      var _seasonNo: Int? = null
      var _genres: DetailItemBasicQuery.Genres? = null
      var _mdbTitleID: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _year = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _ratingStars = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _shortTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _episodeNo = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _seasonNo = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // genres uses obj() without nullable(), so a JSON null for genres fails instead of
          // becoming null.
          6 -> _genres = Genres.obj().fromJson(reader, customScalarAdapters)
          7 -> _mdbTitleID = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.ShowMeta(
        year = _year,
        ratingStars = _ratingStars,
        duration = _duration,
        shortTitle = _shortTitle,
        episodeNo = _episodeNo,
        seasonNo = _seasonNo,
        genres = _genres!!,
        mdbTitleID = _mdbTitleID
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.ShowMeta,
    ) {
      writer.name("year")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.year)

      writer.name("ratingStars")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ratingStars)

      writer.name("duration")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.duration)

      writer.name("shortTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortTitle)

      writer.name("episodeNo")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeNo)

      writer.name("seasonNo")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seasonNo)

      writer.name("genres")
      Genres.obj().toJson(writer, customScalarAdapters, value.genres)

      writer.name("mdbTitleID")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.mdbTitleID)
    }
  }

  object Genres : Adapter<DetailItemBasicQuery.Genres> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.Genres {
      var _nodes: List<DetailItemBasicQuery.Node>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element of nodes is read by Node, so every genre entry needs both an id and a
          // title; an empty array gives no genres.
          0 -> _nodes = Node.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.Genres(
        nodes = _nodes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.Genres,
    ) {
      writer.name("nodes")
      Node.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<DetailItemBasicQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.Node {
      var _id: String? = null
      var _title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.Node(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.Node,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * ShortAction has the same four fields as Action, but its own argument type Argument1, so the
   * two lists stay distinct Kotlin types. Only validTo may be null.
   */
  object ShortAction : Adapter<DetailItemBasicQuery.ShortAction> {
    val RESPONSE_NAMES: List<String> = listOf("title", "type", "arguments", "validTo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.ShortAction {
      var _title: String? = null
      var _type: String? = null
      var _arguments: List<DetailItemBasicQuery.Argument1>? = null
      var _validTo: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          // arguments is a required list of name and value pairs; an empty JSON array gives an
          // empty list, but a JSON null fails.
          2 -> _arguments = Argument1.obj().list().fromJson(reader, customScalarAdapters)
          3 -> _validTo = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.ShortAction(
        title = _title!!,
        type = _type!!,
        arguments = _arguments!!,
        validTo = _validTo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.ShortAction,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("arguments")
      Argument1.obj().list().toJson(writer, customScalarAdapters, value.arguments)

      writer.name("validTo")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.validTo)
    }
  }

  object Argument1 : Adapter<DetailItemBasicQuery.Argument1> {
    val RESPONSE_NAMES: List<String> = listOf("name", "value")

    /**
     * Both name and value are required strings, so one argument with a null value makes the whole
     * enclosing action fail.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.Argument1 {
      var _name: String? = null
      var _value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.Argument1(
        name = _name!!,
        value = _value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.Argument1,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object Action : Adapter<DetailItemBasicQuery.Action> {
    val RESPONSE_NAMES: List<String> = listOf("title", "type", "arguments", "validTo")

    /**
     * Reads one entry of actions exactly as ShortAction reads shortActions, differing only in the
     * Argument type it builds.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.Action {
      var _title: String? = null
      var _type: String? = null
      var _arguments: List<DetailItemBasicQuery.Argument>? = null
      var _validTo: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _arguments = Argument.obj().list().fromJson(reader, customScalarAdapters)
          3 -> _validTo = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.Action(
        title = _title!!,
        type = _type!!,
        arguments = _arguments!!,
        validTo = _validTo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.Action,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("arguments")
      Argument.obj().list().toJson(writer, customScalarAdapters, value.arguments)

      writer.name("validTo")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.validTo)
    }
  }

  object Argument : Adapter<DetailItemBasicQuery.Argument> {
    val RESPONSE_NAMES: List<String> = listOf("name", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.Argument {
      var _name: String? = null
      var _value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.Argument(
        name = _name!!,
        value = _value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.Argument,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object AdultRating : Adapter<DetailItemBasicQuery.AdultRating> {
    val RESPONSE_NAMES: List<String> = listOf("obsolete_forAdult")

    /**
     * obsolete_forAdult is a required Boolean once an adultRating object is present; the object
     * itself is optional on Content.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.AdultRating {
      var _obsolete_forAdult: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _obsolete_forAdult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.AdultRating(
        obsolete_forAdult = _obsolete_forAdult!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.AdultRating,
    ) {
      writer.name("obsolete_forAdult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.obsolete_forAdult)
    }
  }

  object Availability : Adapter<DetailItemBasicQuery.Availability> {
    val RESPONSE_NAMES: List<String> = listOf("accessFrom", "accessTo", "accessProblem")

    /**
     * All three fields are nullable, so availability is always present on Content but may carry no
     * time bounds and no accessProblem.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.Availability {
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

      return DetailItemBasicQuery.Availability(
        accessFrom = _accessFrom,
        accessTo = _accessTo,
        accessProblem = _accessProblem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.Availability,
    ) {
      writer.name("accessFrom")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.accessFrom)

      writer.name("accessTo")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.accessTo)

      writer.name("accessProblem")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessProblem)
    }
  }

  object Backdrop : Adapter<DetailItemBasicQuery.Backdrop> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * url is required, but Content reads backdrop through nullable(). An item may therefore have
     * no backdrop at all, while any backdrop that is present must have a url.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.Backdrop {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.Backdrop(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.Backdrop,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Poster : Adapter<DetailItemBasicQuery.Poster> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Same shape and rules as Backdrop: poster as a whole may be null on Content, but a present
     * poster must carry its url.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemBasicQuery.Poster {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DetailItemBasicQuery.Poster(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DetailItemBasicQuery.Poster,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
