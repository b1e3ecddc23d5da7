/*
 * Builds, as Apollo compiled selections, the field tree of a query that loads one content item by
 * the id variable. The item comes with its texts, pictures, availability, adult flag, actions,
 * show metadata with genres, event and recording data, a stream and a page of sub-items. The
 * sub-items reuse EpisodeContentListDetailSelections.__root, so one set of variables sizes the
 * pictures and picks the streams for both the item and its children. Lists are declared child
 * first, since object properties initialize top to bottom and a parent must not read a list that
 * is not yet built. The object in the other file is initialized on its first access. Only __root
 * is public.
 */
package cz.garrolix.android.api_content.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.garrolix.android.api_content.fragment.selections.EpisodeContentListDetailSelections
import cz.garrolix.android.api_content.type.Action
import cz.garrolix.android.api_content.type.ActionArgument
import cz.garrolix.android.api_content.type.AdultRating
import cz.garrolix.android.api_content.type.Availability
import cz.garrolix.android.api_content.type.Channel
import cz.garrolix.android.api_content.type.ChannelEvent
import cz.garrolix.android.api_content.type.ContentList
import cz.garrolix.android.api_content.type.GraphQLBoolean
import cz.garrolix.android.api_content.type.GraphQLFloat
import cz.garrolix.android.api_content.type.GraphQLID
import cz.garrolix.android.api_content.type.GraphQLInt
import cz.garrolix.android.api_content.type.GraphQLString
import cz.garrolix.android.api_content.type.IContent
import cz.garrolix.android.api_content.type.IStream
import cz.garrolix.android.api_content.type.Picture
import cz.garrolix.android.api_content.type.RecordingMeta
import cz.garrolix.android.api_content.type.ShowMeta
import cz.garrolix.android.api_content.type.ViewEnum

/**
 * Selection tree of the content detail: one content node with its pictures, actions, show metadata, stream and sub-items.
 */
public object DetailItemBasicQuerySelections {
  /**
   * Poster URL of the item, sized by the posterSize argument on the poster field in __content.
   */
  private val __poster: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Backdrop URL, sized by the separate backdropSize variable.
   */
  private val __backdrop: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Nullable access bounds and access problem of the item.
   */
  private val __availability: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accessFrom",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "accessTo",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "accessProblem",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Adult flag; the parent adultRating is nullable, so an unrated item gives null rather than a
   * flag.
   */
  private val __adultRating: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obsolete_forAdult",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Name and value of one argument of a full action.
   */
  private val __arguments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Unlike the episode list, actions here also read a nullable validTo float, so an action may
   * come without an end time.
   */
  private val __actions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "arguments",
      type = ActionArgument.type.notNull().list().notNull()
    ).selections(__arguments).build(),
    CompiledField.Builder(
      name = "validTo",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * Argument pairs for shortActions, with the same shape as __arguments under another path.
   */
  private val __arguments1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Short actions with the same four fields as __actions, validTo included.
   */
  private val __shortActions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "arguments",
      type = ActionArgument.type.notNull().list().notNull()
    ).selections(__arguments1).build(),
    CompiledField.Builder(
      name = "validTo",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * Id and title of each genre entry.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Genres arrive as a ContentList whose nodes list and entries are non-null; no pageInfo is
   * selected here, so the response does not say whether more genres exist.
   */
  private val __genres: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = IContent.type.notNull().list().notNull()
    ).selections(__nodes).build()
  )

  /**
   * Full show metadata for the detail: year as a string, ratingStars, duration, episode and season
   * numbers, genres and mdbTitleID. All scalars are nullable, while genres is non-null and is
   * always present as a list.
   */
  private val __showMeta: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "year",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "ratingStars",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "shortTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "episodeNo",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "seasonNo",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "genres",
      type = ContentList.type.notNull()
    ).selections(__genres).build(),
    CompiledField.Builder(
      name = "mdbTitleID",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * showMeta for the IShow types, non-null once the fragment applies.
   */
  private val __onIShow: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "showMeta",
      type = ShowMeta.type.notNull()
    ).selections(__showMeta).build()
  )

  /**
   * Poster URL of an event's channel; it shares posterSize with the item poster.
   */
  private val __poster1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Channel of a ChannelEvent item, with id, type, title and a poster sized by the same posterSize
   * as the item.
   */
  private val __channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "poster",
      type = Picture.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "format",
        value = mapOf<String, Any?>(
          "size" to CompiledVariable("posterSize")
          )
      ).build()
    )).selections(__poster1).build()
  )

  /**
   * ChannelEvent-only fields: guide title, non-null start and end, and the channel. epgTitle is
   * also selected at the top of __content for every type, so for an event the same field without
   * arguments appears twice, and GraphQL merges both into one value.
   */
  private val __onChannelEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "epgTitle",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "start",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "end",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "channel",
      type = Channel.type.notNull()
    ).selections(__channel).build()
  )

  /**
   * Channel of a recording, id and title only, kept apart from __channel because of its path.
   */
  private val __channel1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Id and type of the event a recording refers to; the field holding it is nullable.
   */
  private val __obsolete_event: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Recording metadata: channel, non-null start and end, and the optional obsolete_event.
   */
  private val __recordingMeta: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type.notNull()
    ).selections(__channel1).build(),
    CompiledField.Builder(
      name = "start",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "end",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "obsolete_event",
      type = ChannelEvent.type
    ).selections(__obsolete_event).build()
  )

  /**
   * recordingMeta for ChannelEvent and PvrRecording items; it is nullable, so either type may come
   * without it.
   */
  private val __onIRecording: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recordingMeta",
      type = RecordingMeta.type
    ).selections(__recordingMeta).build()
  )

  /**
   * Nullable position and time bounds of a StorageStream.
   */
  private val __onStorageStream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "position",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "timeFrom",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "timeTo",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * __typename decides whether the StorageStream fields are filled for the returned stream.
   */
  private val __stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StorageStream",
      possibleTypes = listOf(
        "StorageStream"
      )
    ).selections(__onStorageStream).build()
  )

  /**
   * Same ops object as the episode list, built from quality, format, capabilities, drmType and
   * overrun, so the item and its sub-items ask for streams with identical options.
   */
  private val __onIPlayable: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stream",
      type = IStream.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "ops",
        value = mapOf<String, Any?>(
          "quality" to CompiledVariable("quality"),
          "format" to CompiledVariable("format"),
          "capabilities" to CompiledVariable("capabilities"),
          "drmType" to CompiledVariable("drmType"),
          "overrun" to CompiledVariable("overrun")
          )
      ).build()
    )).selections(__stream).build()
  )

  /**
   * The field's type is ContentList and the fragment's condition is ContentList itself, so the
   * fragment applies to every sub-items value and pulls in the episode list's pageInfo and nodes.
   */
  private val __subItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentList",
      possibleTypes = listOf(
        "ContentList"
      )
    ).selections(EpisodeContentListDetailSelections.__root).build()
  )

  /**
   * All fields of the item: common ones first, then fragments matched on __typename, then
   * subItems. Example: an item of type ChannelEvent matches IShow, ChannelEvent, IRecording and
   * IPlayable, so it carries showMeta, its own channel and times, recordingMeta and a stream; a
   * ContentShow matches only IShow; a Channel matches only IPlayable. subItems is non-null for
   * every item type.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "view",
      type = ViewEnum.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "epgTitle",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "poster",
      type = Picture.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "format",
        value = mapOf<String, Any?>(
          "size" to CompiledVariable("posterSize")
          )
      ).build()
    )).selections(__poster).build(),
    CompiledField.Builder(
      name = "backdrop",
      type = Picture.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "format",
        value = mapOf<String, Any?>(
          "size" to CompiledVariable("backdropSize")
          )
      ).build()
    )).selections(__backdrop).build(),
    CompiledField.Builder(
      name = "availability",
      type = Availability.type.notNull()
    ).selections(__availability).build(),
    CompiledField.Builder(
      name = "adultRating",
      type = AdultRating.type
    ).selections(__adultRating).build(),
    CompiledField.Builder(
      name = "actions",
      type = Action.type.notNull().list().notNull()
    ).selections(__actions).build(),
    CompiledField.Builder(
      name = "shortActions",
      type = Action.type.notNull().list().notNull()
    ).selections(__shortActions).build(),
    CompiledFragment.Builder(
      typeCondition = "IShow",
      possibleTypes = listOf(
        "ChannelEvent",
        "ContentShow",
        "PvrBundle",
        "PvrRecording",
        "VodEntry"
      )
    ).selections(__onIShow).build(),
    CompiledFragment.Builder(
      typeCondition = "ChannelEvent",
      possibleTypes = listOf(
        "ChannelEvent"
      )
    ).selections(__onChannelEvent).build(),
    CompiledFragment.Builder(
      typeCondition = "IRecording",
      possibleTypes = listOf(
        "ChannelEvent",
        "PvrRecording"
      )
    ).selections(__onIRecording).build(),
    CompiledFragment.Builder(
      typeCondition = "IPlayable",
      possibleTypes = listOf(
        "Channel",
        "ChannelEvent",
        "ContentPlayable",
        "PvrRecording",
        "VodEntry"
      )
    ).selections(__onIPlayable).build(),
    CompiledField.Builder(
      name = "subItems",
      type = ContentList.type.notNull()
    ).selections(__subItems).build()
  )

  /**
   * Root of the query: content takes the id variable and is declared as a non-null IContent, so a
   * successful response always holds exactly one item.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = IContent.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()
    )).selections(__content).build()
  )
}
