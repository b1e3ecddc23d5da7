/*
 * Opens a URL in a Custom Tab whose toolbar uses the black_light colour. If launching fails, it
 * shows a long, translated toast instead of crashing.
 */
package cz.garrolix.android.util.extensions

import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation

fun Context.showUrlCustomInTab(url: String, stringProvider: StringProvider) {
    val builder = CustomTabsIntent.Builder()

    val params: CustomTabColorSchemeParams = CustomTabColorSchemeParams.Builder()
        .setToolbarColor(ContextCompat.getColor(this, R.color.black_light))
        .build()
    builder.setDefaultColorSchemeParams(params)

    val customTabsIntent = builder.build()

    try {
        customTabsIntent.launchUrl(this, Uri.parse(url))
    } catch (t: Throwable) {
        Toast.makeText(
            this,
            stringProvider.translate(Translation.ERROR_OPENING_WEB_BROWSER),
            Toast.LENGTH_LONG
        ).show()
    }
}
