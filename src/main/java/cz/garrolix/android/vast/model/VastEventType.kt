/*
 * Lists the VAST tracking events and links each one to the name it carries in the XML.
 */
package cz.garrolix.android.vast.model

/**
 * Tracking event kinds of a VAST ad; xmlName is the event attribute of a Tracking element (or the
 * element name for impressions).
 */
enum class VastEventType(val xmlName: String) {
    CREATIVE_VIEW("creativeView"),
    IMPRESSION("impression"),
    START("start"),
    FIRST_QUARTILE("firstQuartile"),
    MIDPOINT("midpoint"),
    THIRD_QUARTILE("thirdQuartile"),
    COMPLETE("complete"),
    PROGRESS("progress"),
    PAUSE("pause"),
    RESUME("resume"),
    REWIND("rewind"),
    SKIP("skip"),
    MUTE("mute"),
    UNMUTE("unmute"),
    FULL_SCREEN("fullscreen"),
    EXIT_FULL_SCREEN("exitFullscreen");

    companion object {
        /**
         * Matching ignores case, so "FirstQuartile" gives FIRST_QUARTILE. A null or unknown name
         * gives null, and the first constant that matches in declaration order wins.
         */
        fun fromXmlName(name: String?): VastEventType? = values().firstOrNull { it.xmlName.equals(name, ignoreCase = true) }
    }
}
