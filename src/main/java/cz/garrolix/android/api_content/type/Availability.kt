/*
 * Declares the schema object type Availability as a named ObjectType.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.ObjectType

public class Availability {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Availability").build()
  }
}
