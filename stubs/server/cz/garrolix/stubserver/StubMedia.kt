// Stand-in: streams, DRM licence and VAST ads named by the local test server's replies. The media
// is made here: an HLS multivariant playlist with a video rendition, audio renditions and WebVTT
// subtitle renditions in two languages; the video and audio segments are small MPEG-TS files (PAT,
// PMT and one elementary stream: MPEG-2 video of grey 16x16 intra pictures, or silent MPEG-1
// Layer III audio). The DRM licence server stand-in issues no licence: it refuses every request.
// A stream's timed data gives a plain grey seek thumbnail for each of its minutes.
package cz.garrolix.stubserver

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO

object StubMedia {
    private const val SEGMENT_SECONDS = 6
    private const val SEGMENTS = 10
    private const val PID = 0x100
    private const val PMT_PID = 0x1000
    private val LANGUAGES = listOf("cs", "en")

    /** An elementary stream: its PMT stream type, PES stream id, one frame and its length at 90 kHz. */
    private class Elementary(val streamType: Int, val streamId: Int, val frame: ByteArray, val ticks: Int)

    /**
     * `stream/NAME.m3u8`: the multivariant playlist; `stream/NAME/RENDITION.m3u8`: the rendition's
     * playlist of `seconds` (an ad's length; else from `start` up to `end` or now, as a time shift's
     * programme so far when fetched; else a minute) whose segments start at the programme's start
     * (`start`, epoch seconds) or else now (a channel's airs as it plays);
     * `stream/NAME/RENDITION/N.ts|vtt`: a segment. The query is handed on to each playlist.
     */
    fun stream(r: StubRequest): StubReply {
        val parts = r.path.removePrefix("stream/").split('/')
        val query = r.params.entries.joinToString("&") { "${it.key}=${it.value}" }
        return when {
            parts.size == 1 -> StubReply(200, "application/vnd.apple.mpegurl", buildString {
                val base = "${r.baseUrl}stream/${parts[0].removeSuffix(".m3u8")}"
                append("#EXTM3U\n")
                LANGUAGES.forEachIndexed { i, lang ->
                    val default = if (i == 0) "YES" else "NO"
                    append("#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"audio\",NAME=\"$lang\",LANGUAGE=\"$lang\",DEFAULT=$default,AUTOSELECT=YES,URI=\"$base/audio-$lang.m3u8?$query\"\n")
                    append("#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subtitles\",NAME=\"$lang\",LANGUAGE=\"$lang\",AUTOSELECT=YES,URI=\"$base/subtitles-$lang.m3u8?$query\"\n")
                }
                append("#EXT-X-STREAM-INF:BANDWIDTH=100000,RESOLUTION=16x16,AUDIO=\"audio\",SUBTITLES=\"subtitles\"\n$base/video.m3u8?$query\n")
            }.toByteArray())
            parts.size == 2 -> {
                val seconds = seconds(r)?.toInt() ?: (SEGMENT_SECONDS * SEGMENTS)
                val start = r.param("start")?.toLong() ?: Instant.now().epochSecond
                val rendition = parts[1].removeSuffix(".m3u8")
                val type = if (rendition.startsWith("subtitles")) "vtt" else "ts"
                StubReply(200, "application/vnd.apple.mpegurl", buildString {
                    append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:$SEGMENT_SECONDS\n#EXT-X-MEDIA-SEQUENCE:0\n")
                    append("#EXT-X-PROGRAM-DATE-TIME:${Instant.ofEpochSecond(start)}\n")
                    for (from in 0 until seconds step SEGMENT_SECONDS) {
                        val length = minOf(SEGMENT_SECONDS, seconds - from)
                        append("#EXTINF:$length.0,\n${r.baseUrl}stream/${parts[0]}/$rendition/${from / SEGMENT_SECONDS}.$type?seconds=$length\n")
                    }
                    append("#EXT-X-ENDLIST\n")
                }.toByteArray())
            }
            else -> {
                val index = parts[2].substringBefore('.').toInt()
                val seconds = r.required("seconds").toInt()
                when {
                    parts[1].startsWith("subtitles-") -> StubReply(200, "text/vtt", subtitles(index, seconds, parts[0], parts[1].removePrefix("subtitles-")))
                    parts[1].startsWith("audio-") -> StubReply(200, "video/mp2t", segment(index, seconds, AUDIO))
                    else -> StubReply(200, "video/mp2t", segment(index, seconds, VIDEO))
                }
            }
        }
    }

    /** A query's `seconds`, or those from its `start` up to its `end` or now, whichever comes first. */
    private fun seconds(r: StubRequest) = r.param("seconds")?.toLong()
        ?: r.param("end")?.let { (minOf(it.toLong(), Instant.now().epochSecond) - r.required("start").toLong()).coerceAtLeast(1) }

    /** One segment: PAT, PMT, then each frame in its own PES packet, stamped at 90 kHz. */
    private fun segment(index: Int, seconds: Int, es: Elementary): ByteArray {
        val ts = TsWriter()
        ts.section(0, 0x00, byteArrayOf(0, 1, (0xE0 or (PMT_PID shr 8)).toByte(), PMT_PID.toByte()))
        ts.section(PMT_PID, 0x02, byteArrayOf(
            (0xE0 or (PID shr 8)).toByte(), PID.toByte(), 0xF0.toByte(), 0,
            es.streamType.toByte(), (0xE0 or (PID shr 8)).toByte(), PID.toByte(), 0xF0.toByte(), 0))
        val start = 90_000L + index * SEGMENT_SECONDS * 90_000L
        for (pts in start until start + seconds * 90_000L step es.ticks.toLong()) {
            ts.pes(PID, es.streamId, pts, es.frame)
        }
        return ts.out.toByteArray()
    }

    /** A WebVTT segment with one cue over it, placed on the segments' 90 kHz timeline. */
    private fun subtitles(index: Int, seconds: Int, name: String, language: String) =
        ("WEBVTT\nX-TIMESTAMP-MAP=MPEGTS:${90_000L + index * SEGMENT_SECONDS * 90_000L},LOCAL:00:00:00.000\n\n" +
            "00:00:00.000 --> 00:00:%02d.000\n$name $index ($language)\n").format(seconds).toByteArray()

    /** MPEG-1 Layer III, 32 kbit/s, 48 kHz, mono: a header, then zero side info and data (silence). */
    private val AUDIO = Elementary(0x03, 0xC0, byteArrayOf(0xFF.toByte(), 0xFB.toByte(), 0x14, 0xC0.toByte()) + ByteArray(92), 2160)

    /**
     * A whole MPEG-2 intra picture of 16x16 grey: sequence header and extension, group of
     * pictures, picture header and coding extension, and one slice whose macroblock codes no
     * coefficients (each block's DC difference 0 and end of block), so every picture is the same.
     */
    private val PICTURE: ByteArray = Bits().run {
        startCode(0xB3); put(16, 12); put(16, 12); put(1, 4); put(3, 4) // size, square pixels, 25 fps
        put(1000, 18); put(1, 1); put(20, 10); put(0, 3)              // bit rate, marker, VBV size, flags
        startCode(0xB5); put(1, 4); put(0x48, 8); put(1, 1); put(1, 2)  // sequence extension: main@main, progressive, 4:2:0
        put(0, 16); put(1, 1); put(0, 8); put(0, 1); put(0, 7)
        startCode(0xB8); put(1 shl 12, 25); put(1, 1); put(0, 1)       // GOP: time code 0 (marker), closed
        startCode(0x00); put(0, 10); put(1, 3); put(0xFFFF, 16); put(0, 1) // picture: intra, extra bit 0
        startCode(0xB5); put(8, 4); put(0xFFFF, 16); put(0, 2); put(3, 2)  // coding extension: frame picture
        put(0, 1); put(1, 1); put(0, 5); put(1, 1); put(1, 1); put(0, 1)  // frame DCT, 4:2:0, progressive
        startCode(0x01); put(8, 5); put(0, 1)                               // slice 1: quantiser, no extra
        put(1, 1); put(1, 1)                                                // macroblock 1, intra
        repeat(4) { put(0b100, 3); put(0b10, 2) }                          // luma: DC size 0, end of block
        repeat(2) { put(0b00, 2); put(0b10, 2) }                           // chroma: DC size 0, end of block
        bytes()
    }

    private val VIDEO = Elementary(0x02, 0xE0, PICTURE, 3600)

    private class Bits {
        private val out = ByteArrayOutputStream()
        private var acc = 0L
        private var count = 0

        fun put(value: Int, bits: Int) {
            acc = (acc shl bits) or (value.toLong() and ((1L shl bits) - 1))
            count += bits
            while (count >= 8) { count -= 8; out.write((acc shr count).toInt() and 0xFF) }
        }

        fun startCode(code: Int) { if (count > 0) put(0, 8 - count); put(1, 24); put(code, 8) }

        fun bytes(): ByteArray { if (count > 0) put(0, 8 - count); return out.toByteArray() }
    }

    /** MPEG-TS packets: PSI sections with their CRC, PES packets with a PTS, stuffed to 188 bytes. */
    private class TsWriter {
        val out = ByteArrayOutputStream()
        private val counters = mutableMapOf<Int, Int>()

        fun section(pid: Int, tableId: Int, body: ByteArray) {
            val section = ByteArrayOutputStream().apply {
                val length = 5 + body.size + 4
                write(tableId); write(0xB0 or (length shr 8)); write(length and 0xFF)
                write(0); write(1); write(0xC1); write(0); write(0); write(body)
            }.toByteArray()
            val crc = crc32(section)
            packets(pid, byteArrayOf(0) + section + ByteArray(4) { (crc shr (24 - 8 * it)).toByte() })
        }

        fun pes(pid: Int, streamId: Int, pts: Long, payload: ByteArray) {
            val header = byteArrayOf(0, 0, 1, streamId.toByte(), 0, 0, 0x80.toByte(), 0x80.toByte(), 5,
                (0x21 or ((pts shr 29).toInt() and 0x0E)).toByte(), (pts shr 22).toByte(),
                (0x01 or ((pts shr 14).toInt() and 0xFE)).toByte(), (pts shr 7).toByte(),
                (0x01 or ((pts shl 1).toInt() and 0xFE)).toByte())
            val length = header.size - 6 + payload.size
            header[4] = (length shr 8).toByte(); header[5] = length.toByte()
            packets(pid, header + payload)
        }

        private fun packets(pid: Int, data: ByteArray) {
            var pos = 0
            while (pos < data.size) {
                val n = minOf(184, data.size - pos)
                val cc = counters.getOrDefault(pid, 0)
                counters[pid] = (cc + 1) and 0x0F
                out.write(0x47); out.write((if (pos == 0) 0x40 else 0) or (pid shr 8)); out.write(pid and 0xFF)
                if (n == 184) {
                    out.write(0x10 or cc)
                } else {
                    out.write(0x30 or cc); out.write(183 - n)
                    if (n < 183) { out.write(0); repeat(182 - n) { out.write(0xFF) } }
                }
                out.write(data, pos, n)
                pos += n
            }
        }

        private fun crc32(data: ByteArray): Int {
            var crc = -1
            for (b in data) {
                crc = crc xor ((b.toInt() and 0xFF) shl 24)
                repeat(8) { crc = if (crc < 0) (crc shl 1) xor 0x04C11DB7 else crc shl 1 }
            }
            return crc
        }
    }

    /**
     * `timedata/NAME.txt?start=S&seconds=N` (or `&end=E`): the timed data (the app's #START/#DATA lines)
     * of the stream with the same query: a thumbnail entry for each minute of its N seconds from S (epoch
     * seconds; or up to E or now), each naming `timedata/NAME.png`, a plain grey picture as the stream's pictures are.
     */
    fun timedData(r: StubRequest): StubReply {
        val name = r.path.removePrefix("timedata/").substringBefore('.')
        if (r.path.endsWith(".png")) return png(16, 16, 0x808080) // the pictures' grey
        val start = r.required("start").toLong()
        return StubReply(200, "text/plain", buildString {
            append("#START:$start:\n") // no refresh: as the stream's playlist, it holds what there is when fetched
            for (t in start until start + (seconds(r) ?: r.required("seconds").toLong()) step 60) {
                append("#DATA:$t:${t + 60}:thumbnail\nURL=\"$name.png\",X=\"0\",Y=\"0\",WIDTH=\"16\",HEIGHT=\"16\"\n")
            }
        }.toByteArray())
    }

    fun drmLicence(r: StubRequest): StubReply = StubReply(403, "text/plain", "licence refused".toByteArray())

    /**
     * The channel's VAST document: a pre-roll wrapper (date range of position type "preroll") whose
     * tag URI leads to the ad itself, [vastAd]; for a channel also an ad break in its programme on
     * now (`breakAfterSeconds` from the programme's start) with one icon, [vastIcon], whose click
     * is tracked and leads to the ad's page.
     */
    fun vast(r: StubRequest, state: StubState): StubReply {
        val tag = "${r.baseUrl}vast/ad?" + r.params.entries.joinToString("&") { "${it.key}=${it.value}" }
        val ad = state.data["ad"] as Map<*, *>
        val programme = r.param("channel")?.let { state.programmes(it, Instant.now(), Instant.now().plusSeconds(1)).firstOrNull() }
        val breakStart = programme?.start?.plusSeconds((ad["breakAfterSeconds"] as Number).toLong())
        val adBreak = if (breakStart == null) "" else """
  <Ad id="stub-break">
    <InLine>
      <AdSystem>stub</AdSystem>
      <AdTitle>${ad["title"]}</AdTitle>
      <Creatives>
        <Creative>
          <Linear>
            <Duration>00:00:20</Duration>
            <Icons>
              <Icon program="stub" width="40" height="30" xPosition="right" yPosition="20" offset="00:00:00" duration="00:00:20">
                <StaticResource creativeType="image/png"><![CDATA[${r.baseUrl}vast/icon.png]]></StaticResource>
                <IconClicks>
                  <IconClickThrough><![CDATA[${r.baseUrl}${ad["clickPath"]}]]></IconClickThrough>
                  <IconClickTracking><![CDATA[${r.baseUrl}vast/icon-click]]></IconClickTracking>
                </IconClicks>
              </Icon>
            </Icons>
          </Linear>
        </Creative>
      </Creatives>
      <Extensions>
        <Extension type="daterange"><Daterange start="${DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC).format(breakStart)}" duration="00:00:20"/></Extension>
      </Extensions>
    </InLine>
  </Ad>"""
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
  </Ad>$adBreak
</VAST>
"""
        return StubReply(200, "application/xml", xml.toByteArray())
    }

    /** `vast/icon.png`: an ad icon, a plain one-colour picture. */
    fun vastIcon(): StubReply = png(40, 30, 0x000000)

    /** A PNG picture of one colour (rgb). */
    private fun png(width: Int, height: Int, rgb: Int): StubReply {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, width, height, IntArray(width * height) { rgb }, 0, width)
        return StubReply(200, "image/png", ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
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
              <MediaFile delivery="streaming" type="application/x-mpegURL" width="1280" height="720"><![CDATA[${r.baseUrl}stream/ad.m3u8?seconds=$seconds]]></MediaFile>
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
