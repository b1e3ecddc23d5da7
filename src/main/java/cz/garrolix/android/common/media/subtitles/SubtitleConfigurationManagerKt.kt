/*
 * Shared constants: the line cap used in the padding maths and the condensed sans-serif typeface.
 */
package cz.garrolix.android.common.media.subtitles

import android.graphics.Typeface

internal const val SUBTITLE_MAX_LINES = 2
internal val TYPEFACE = Typeface.create("sans-serif-condensed", Typeface.NORMAL)
