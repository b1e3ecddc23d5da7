/*
 * Short tr aliases for StringProvider.translate, offered both as extension calls and as a plain
 * top-level function.
 */
@file:JvmName("StringProviderKt")

package cz.garrolix.android.common.translations

fun StringProvider.tr(translationId: Translation): String = translate(translationId)
fun StringProvider.tr(translationId: Translation, vararg parameters: String): String = translate(translationId, *parameters)
/**
 * The extension tr above compiles to the same JVM signature, so this one is renamed to trWith to
 * avoid a clash.
 */
@JvmName("trWith")
fun tr(stringProvider: StringProvider, translationId: Translation, vararg parameters: String): String = stringProvider.translate(translationId, *parameters)
