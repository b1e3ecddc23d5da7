/*
 * Describes a parameterless Apollo GraphQL query that fetches the channelGroups content node and
 * two levels of its sub-items. Apollo reads document(), id() and name() to build the request and
 * calls serializeVariables to write variables, of which there are none. adapter() parses the
 * response JSON into the nested classes: Data, then Content, SubItems, Node, SubItems1 and Node1.
 * rootField() exposes the compiled selection tree for Apollo's own use.
 */
package cz.garrolix.android.api_content

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.adapter.ChannelCategoriesQuery_ResponseAdapter
import cz.garrolix.android.api_content.selections.ChannelCategoriesQuerySelections
import org.intellij.lang.annotations.Language

class ChannelCategoriesQuery : Query<ChannelCategoriesQuery.Data> {
    /**
     * The query has no variables, so any two instances are interchangeable and equality rests only
     * on the runtime class; hashCode below matches this.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun document() = OPERATION_DOCUMENT

    override fun id() = OPERATION_ID

    override fun name() = OPERATION_NAME

    /**
     * Left empty because the operation declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun adapter(): Adapter<Data> = ChannelCategoriesQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        // The root field is named data and typed as the schema Query type, and its selections come
        // from the generated selections object.
        return CompiledField.Builder("data", cz.garrolix.android.api_content.type.Query.type)
                .selections(ChannelCategoriesQuerySelections.__root)
                .build()
    }

    data class Data(
        val content: Content
    ) : Query.Data

    data class Content(
        val subItems: SubItems
    )

    data class SubItems(
        val nodes: List<Node>
    )

    /**
     * A first-level node carries a title and its own children, of which only ids are fetched.
     */
    data class Node(
        val id: String,
        val title: String,
        val subItems: SubItems1
    )

    data class SubItems1(
        val nodes: List<Node1>
    )

    data class Node1(
        val id: String
    )

    companion object {
        const val OPERATION_ID: String = "760f0e459b540c7d93dbf7a7f1d1e765cde411fd019e4318cc9d8cd1df7360db"

        const val OPERATION_NAME: String = "ChannelCategories"

        @get:Language("graphql")
        val OPERATION_DOCUMENT: String
            get() = "query ChannelCategories { content(id: \"channelGroups\") { subItems { nodes { id title subItems { nodes { id } } } } } }"
    }
}
