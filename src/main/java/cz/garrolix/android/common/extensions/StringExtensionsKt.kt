package cz.garrolix.android.common.extensions

import java.util.Locale

/**
 * hasOnlyDigits checks against these ASCII digits, while isDigit elsewhere also accepts other
 * Unicode digits.
 */
private val DIGITS = 0..9
private val DIGIT_CHARS = DIGITS.map { it.digitToChar() }

val CharSequence?.isNotNullOrEmpty: Boolean
    get() = this != null && length > 0

val CharSequence?.isNotNullOrBlank: Boolean
    get() = this != null && isNotBlank()

fun String.fixNewlines(): String {
    // Turns the two characters backslash and n into a real newline.
    return this.replace("\\n", "\n")
}

fun String.withEndSlash(): String =
    if (this.endsWith('/')) this else "$this/"

/**
 * Returns integer number if it is inside string
 * removes all other characters
 *
 * "av12 das 45" gets changed to "1245"
 */
fun String.toIntIfPossible(): Int? =
    this.filter { it.isDigit() }.toIntOrNull()

/**
 * Returns a string with only digits inside it.
 */
fun String.getDigitsOnly(): String =
    this.filter { it.isDigit() }

@get:JvmName("digitsOnlyOf")
val String.digitsOnly get() = getDigitsOnly()

/**
 * Returns double number if it is inside string
 * removes all characters which are not digit or dot
 */
fun String.toDoubleIfPossible(): Double? =
    this.filter { it.isDigit() || it=='.' }.toDoubleOrNull()

/**
 * Returns true if string contains only digits (from 0 to 9)
 */
fun String.hasOnlyDigits(): Boolean =
    this.all { it in DIGIT_CHARS }

fun String.capitalized(locale: Locale): String {
    // Titlecases only a lowercase first char with the given locale; an empty string is returned
    // unchanged.
    return if (this.isNotEmpty()) this[0].let { if (it.isLowerCase()) it.titlecase(locale) else it.toString() } + substring(1) else this
}
