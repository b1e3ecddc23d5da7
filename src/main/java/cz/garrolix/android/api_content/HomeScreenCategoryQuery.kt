/*
 * Defines a GraphQL query that fetches one content item by id, with its title and a page of its
 * sub items. For each sub item it asks for the poster, availability, adult rating and, depending
 * on the item's type, recording, event, channel schedule, stream and show details. The constructor
 * values become the query's variables through the variables adapter. The JSON reply is parsed by
 * the response adapter into Data, then Content, then SubItems, whose list part is the shared
 * CategoryContentList fragment.
 */
package cz.garrolix.android.api_content

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import cz.garrolix.android.api_content.adapter.HomeScreenCategoryQuery_ResponseAdapter
import cz.garrolix.android.api_content.adapter.HomeScreenCategoryQuery_VariablesAdapter
import cz.garrolix.android.api_content.fragment.CategoryContentList
import cz.garrolix.android.api_content.selections.HomeScreenCategoryQuerySelections

/**
 * Each property feeds the variable of the same name: categoryId selects the content item, timeFrom
 * and timeTo bound the channel events window, posterSize sets every poster size, and quality,
 * format, capabilities and drmType fill the stream options. Because offset and limit default to
 * Optional.Absent, they are left out of the variables unless a caller supplies them.
 */
data class HomeScreenCategoryQuery(
    val categoryId: String,
    val timeFrom: Double,
    val timeTo: Double,
    val posterSize: Int,
    val quality: Int,
    val capabilities: String,
    val format: String,
    val drmType: String,
    val offset: Optional<Int?> = Optional.Absent,
    val limit: Optional<Int?> = Optional.Absent,
) : Query<HomeScreenCategoryQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<Data> = HomeScreenCategoryQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
            HomeScreenCategoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * Builds the compiled selection tree from the generated selections, starting at the Query root
     * type, so it has to match OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = cz.garrolix.android.api_content.type.Query.type
    )
        .selections(HomeScreenCategoryQuerySelections.__root)
        .build()

    data class Data(
        val content: Content,
    ) : Query.Data

    data class Content(
        val id: String,
        val title: String,
        val subItems: SubItems,
    )

    /**
     * Holds the __typename selected next to the fragment spread; the fragment's own fields are
     * parsed into categoryContentList.
     */
    data class SubItems(
        val __typename: String,
        val categoryContentList: CategoryContentList,
    )

    companion object {
        const val OPERATION_ID: String = "9389c359886fba3e6710b43027ab9247f3463b457191714e7cd5ed3962f56cf0"

        const val OPERATION_NAME: String = "HomeScreenCategory"

        /**
         * Each dollar sign is escaped so that Kotlin keeps it as a GraphQL variable marker instead
         * of reading it as a string template.
         */
        val OPERATION_DOCUMENT: String
            get() =
					"query HomeScreenCategory(\$categoryId: ID!, \$timeFrom: Float!, \$timeTo: Float!, \$posterSize: Int!, \$quality: Int!, \$capabilities: String!, \$format: String!, \$drmType: String!, \$offset: Int, \$limit: Int) { content(id: \$categoryId) { id title subItems(offset: \$offset, limit: \$limit) { __typename ...CategoryContentList } } }  fragment CategoryContentList on ContentList { pageInfo { offset hasNextPage } nodes { __typename id type view title poster(format: { size: \$posterSize } ) { url } availability { accessFrom accessTo accessProblem } adultRating { obsolete_forAdult } ... on PvrRecording { epgTitle } ... on IRecording { recordingMeta { channel { id adultRating { obsolete_forAdult } } obsolete_event { id type } } } ... on ChannelEvent { epgTitle start end channel { id type poster(format: { size: \$posterSize } ) { url } adultRating { obsolete_forAdult } } } ... on Channel { events(from: \$timeFrom, to: \$timeTo) { nodes { __typename ... on ChannelEvent { title start end } } } } ... on IPlayable { stream(ops: { quality: \$quality format: \$format capabilities: \$capabilities drmType: \$drmType } ) { __typename ... on StorageStream { position timeFrom timeTo duration } } } ... on IShow { showMeta { mdbTitleID } } } }"
			
    }
}
