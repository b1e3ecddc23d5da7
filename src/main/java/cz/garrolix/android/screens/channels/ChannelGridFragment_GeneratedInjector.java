/*
 * Contract a Hilt component implements to inject the fields of a ChannelGridFragment instance.
 */
package cz.garrolix.android.screens.channels;

public interface ChannelGridFragment_GeneratedInjector {
  void injectChannelGridFragment(ChannelGridFragment channelGridFragment);
}
