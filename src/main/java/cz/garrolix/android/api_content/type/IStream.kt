/*
 * Declares the schema interface IStream as a named InterfaceType for the type model.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.InterfaceType

public class IStream {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("IStream").build()
  }
}
