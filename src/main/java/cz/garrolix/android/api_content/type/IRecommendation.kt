/*
 * Declares the schema interface IRecommendation, used as a fragment type condition.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.InterfaceType

public class IRecommendation {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("IRecommendation").build()
  }
}
