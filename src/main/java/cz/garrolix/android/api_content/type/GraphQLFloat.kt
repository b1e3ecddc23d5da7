package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Float` scalar type represents signed fractional values.
 */
public class GraphQLFloat {
  public companion object {
    /**
     * Maps the GraphQL Float scalar to kotlin.Float, so precision is single.
     */
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
