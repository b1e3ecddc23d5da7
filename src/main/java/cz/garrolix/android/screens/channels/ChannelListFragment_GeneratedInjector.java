/*
 * Contract a Hilt component implements to inject the fields of a ChannelListFragment instance.
 */
package cz.garrolix.android.screens.channels;

public interface ChannelListFragment_GeneratedInjector {
  void injectChannelListFragment(ChannelListFragment channelListFragment);
}
