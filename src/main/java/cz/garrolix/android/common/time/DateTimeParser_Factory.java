/*
 * Supplies DateTimeParser objects for Dagger. The parser needs no dependencies, so one shared
 * factory object serves every caller and each get() builds a new parser.
 */
package cz.garrolix.android.common.time;

import dagger.internal.Factory;

public final class DateTimeParser_Factory implements Factory<DateTimeParser> {
  @Override
  public DateTimeParser get() {
    return newInstance();
  }

  public static DateTimeParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeParser newInstance() {
    return new DateTimeParser();
  }

  /**
   * The JVM initializes this holder class only on first access from create(), which lazily creates
   * the single stateless factory.
   */
  private static final class InstanceHolder {
    private static final DateTimeParser_Factory INSTANCE = new DateTimeParser_Factory();
  }
}
