/*
 * Declares the root Query object type, built without any interfaces.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.ObjectType

public class Query {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
