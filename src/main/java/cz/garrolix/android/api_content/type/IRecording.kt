/*
 * Declares the interface IRecording, which ChannelEvent lists among its interfaces.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.InterfaceType

public class IRecording {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("IRecording").build()
  }
}
