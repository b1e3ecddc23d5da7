/*
 * Declares the root Mutation object type, built without any interfaces.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.ObjectType

public class Mutation {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
