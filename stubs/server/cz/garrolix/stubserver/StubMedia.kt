// Stand-in: streams, DRM licence and VAST ads named by the local test server's replies. The media
// is made here (an HLS playlist of small MPEG-TS segments holding only null packets); the DRM
// licence answer is a plain stand-in, not a licence.
package cz.garrolix.stubserver

object StubMedia {
    private const val SEGMENT_SECONDS = 6
    private const val SEGMENTS = 10

    fun stream(r: StubRequest): StubReply = if (r.path.endsWith(".m3u8")) {
        val name = r.path.removePrefix("stream/").removeSuffix(".m3u8")
        val playlist = buildString {
            append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:$SEGMENT_SECONDS\n#EXT-X-MEDIA-SEQUENCE:0\n")
            repeat(SEGMENTS) { append("#EXTINF:$SEGMENT_SECONDS.0,\n${r.baseUrl}stream/$name/$it.ts\n") }
            append("#EXT-X-ENDLIST\n")
        }
        StubReply(200, "application/vnd.apple.mpegurl", playlist.toByteArray())
    } else {
        StubReply(200, "video/mp2t", nullPackets(16))
    }

    /** MPEG-TS null packets: sync byte 0x47, PID 0x1FFF, payload only, stuffing bytes. */
    private fun nullPackets(count: Int): ByteArray {
        val out = ByteArray(188 * count) { 0xFF.toByte() }
        for (i in 0 until count) {
            out[i * 188] = 0x47
            out[i * 188 + 1] = 0x1F
            out[i * 188 + 2] = 0xFF.toByte()
            out[i * 188 + 3] = (0x10 or (i and 0x0F)).toByte()
        }
        return out
    }

    fun drmLicence(r: StubRequest): StubReply = StubReply(200, "application/octet-stream", ByteArray(0))

    /**
     * The channel's VAST document: a pre-roll wrapper (date range of position type "preroll") whose
     * tag URI leads to the ad itself, [vastAd].
     */
    fun vast(r: StubRequest): StubReply {
        val tag = "${r.baseUrl}vast/ad?" + r.params.entries.joinToString("&") { "${it.key}=${it.value}" }
        val xml = """<?xml version="1.0" encoding="UTF-8"?>
<VAST version="3.0">
  <Ad id="stub-preroll">
    <Wrapper>
      <AdSystem>stub</AdSystem>
      <VASTAdTagURI><![CDATA[$tag]]></VASTAdTagURI>
      <Creatives/>
      <Extensions>
        <Extension type="daterange"><Daterange positionType="preroll"/></Extension>
      </Extensions>
    </Wrapper>
  </Ad>
</VAST>
"""
        return StubReply(200, "application/xml", xml.toByteArray())
    }

    fun vastAd(r: StubRequest, state: StubState): StubReply {
        val ad = state.data["ad"] as Map<*, *>
        val seconds = (ad["seconds"] as Number).toInt()
        val skip = (ad["skipAfterSeconds"] as Number).toInt()
        val xml = """<?xml version="1.0" encoding="UTF-8"?>
<VAST version="3.0">
  <Ad id="stub-ad-${r.param("channel") ?: r.param("vod")}">
    <InLine>
      <AdSystem>stub</AdSystem>
      <AdTitle>${ad["title"]}</AdTitle>
      <Impression><![CDATA[${r.baseUrl}vast/impression]]></Impression>
      <Creatives>
        <Creative>
          <Linear skipoffset="00:00:${"%02d".format(skip)}">
            <Duration>00:00:${"%02d".format(seconds)}</Duration>
            <VideoClicks><ClickThrough><![CDATA[${r.baseUrl}${ad["clickPath"]}]]></ClickThrough></VideoClicks>
            <MediaFiles>
              <MediaFile delivery="streaming" type="application/x-mpegURL" width="1280" height="720"><![CDATA[${r.baseUrl}stream/ad.m3u8]]></MediaFile>
            </MediaFiles>
          </Linear>
        </Creative>
      </Creatives>
    </InLine>
  </Ad>
</VAST>
"""
        return StubReply(200, "application/xml", xml.toByteArray())
    }
}
