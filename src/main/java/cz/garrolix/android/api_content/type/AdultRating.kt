/*
 * Declares the schema object type AdultRating as a named ObjectType.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.ObjectType

public class AdultRating {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AdultRating").build()
  }
}
