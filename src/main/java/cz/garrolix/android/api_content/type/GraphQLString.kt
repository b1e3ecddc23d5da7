package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `String` scalar type represents textual data, represented as UTF-8
 * character sequences. The String type is most often used by GraphQL to
 * represent free-form human-readable text.
 */
public class GraphQLString {
  public companion object {
    /**
     * Maps the GraphQL String scalar to kotlin.String, used for every text field in these
     * selections.
     */
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
