/*
 * Declares object type Channel, which implements the IContent, IPlayable and IRecommendation
 * interfaces.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.ObjectType

public class Channel {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Channel").interfaces(listOf(
      IContent.type,
      IPlayable.type,
      IRecommendation.type
    )).build()
  }
}
