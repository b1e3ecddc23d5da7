/*
 * Declares object type ChannelEvent with five interfaces, so it matches both the IShow and
 * IRecommendation fragments.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.ObjectType

public class ChannelEvent {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ChannelEvent").interfaces(listOf(
      IContent.type,
      IPlayable.type,
      IRecommendation.type,
      IRecording.type,
      IShow.type
    )).build()
  }
}
