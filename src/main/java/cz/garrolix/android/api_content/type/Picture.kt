/*
 * Declares the schema object type Picture as a named ObjectType.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.ObjectType

public class Picture {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Picture").build()
  }
}
