/*
 * Declares the schema interface IShow, used as a fragment type condition.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.InterfaceType

public class IShow {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("IShow").build()
  }
}
