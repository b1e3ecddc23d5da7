/*
 * Dagger Factory for MoshiParser, which has no dependencies. create() returns one shared factory
 * held in a nested class, while get() builds a new parser each time.
 */
package cz.garrolix.android.entities.parser;

import dagger.internal.Factory;

public final class MoshiParser_Factory implements Factory<MoshiParser> {
  @Override
  public MoshiParser get() {
    return newInstance();
  }

  public static MoshiParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoshiParser newInstance() {
    return new MoshiParser();
  }

  private static final class InstanceHolder {
    private static final MoshiParser_Factory INSTANCE = new MoshiParser_Factory();
  }
}
