/*
 * Declares the schema interface IContent, the type of the content root fields.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.InterfaceType

public class IContent {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("IContent").build()
  }
}
