/*
 * Turns an API language list into Locales: splitList trims the items and drops empty ones, then
 * getLocales maps each code, so "cze, eng" gives the locales cs and eng.
 */
package cz.garrolix.android.entities.util

import java.util.Locale

/**
 * Splits a comma-separated list such as "cze,eng"; null or blank gives an empty list.
 */
fun String?.splitList(): List<String> =
    this?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: listOf()

/**
 * Locales of the given language codes; the API's "cze" and "slo" become "cs" and "sk".
 */
fun List<String>.getLocales(): List<Locale> = map {
    Locale(
        when (it) {
            "cze" -> "cs"
            "slo" -> "sk"
            else -> it
        }
    )
}

/**
 * Both functions take one List on the JVM, so this one needs its own JVM name to avoid clashing
 * with the extension.
 */
@JvmName("localesOf")
fun getLocales(codes: List<String>): List<Locale> = codes.getLocales()
