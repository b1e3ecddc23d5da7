/*
 * Supplies fixed, ordered lists of Translation IDs for option lists, plus helpers that turn such
 * lists into display strings through a StringProvider. The list functions return untranslated IDs,
 * so callers pass them to getTranslatedEntries, while getAutoStopEntries translates at once with
 * the receiver's currently loaded phrases.
 */
package cz.garrolix.android.repository.translations

import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation

/** Get a list of translatable screen orientation options. */
fun getScreenOrientationEntries(): List<Translation> {
    return listOf(
            Translation.DEFAULT,
            Translation.ALWAYS_ROTATE,
            Translation.HORIZONTAL_LANDSCAPE,
            Translation.VERTICAL_PORTRAIT,
    )
}

/** Get a list of translatable video format options. */
fun getVideoFormatEntries(): List<Translation> {
    return listOf(
            Translation.HEVC_H265_CODEC,
            Translation.H264,
    )
}

/**
 * Unlike the other lists, this returns finished strings. It passes the counts 1, 2, 4 and 8 to the
 * Int overload of translate, then adds the plain NEVER label, so the results reflect whatever the
 * provider has set up at call time.
 */
fun StringProvider.getAutoStopEntries(): List<String> {
    return listOf(
            translate(Translation.HOURS_PLURAL, 1),
            translate(Translation.HOURS_PLURAL, 2),
            translate(Translation.HOURS_PLURAL, 4),
            translate(Translation.HOURS_PLURAL, 8),
            translate(Translation.NEVER),
    )
}

fun getAudioLanguageEntries(): List<Translation> {
    return listOf(
            Translation.AUTO,
            Translation.ENGLISH,
            Translation.CZECH,
            Translation.SLOVAK,
            Translation.POLISH,
            Translation.SPANISH,
            Translation.HUNGARIAN,
            Translation.ORIGINAL,
    )
}

fun getSubtitleTextColorEntries(): List<Translation> {
    return listOf(
            Translation.BLACK,
            Translation.WHITE,
            Translation.RED,
            Translation.YELLOW,
            Translation.GREEN,
            Translation.BLUE,
    )
}

fun getSubtitleTextSizeEntries(): List<Translation> {
    return listOf(
            Translation.SMALL,
            Translation.MEDIUM,
            Translation.BIG,
            Translation.XXL,
    )
}

fun getSubtitleBackgroundColorEntries(): List<Translation> {
    return listOf(
            Translation.TRANSPARENT,
            Translation.SEMITRANSPARENT,
            Translation.BLACK,
            Translation.WHITE,
    )
}

fun getSubtitleTextPositionEntries(): List<Translation> {
    return listOf(
            Translation.TOP,
            Translation.MIDDLE,
            Translation.BOTTOM_UP,
            Translation.BOTTOM_CENTER,
            Translation.BOTTOM_DOWN,
    )
}

/**
 * Translate the list of provided [Translation] items using the provided [StringProvider], and
 * return an [Array] of the result [String]s.
 */
fun getTranslatedEntries(
    entries: List<Translation>,
    stringProvider: StringProvider,
): Array<String> {
    // The method reference resolves to translate called with just the Translation, so no arguments
    // are passed. Order is kept, and an empty list yields an empty array.
    return entries.map(stringProvider::translate).toTypedArray()
}

/** Replaces escaped `\n` sequences with real line breaks. */
fun String.escapeTranslation(): String {
    // Matches the two characters backslash and n, so "a\nb" in its escaped form becomes a and b on
    // separate lines; text without that pair comes back unchanged.
    return this.replace("\\n", "\n")
}
