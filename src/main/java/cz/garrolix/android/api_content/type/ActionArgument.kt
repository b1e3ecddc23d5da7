/*
 * Declares the schema object type ActionArgument as a named ObjectType.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.ObjectType

public class ActionArgument {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ActionArgument").build()
  }
}
