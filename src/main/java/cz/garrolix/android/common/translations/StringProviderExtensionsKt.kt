/*
 * Helpers that put translated text into a TextView and list the short weekday name ids in
 * Monday-first order.
 */
@file:JvmName("StringProviderExtensionsKt")

package cz.garrolix.android.common.translations

import android.widget.TextView

fun StringProvider.setTextViewText(textView: TextView, translation: Translation) {
    textView.text = translate(translation)
}

fun StringProvider.setTextViewText(textView: TextView, translation: Translation, vararg parameters: String) {
    textView.text = translate(translation, *parameters)
}

/**
 * Seven entries; index 0 is Monday and index 6 is Sunday.
 */
fun getDayNameTranslations() = listOf(
    Translation.MONDAY_SHORTCUT,
    Translation.TUESDAY_SHORTCUT,
    Translation.WEDNESDAY_SHORTCUT,
    Translation.THURSDAY_SHORTCUT,
    Translation.FRIDAY_SHORTCUT,
    Translation.SATURDAY_SHORTCUT,
    Translation.SUNDAY_SHORTCUT,
)
