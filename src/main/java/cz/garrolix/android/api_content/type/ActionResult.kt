/*
 * Declares the schema object type ActionResult as a named ObjectType.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.ObjectType

public class ActionResult {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ActionResult").build()
  }
}
