/*
 * Assembles ChannelPositionUtil for Dagger from a ChannelPositions and a UserServiceUtil. get()
 * pulls each from its provider, in that order, and passes them to newInstance. Whether those
 * values are shared or new on each call depends on how the providers are bound, since this factory
 * keeps no instance.
 */
package cz.garrolix.android.repository.channel;

import cz.garrolix.android.repository.service.UserServiceUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelPositionUtil_Factory implements Factory<ChannelPositionUtil> {
  private final Provider<ChannelPositions> channelPositionsProvider;

  private final Provider<UserServiceUtil> userServiceUtilProvider;

  public ChannelPositionUtil_Factory(
      Provider<ChannelPositions> channelPositionsProvider,
      Provider<UserServiceUtil> userServiceUtilProvider) {
    this.channelPositionsProvider = channelPositionsProvider;
    this.userServiceUtilProvider = userServiceUtilProvider;
  }

  @Override
  public ChannelPositionUtil get() {
    return newInstance(channelPositionsProvider.get(), userServiceUtilProvider.get());
  }

  public static ChannelPositionUtil_Factory create(
      Provider<ChannelPositions> channelPositionsProvider,
      Provider<UserServiceUtil> userServiceUtilProvider) {
    return new ChannelPositionUtil_Factory(channelPositionsProvider, userServiceUtilProvider);
  }

  /**
   * Argument order must match the ChannelPositionUtil constructor, with the positions first and
   * the service helper second.
   */
  public static ChannelPositionUtil newInstance(
      ChannelPositions channelPositions, UserServiceUtil userServiceUtil) {
    return new ChannelPositionUtil(channelPositions, userServiceUtil);
  }
}
