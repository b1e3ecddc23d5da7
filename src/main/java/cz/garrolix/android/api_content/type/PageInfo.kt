/*
 * Declares the schema object type PageInfo as a named ObjectType.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.ObjectType

public class PageInfo {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PageInfo").build()
  }
}
