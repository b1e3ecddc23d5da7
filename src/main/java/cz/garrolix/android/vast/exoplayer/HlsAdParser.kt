/*
 * Extracts ad breaks from an HLS media playlist by scanning its #EXT-X-DATERANGE tags. Each tag is
 * split into KEY=VALUE attributes. A tag becomes an HlsAdData only when it has CLASS=ad, ID,
 * START-DATE, DURATION and an ad id; otherwise it is dropped.
 */
package cz.garrolix.android.vast.exoplayer

import androidx.media3.common.util.Util
import androidx.media3.exoplayer.hls.HlsManifest
import org.joda.time.DateTime

class HlsAdParser {

    companion object {

        private const val TAG_DATERANGE = "#EXT-X-DATERANGE:"
    }

    private class TagAttribute(val key: String, val value: String)

    /**
     * Text with no '=' or with more than one '=' yields null and is skipped; quotes around the
     * value are stripped.
     */
    private fun parseAttribute(attributePart: String): TagAttribute? {
        val keyValue = attributePart.split("=")
        return if (keyValue.size == 2) {
            TagAttribute(keyValue[0], keyValue[1].trim('"'))
        } else {
            null
        }
    }

    private fun parseAd(attrs: List<TagAttribute>): HlsAdData? {
        if (!attrs.any { it.key == "CLASS" && it.value == "ad" }) {
            return null
        }
        val entryId = attrs.firstOrNull { it.key == "ID" }?.value ?: return null
        val startDate =
            Util.parseXsDateTime(attrs.firstOrNull { it.key == "START-DATE" }?.value ?: return null)
        // DURATION is read as seconds, so 12.5 becomes 12500 ms; an unparsable value drops the
        // whole tag.
        val durationMs =
            (attrs.firstOrNull { it.key == "DURATION" }?.value?.toDoubleOrNull()?.times(1000)
                ?: return null).toInt()
        val adId =
            attrs.firstOrNull { it.key in setOf("X-AD-ID", "X-TODO-AD-ID") }?.value ?: return null
        return HlsAdData(
            entryId = entryId,
            startTime = DateTime(startDate),
            endTime = DateTime(startDate).plusMillis(durationMs),
            adId = adId
        )
    }

    fun parseManifest(hlsManifest: HlsManifest): List<HlsAdData> {
        return hlsManifest.mediaPlaylist.tags.mapNotNull {
            if (it.startsWith(TAG_DATERANGE)) {
                // Drops the 17-character tag prefix, then splits the attributes on commas.
                val instructions = it.drop(17).split(",")
                val attributes = instructions.mapNotNull { instr ->
                    parseAttribute(instr)
                }
                parseAd(attributes)
            } else {
                null
            }
        }
    }
}
