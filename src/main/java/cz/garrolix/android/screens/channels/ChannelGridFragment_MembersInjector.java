/*
 * Sets the channelGridAdapter field of an already created ChannelGridFragment. injectMembers()
 * takes one adapter from the stored provider and passes it to the static setter. The setter
 * assigns the field directly, so that field cannot be private.
 */
package cz.garrolix.android.screens.channels;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.screens.channels.adapters.ChannelGridAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelGridFragment_MembersInjector implements MembersInjector<ChannelGridFragment> {
  private final Provider<ChannelGridAdapter> channelGridAdapterProvider;

  public ChannelGridFragment_MembersInjector(
      Provider<ChannelGridAdapter> channelGridAdapterProvider) {
    this.channelGridAdapterProvider = channelGridAdapterProvider;
  }

  public static MembersInjector<ChannelGridFragment> create(
      Provider<ChannelGridAdapter> channelGridAdapterProvider) {
    return new ChannelGridFragment_MembersInjector(channelGridAdapterProvider);
  }

  @Override
  public void injectMembers(ChannelGridFragment instance) {
    injectChannelGridAdapter(instance, channelGridAdapterProvider.get());
  }

  /**
   * The annotation names the exact field assigned below. Its string must follow any rename or move
   * of that field.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.channels.ChannelGridFragment.channelGridAdapter")
  public static void injectChannelGridAdapter(ChannelGridFragment instance,
      ChannelGridAdapter channelGridAdapter) {
    instance.channelGridAdapter = channelGridAdapter;
  }
}
