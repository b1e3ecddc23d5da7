/*
 * Serializes the variables of a SearchInitCategoryQuery into a JSON object for a request, in one
 * direction only. The eight required variables are always written, in a fixed order. offset and
 * limit are written only when the caller supplied them.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import cz.garrolix.android.api_content.SearchInitCategoryQuery

object SearchInitCategoryQuery_VariablesAdapter: Adapter<SearchInitCategoryQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchInitCategoryQuery {
        // Variables are only ever written, so any attempt to read them back fails at once.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchInitCategoryQuery) {
        writer.name("categoryType")
        StringAdapter.toJson(writer, customScalarAdapters, value.categoryType)

        writer.name("timeFrom")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.timeFrom)

        writer.name("timeTo")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.timeTo)

        writer.name("posterSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.posterSize)

        writer.name("quality")
        IntAdapter.toJson(writer, customScalarAdapters, value.quality)

        writer.name("capabilities")
        StringAdapter.toJson(writer, customScalarAdapters, value.capabilities)

        writer.name("format")
        StringAdapter.toJson(writer, customScalarAdapters, value.format)

        writer.name("drmType")
        StringAdapter.toJson(writer, customScalarAdapters, value.drmType)

        // Optional.Absent omits offset altogether, while Optional.Present(null) writes an explicit
        // JSON null, since present() unwraps the value for NullableIntAdapter; limit below behaves
        // the same way.
        if (value.offset is Optional.Present) {
            writer.name("offset")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
        }

        if (value.limit is Optional.Present) {
            writer.name("limit")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
        }
    }
}
