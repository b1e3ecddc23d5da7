/*
 * Feeds a fixed two-ad VAST 4.0 document through VastXmlParser, first parseRawString and then
 * parse. It checks that only the first ad comes back, with its times, skip offset, mode, seek-over
 * rule and tracking events in order. The second ad, which has no date range, is not returned. A
 * second test shows that malformed XML gives null from parseRawString, and that parse of null
 * gives an empty list.
 */
package cz.garrolix.android.vast

import cz.garrolix.android.common.time.DateTimeParser
import cz.garrolix.android.entities.parser.MoshiParser
import cz.garrolix.android.vast.model.VastEventType
import cz.garrolix.android.vast.model.VastMode
import cz.garrolix.android.vast.xml.VastXmlParser
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

private const val VAST = """<VAST version="4.0">
  <Ad id="ad1">
    <InLine>
      <AdSystem>test</AdSystem>
      <AdTitle>First</AdTitle>
      <Impression>http://127.0.0.1/imp</Impression>
      <Creatives>
        <Creative id="c1">
          <Linear skipoffset="00:00:05">
            <Duration>00:00:20</Duration>
            <TrackingEvents>
              <Tracking event="start">http://127.0.0.1/start</Tracking>
              <Tracking event="progress" offset="00:00:10">http://127.0.0.1/half</Tracking>
              <Tracking event="unknownEvent">http://127.0.0.1/ignored</Tracking>
            </TrackingEvents>
          </Linear>
        </Creative>
      </Creatives>
      <Extensions>
        <Extension type="daterange"><Daterange start="2026-12-13 20:00:00" duration="00:00:20"/></Extension>
        <Extension type="seekOver"><SeekOver allowed="true" skipTo="2026-12-13 20:00:20" autoSkip="false"/></Extension>
        <Extension type="VPAdServerExtension"/>
      </Extensions>
    </InLine>
  </Ad>
  <Ad id="noTime">
    <InLine>
      <AdTitle>Without a date range</AdTitle>
      <Creatives/>
    </InLine>
  </Ad>
</VAST>"""

@RunWith(RobolectricTestRunner::class)
class VastXmlParserTest {

    private val parser = VastXmlParser(MoshiParser(), DateTimeParser(), 50)

    @Test
    fun `reads timed ads with their events and skip rules`() {
        val ads = parser.parse(parser.parseRawString(VAST), null)

        assertEquals(listOf("ad1"), ads.map { it.id })
        val ad = ads.single()
        // This DateTime constructor uses the JVM's default zone, and Joda equality compares zones
        // too, so the parser must read the date range start in that same zone.
        val start = DateTime(2026, 12, 13, 20, 0, 0)
        assertEquals(start, ad.startTime)
        // The end is the date range start plus its duration of 00:00:20, so 20 seconds later.
        assertEquals(start.plusSeconds(20), ad.endTime)
        assertEquals(5000L, ad.skipOffset?.millis)
        assertEquals(VastMode.DAI, ad.vastMode)
        assertTrue(ad.canBeSkipped)
        assertEquals(start.plusSeconds(20), ad.seekOver?.skipTo)
        // The unknownEvent tracking entry is dropped. The Impression is listed ahead of the
        // creative's tracking events.
        assertEquals(
            listOf(VastEventType.IMPRESSION, VastEventType.START, VastEventType.PROGRESS),
            ad.events.map { it.type }
        )
        // The progress offset of 00:00:10 against the 00:00:20 duration gives 10 / 20 = 50 %,
        // which the last event carries as its offset percent.
        assertEquals(50.0, ad.events.last().offsetPercent!!, 0.001)
    }

    @Test
    fun `unreadable document gives no ads`() {
        assertNull(parser.parseRawString("<VAST><Ad"))
        assertTrue(parser.parse(null, null).isEmpty())
    }
}
