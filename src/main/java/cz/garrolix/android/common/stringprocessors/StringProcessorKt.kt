@file:JvmName("StringProcessorKt")

package cz.garrolix.android.common.stringprocessors

/**
 * Matches {s0}, {s1}, {n0}, {n1}, ...
 */
@JvmField
internal val STRING_PARAM_REGEX = Regex("""\{\s*([sn])\s*(\d*)\s*\}""")

/**
 * Matches {n0, plural, ... or {n1, plural, ...
 */
@JvmField
internal val PLURAL_BEGINNING_REGEX = Regex("""\{\s*\D(\d*)\s*,\s*plural\s*,""")
