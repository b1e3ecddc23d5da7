/*
 * Writes the variables of HomeScreenCategoriesMoreInfoLegacyQuery as named JSON fields of the
 * request, in a fixed order, each name followed by its value. Reading variables back is not
 * supported, because fromJson always throws.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import cz.garrolix.android.api_content.HomeScreenCategoriesMoreInfoLegacyQuery

object HomeScreenCategoriesMoreInfoLegacyQuery_VariablesAdapter : Adapter<HomeScreenCategoriesMoreInfoLegacyQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoriesMoreInfoLegacyQuery {
        // error() throws an IllegalStateException, so this adapter can only serialize.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenCategoriesMoreInfoLegacyQuery) {
        writer.name("categoryIds")
        // categoryIds is written as a JSON array of strings, for example ["a","b"].
        StringAdapter.list().toJson(writer, customScalarAdapters, value.categoryIds)

        writer.name("timeFrom")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.timeFrom)

        writer.name("timeTo")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.timeTo)

        writer.name("posterSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.posterSize)

        writer.name("backdropSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.backdropSize)

        writer.name("quality")
        IntAdapter.toJson(writer, customScalarAdapters, value.quality)

        writer.name("format")
        StringAdapter.toJson(writer, customScalarAdapters, value.format)

        writer.name("capabilities")
        StringAdapter.toJson(writer, customScalarAdapters, value.capabilities)

        writer.name("drmType")
        StringAdapter.toJson(writer, customScalarAdapters, value.drmType)

        // limit is Optional: Absent leaves the key out of the request, while Present writes it.
        // Present(null) produces limit: null and Present(20) produces limit: 20, because present()
        // unwraps the Optional before NullableIntAdapter writes the value.
        if (value.limit is Optional.Present) {
            writer.name("limit")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
        }
    }
}
