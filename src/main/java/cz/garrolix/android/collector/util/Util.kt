/*
 * Gives collector code an enum's lower-cased name, callable statically from Java or as a Kotlin
 * extension.
 */
package cz.garrolix.android.collector.util

import cz.garrolix.android.common.util.lowerCaseUsingDefaultLocale

/**
 * Helpers shared by the collector classes.
 */
object Util {

    /**
     * The enum constant's name in lower case, e.g. TIMESHIFT gives "timeshift"; null gives null.
     */
    @JvmStatic
    fun changeToLowerString(value: Enum<*>?): String? = value?.name?.lowerCaseUsingDefaultLocale()

    /**
     * The extension would otherwise compile to the same JVM signature as the static method above.
     */
    @JvmName("changeToLowerStringOf")
    fun Enum<*>?.changeToLowerString(): String? = changeToLowerString(this)
}
