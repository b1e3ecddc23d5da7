/*
 * Contract a Hilt component implements to inject the fields of a ChannelBaseFragment instance.
 */
package cz.garrolix.android.screens.channels;

public interface ChannelBaseFragment_GeneratedInjector {
  void injectChannelBaseFragment(ChannelBaseFragment channelBaseFragment);
}
