/*
 * Declares the schema object type Action as a named ObjectType.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.ObjectType

public class Action {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Action").build()
  }
}
