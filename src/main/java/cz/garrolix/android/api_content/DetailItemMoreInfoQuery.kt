/*
 * Fetches the origin, cast and crew lists of one content item by id as a single GraphQL query run
 * through the Apollo runtime. The runtime takes the text, name and id from the companion
 * constants, writes the id variable through the variables adapter, and reads the reply through the
 * response adapter into the nested data classes, which follow the selection set in
 * OPERATION_DOCUMENT field by field.
 */
package cz.garrolix.android.api_content

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.adapter.DetailItemMoreInfoQuery_ResponseAdapter
import cz.garrolix.android.api_content.adapter.DetailItemMoreInfoQuery_VariablesAdapter
import cz.garrolix.android.api_content.selections.DetailItemMoreInfoQuerySelections

/**
 * Apollo operation for the credits of a content item: origins, actors, directors, screenwriters, cameramen and music.
 */
data class DetailItemMoreInfoQuery(
  val id: String,
) : Query<DetailItemMoreInfoQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Writes the one property, id, as the $id variable; the document declares it ID!, so it is
    // always present.
    DetailItemMoreInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DetailItemMoreInfoQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.garrolix.android.api_content.type.Query.type
  )
    .selections(DetailItemMoreInfoQuerySelections.__root)
    .build()

  /**
   * Node to Node5 share one shape but are distinct types, one per list, so moving titles from one
   * list to another takes a mapping.
   */
  data class Node(
    val title: String,
  )

  data class Origins(
    val nodes: List<Node>,
  )

  data class Node1(
    val title: String,
  )

  data class Actors(
    val nodes: List<Node1>,
  )

  data class Node2(
    val title: String,
  )

  data class Directors(
    val nodes: List<Node2>,
  )

  data class Node3(
    val title: String,
  )

  data class Screenwriters(
    val nodes: List<Node3>,
  )

  data class Node4(
    val title: String,
  )

  data class Cameramen(
    val nodes: List<Node4>,
  )

  data class Node5(
    val title: String,
  )

  data class Music(
    val nodes: List<Node5>,
  )

  data class ShowMeta(
    val origins: Origins,
    val actors: Actors,
    val directors: Directors,
    val screenwriters: Screenwriters,
    val cameramen: Cameramen,
    val music: Music,
  )

  /**
   * Nullable because showMeta is asked for only inside ... on IShow, so content of another type
   * gives null here while __typename still names its type.
   */
  data class OnIShow(
    val showMeta: ShowMeta,
  )

  data class Content(
    val __typename: String,
    val onIShow: OnIShow?,
  )

  data class Data(
    val content: Content,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "7f3c1455030e52977c313019c232d97b70a5721be9434272f86362b864b4f2c3"

    const val OPERATION_NAME: String = "DetailItemMoreInfo"

    /**
     * Rebuilt on each read; ${'$'} puts a literal dollar sign into the text, so $id reaches the
     * server instead of being read as a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query DetailItemMoreInfo(${'$'}id: ID!) { content(id: ${'$'}id) { __typename ... on IShow { showMeta { origins { nodes { title } } actors { nodes { title } } directors { nodes { title } } screenwriters { nodes { title } } cameramen { nodes { title } } music { nodes { title } } } } } }"
  }
}
