package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import cz.garrolix.android.api_content.HomeScreenCategoriesMoreInfoLegacyQuery

object HomeScreenCategoriesMoreInfoLegacyQuery_VariablesAdapter : Adapter<HomeScreenCategoriesMoreInfoLegacyQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoriesMoreInfoLegacyQuery {
        // Variables are only ever serialized to a request; reading them back always fails.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenCategoriesMoreInfoLegacyQuery) {
        // Every variable except limit is always written, in this fixed order.
        writer.name("categoryIds")
        Adapters._list_2(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.categoryIds)

        writer.name("timeFrom")
        // timeFrom and timeTo are written as doubles, so callers must supply them as Double
        // values.
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.timeFrom)

        writer.name("timeTo")
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.timeTo)

        writer.name("posterSize")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.posterSize)

        writer.name("backdropSize")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.backdropSize)

        writer.name("quality")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.quality)

        writer.name("format")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.format)

        writer.name("capabilities")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.capabilities)

        writer.name("drmType")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.drmType)

        // limit is written only when it is Optional.Present; Absent leaves the key out of the
        // request entirely, while Present(null) writes an explicit null.
        if (value.limit is Optional.Present) {
            writer.name("limit")
            // The _present wrapper unwraps Present before the nullable int is written.
            Adapters._present(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.limit)
        }
    }
}
