package cz.garrolix.android.common.util

import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle

/**
 * @param  characterStyles A list of CharacterStyle objects that you want to set to specific text
 * @param  start           The inclusive start point of the span
 * @param  end             The exclusive end point of the span
 * @param  flags           The bitmask of [android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE] [android.text.Spannable.SPAN_EXCLUSIVE_INCLUSIVE] [android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE] [android.text.Spannable.SPAN_INCLUSIVE_INCLUSIVE] and/or [android.text.Spannable.SPAN_PARAGRAPH].
 */
fun SpannableStringBuilder.setMultipleSpans(
        characterStyles: List<CharacterStyle>,
        start: Int,
        end: Int,
        flags: Int = 0) {

    // Every style gets the same range and flags, so they all stretch or stay put together when
    // text is inserted at an edge.
    characterStyles.forEach { characterStyle ->
        setSpan(characterStyle, start, end, flags)
    }
}
