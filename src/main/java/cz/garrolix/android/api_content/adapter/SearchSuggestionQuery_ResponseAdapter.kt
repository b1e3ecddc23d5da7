/*
 * Converts the SearchSuggestionQuery response between JSON and its model classes. Data reads
 * searchSuggestions, whose list field is a JSON array read element by element through List. Each
 * element may carry a flag object, read through Flag. Each adapter loops over the object's field
 * names, stores the ones it knows by their position in its RESPONSE_NAMES, and builds the model
 * once no listed name remains; toJson writes the same fields back in the same order. No object
 * here is rewound, so obj() is used without buffering.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.SearchSuggestionQuery

object SearchSuggestionQuery_ResponseAdapter {


    /**
     * @see [SearchSuggestionQuery.Data]
     */
    object Data: Adapter<SearchSuggestionQuery.Data> {
        /**
         * A response without searchSuggestions throws NullPointerException at searchSuggestions!!.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionQuery.Data {
            var searchSuggestions: SearchSuggestionQuery.SearchSuggestions? = null

            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> searchSuggestions = SearchSuggestions.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SearchSuggestionQuery.Data(
                    searchSuggestions = searchSuggestions!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionQuery.Data) {
            writer.name("searchSuggestions")
            SearchSuggestions.obj().toJson(writer, customScalarAdapters, value.searchSuggestions)
        }

        val RESPONSE_NAMES = listOf("searchSuggestions")
    }

    /**
     * @see [SearchSuggestionQuery.Flag]
     */
    object Flag: Adapter<SearchSuggestionQuery.Flag> {
        /**
         * type is required, so a flag object without it throws at type!!.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionQuery.Flag {
            var type: String? = null

            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SearchSuggestionQuery.Flag(
                    type = type!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionQuery.Flag) {
            writer.name("type")
            StringAdapter.toJson(writer, customScalarAdapters, value.type)
        }

        val RESPONSE_NAMES = listOf("type")
    }

    /**
     * @see [SearchSuggestionQuery.List]
     */
    object List: Adapter<SearchSuggestionQuery.List> {
        /**
         * flag may be JSON null or absent and ends up null either way; only text is required.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionQuery.List {
            var text: String? = null
            var flag: SearchSuggestionQuery.Flag? = null

            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> flag = Flag.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SearchSuggestionQuery.List(
                    text = text!!,
                    flag = flag
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionQuery.List) {
            writer.name("text")
            StringAdapter.toJson(writer, customScalarAdapters, value.text)

            writer.name("flag")
            // A null flag is written as an explicit JSON null rather than left out.
            Flag.obj().nullable().toJson(writer, customScalarAdapters, value.flag)
        }

        val RESPONSE_NAMES = listOf("text", "flag")
    }

    /**
     * @see [SearchSuggestionQuery.SearchSuggestions]
     */
    object SearchSuggestions: Adapter<SearchSuggestionQuery.SearchSuggestions> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionQuery.SearchSuggestions {
            // The qualified type is needed because the adapter object named List in this scope
            // hides kotlin.collections.List.
            var list: kotlin.collections.List<SearchSuggestionQuery.List>? = null

            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Here List is the adapter object, and list() applies it to every array
                    // element. An empty array gives an empty list, and one element missing text
                    // fails the whole read.
                    0 -> list = List.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SearchSuggestionQuery.SearchSuggestions(
                    list = list!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionQuery.SearchSuggestions) {
            writer.name("list")
            List.obj().list().toJson(writer, customScalarAdapters, value.list)
        }

        val RESPONSE_NAMES = listOf("list")
    }
}
