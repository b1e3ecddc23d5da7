/*
 * Declares the schema interface IPlayable, which Channel and ChannelEvent implement.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.InterfaceType

public class IPlayable {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("IPlayable").build()
  }
}
