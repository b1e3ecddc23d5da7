/*
 * Sets the channelListAdapter field of an already created ChannelListFragment. injectMembers()
 * takes one adapter from the stored provider and passes it to the static setter. The setter
 * assigns the field directly, so that field cannot be private.
 */
package cz.garrolix.android.screens.channels;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.screens.channels.adapters.ChannelListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelListFragment_MembersInjector implements MembersInjector<ChannelListFragment> {
  private final Provider<ChannelListAdapter> channelListAdapterProvider;

  public ChannelListFragment_MembersInjector(
      Provider<ChannelListAdapter> channelListAdapterProvider) {
    this.channelListAdapterProvider = channelListAdapterProvider;
  }

  public static MembersInjector<ChannelListFragment> create(
      Provider<ChannelListAdapter> channelListAdapterProvider) {
    return new ChannelListFragment_MembersInjector(channelListAdapterProvider);
  }

  @Override
  public void injectMembers(ChannelListFragment instance) {
    injectChannelListAdapter(instance, channelListAdapterProvider.get());
  }

  /**
   * The annotation names the exact field assigned below. Its string must follow any rename or move
   * of that field.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.channels.ChannelListFragment.channelListAdapter")
  public static void injectChannelListAdapter(ChannelListFragment instance,
      ChannelListAdapter channelListAdapter) {
    instance.channelListAdapter = channelListAdapter;
  }
}
