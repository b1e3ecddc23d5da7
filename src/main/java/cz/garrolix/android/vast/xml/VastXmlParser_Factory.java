/*
 * Dagger factory for VastXmlParser that keeps providers for the MoshiParser, DateTimeParser and
 * stream quality, reads them on each get() and passes the values to newInstance(), which calls the
 * constructor.
 */
package cz.garrolix.android.vast.xml;

import cz.garrolix.android.common.time.DateTimeParser;
import cz.garrolix.android.entities.parser.MoshiParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VastXmlParser_Factory implements Factory<VastXmlParser> {
  private final Provider<MoshiParser> moshiParserProvider;

  private final Provider<DateTimeParser> dateTimeParserProvider;

  /**
   * Boxed as Integer because Provider needs a reference type argument; the value is unboxed again
   * in get().
   */
  private final Provider<Integer> streamQualityProvider;

  public VastXmlParser_Factory(Provider<MoshiParser> moshiParserProvider,
      Provider<DateTimeParser> dateTimeParserProvider,
      Provider<Integer> streamQualityProvider) {
    this.moshiParserProvider = moshiParserProvider;
    this.dateTimeParserProvider = dateTimeParserProvider;
    this.streamQualityProvider = streamQualityProvider;
  }

  @Override
  public VastXmlParser get() {
    // The Integer from streamQualityProvider is unboxed to the int parameter of newInstance(), so
    // a null from that provider throws NullPointerException here.
    return newInstance(moshiParserProvider.get(), dateTimeParserProvider.get(), streamQualityProvider.get());
  }

  public static VastXmlParser_Factory create(Provider<MoshiParser> moshiParserProvider,
      Provider<DateTimeParser> dateTimeParserProvider,
      Provider<Integer> streamQualityProvider) {
    return new VastXmlParser_Factory(moshiParserProvider, dateTimeParserProvider, streamQualityProvider);
  }

  public static VastXmlParser newInstance(MoshiParser moshiParser, DateTimeParser dateTimeParser,
      int streamQuality) {
    return new VastXmlParser(moshiParser, dateTimeParser, streamQuality);
  }
}
