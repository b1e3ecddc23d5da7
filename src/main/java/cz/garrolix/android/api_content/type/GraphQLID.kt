package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `ID` scalar type represents a unique identifier, often used to
 * refetch an object or as key for a cache. The ID type appears in a JSON
 * response as a String; however, it is not intended to be human-readable.
 */
public class GraphQLID {
  public companion object {
    /**
     * IDs are handled as kotlin.String, so numeric-looking IDs are never parsed as numbers.
     */
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
