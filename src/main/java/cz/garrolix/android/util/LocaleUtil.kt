/*
 * Finds the app's language code and applies it to a Context's resources configuration. The stored
 * appLang preference is used unless it is "default", in which case the device's display language
 * is taken. The code is split at hyphens into a language and an optional country to build a
 * Locale. The API level decides how it is applied. Before Oreo the Resources configuration is
 * updated in place. From Oreo on, the locale is set on the configuration and
 * createConfigurationContext is called with it.
 */
package cz.garrolix.android.util

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import cz.garrolix.android.dependencies.modules.ConstantsModule
import cz.garrolix.android.repository.preferences.Preferences
import java.util.Locale

fun updateConfiguration(context: Context) {
    val desiredLang = getDesiredLanguageCode(context)
    changeLocale(context, desiredLang)
}

fun getDesiredLanguageCode(context: Context): String {
    // Builds a Preferences over the default SharedPreferences and ConstantsModule values, so the
    // language can be read with only a Context; just appLang is used.
    val constantsModule = ConstantsModule()
    val lang = Preferences(
        PreferenceManager.getDefaultSharedPreferences(context),
        true,
        true,
        "0",
        false,
        constantsModule.provideBuildApiUnit(),
        constantsModule.provideBuildApiUrl()
    ).appLang

    return getDesiredLanguageCodeImpl(lang)
}

fun getDesiredLanguageCode(preferences: Preferences): String {
    val lang = preferences.appLang
    return getDesiredLanguageCodeImpl(lang)
}

private fun getDesiredLanguageCodeImpl(appLanguage: String): String {
    val lang =
        if ("default" == appLanguage) getDeviceLanguage() else appLanguage
    return lang
}

private fun getDeviceLanguage(): String {
    // From Oreo on, the DISPLAY category is read, which can differ from the default locale used
    // for formatting.
    val lang = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Locale.getDefault(Locale.Category.DISPLAY).language
    } else {
        Locale.getDefault().language
    }

    return lang
}

private fun changeLocale(context: Context, lang: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        changeLocaleOreo(context, lang)
    } else {
        changeLocaleLollipop(context, lang)
    }
}

private fun changeLocaleLollipop(context: Context, language: String) {
    if ("default" == language) {
        return
    }

    val resources = context.resources
    val metrics = resources.displayMetrics
    val config = resources.configuration
    config.locale = getLocale(language)
    resources.updateConfiguration(config, metrics)
}

@TargetApi(Build.VERSION_CODES.O)
private fun changeLocaleOreo(newBase: Context, language: String) {
    if ("default" == language) {
        return
    }

    val configuration = newBase.resources.configuration
    configuration.setLocale(getLocale(language))
    newBase.createConfigurationContext(configuration)
}

private fun getLocale(locale: String): Locale {
    // "cs-CZ" gives Locale("cs", "CZ") and "en" gives Locale("en"); any part after the second is
    // ignored.
    val parts = locale.split("-")
    val lang = parts[0]
    val country = parts.getOrNull(1)
    return if (country != null) Locale(lang, country) else Locale(lang)
}
