package cz.garrolix.android.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Application configuration.
 *
 * @property state Configuration state
 * @property messageTitle Title of the message
 * @property messageText Text of the message
 * @property buttonText Title of the button
 * @property buttonUrl Url to open with the button's click
 * @property customizationUrl Customization url
 * @property forgottenPinMethods List of available methods for reseting forgotten pin
 * @property pairingMessage Message inserted before the pairing pin code
 * @property pairingImage Url of the message image inserted before the pairing pin code
 * @property pairingMethods List of available methods for pairing
 * @property pairingSetupUrl Url where user can manage its devices in browser
 * @property allowedLanguages Map of language codes to their corresponding Language objects, or null if not specified.
 * @property defaultLanguage Default language
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AppConfig(
    val state: String,
    val messageTitle: String? = null,
    val messageText: String? = null,
    val buttonText: String? = null,
    val buttonUrl: String? = null,
    @Json(name = "customization-url") val customizationUrl: String? = null,
    val forgottenPinMethods: List<String>? = null,
    val pairingMessage: String? = null,
    val pairingImage: String? = null,
    val pairingMethods: List<String>? = null,
    @Json(name = "pairing-setup-url") val pairingSetupUrl: String? = null,
    val allowedLanguages: Map<String, Language>? = null,
    val defaultLanguage: String? = null
) : Parcelable {
    /**
     * Derived from state on construction, so it is left out of the parcel and rebuilt on
     * unparceling.
     */
    @IgnoredOnParcel
    val statusType: AppConfigStatus = when {
        // Prefix checks in this order mean any state starting with "block" wins, and anything
        // unrecognised counts as OK.
        state.startsWith("block") -> AppConfigStatus.BLOCK
        state.startsWith("warn") -> AppConfigStatus.WARNING
        else -> AppConfigStatus.OK
    }

    /**
     * Ids with no matching PairingMethod are dropped silently; a null pairingMethods stays null
     * rather than empty.
     */
    @IgnoredOnParcel
    val pairingMethodsTyped: List<PairingMethod>? = pairingMethods?.mapNotNull { id -> PairingMethod.values().firstOrNull { id == it.id } }

    /**
     * Get the list of language settings entries.
     *
     * @param stringProvider The string provider used to translate the "AUTO" language.
     * @return The list of language settings entries.
     */
    fun getLanguageSettingsEntries(stringProvider: StringProvider): List<String> = listOf(stringProvider.translate(Translation.AUTO)) + allowedLanguages?.values?.mapNotNull { it.name }.orEmpty()

    /**
     * Returns the list of language settings entry values.
     *
     * @return The list of language settings entry values.
     */
    fun getLanguageSettingsEntryValues(): List<String> = listOf("default") + allowedLanguages?.mapNotNull { it.key }.orEmpty()
}
