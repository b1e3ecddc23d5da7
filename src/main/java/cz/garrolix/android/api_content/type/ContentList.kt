/*
 * Declares object type ContentList, the type of both subItems fields.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.ObjectType

public class ContentList {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ContentList").build()
  }
}
