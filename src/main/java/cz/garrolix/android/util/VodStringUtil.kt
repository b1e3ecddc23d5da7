/*
 * Builds display text for a VOD shopping item: a subscription price line and a line counting the
 * movies and channels it contains. For the price line, the duration text is parsed into a count
 * and a period, the price is formatted, the currency code is mapped to a symbol, and a plural
 * translation is picked for the period. Any failure on that path yields an empty string. The class
 * holds only the injected StringProvider, so calls share no state.
 */
package cz.garrolix.android.util

import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.mobile.core.entity.VodShoppingItem
import cz.garrolix.android.mobile.vod.util.SubscriptionDuration

import java.text.DecimalFormat
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

class VodStringUtil @Inject constructor(
    private val stringProvider: StringProvider
) {

    /**
     * Returns empty when the price or duration is null or when parsing throws. For example, price
     * 199.0 in "czk" with duration "1m" gives "199", a non-breaking space, "Kč / " and then the
     * month plural translated for 1.
     */
    fun createSubscriptionPriceString(item: VodShoppingItem): String {
        val price = item.vodOrder.subscription?.price
        if (price != null) {
            try {
                // The elvis return gives empty text when the duration is null. A malformed
                // duration throws IllegalArgumentException, which the catch below handles.
                val duration = convertSubscriptionDuration(item.vodOrder.subscription?.duration ?: return "")
                // The #.## pattern keeps at most two decimals and drops trailing zeros, so 9.90
                // prints as 9.9 and 199.00 as 199. The default locale's decimal separator is used.
                val priceString = DecimalFormat("#.##").format(price.price.toDouble())
                val currencyString = currencyCodeToSymbol(price.currency)
                val durationPeriod = when(duration.period) {
                    SubscriptionDuration.Period.DAY -> stringProvider.translate(Translation.DAYS_PLURAL, duration.howMany)
                    SubscriptionDuration.Period.MONTH -> stringProvider.translate(Translation.MONTHS_PLURAL, duration.howMany)
                    SubscriptionDuration.Period.YEAR -> stringProvider.translate(Translation.YEARS_PLURAL, duration.howMany)
                }
                return "$priceString${Typography.nbsp}$currencyString / $durationPeriod"
            } catch (e: Exception) {
                Timber.e("Unknown subscription data")
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * With neither svod nor channelPackage set, the result is only the translated "contains" word
     * plus a trailing space. The "and" joiner is added only when both parts are present.
     */
    fun createShoppingItemContentString(item: VodShoppingItem): String {
        val res = StringBuilder(stringProvider.translate(Translation.CONTAINS) + " ")
        val content = item.shoppingItem.data.content
        content.svod?.let { svod ->
            res.append(stringProvider.translate(Translation.MOVIES_PLURAL, svod.entryCount.toInt()))
            if(content.channelPackage != null) {
                res.append(" " + stringProvider.translate(Translation.AND) + " ")
            }
        }
        content.channelPackage?.let {
            res.append(stringProvider.translate(Translation.CHANNELS_PLURAL, it.channels.size))
        }
        return res.toString()
    }

    private fun currencyCodeToSymbol(code: String): String {
        return when (code.lowercase(Locale.ROOT)) {
            "eur" -> "€"
            "pln" -> "zł"
            "czk" -> "Kč"
            else  -> code
        }
    }

    /**
     * Splits "12m" into 12 and MONTH, because the digits are matched greedily. find matches
     * anywhere in the text, so "x3d" also gives 3 and DAY. Any suffix other than exactly d, m or y
     * throws, as does a digit run too long for toInt.
     */
    private fun convertSubscriptionDuration(subscription: String): SubscriptionDuration {
        val pattern = "(\\d+)(.+)"

        val firstMatch = Regex(pattern).find(subscription)?.groupValues
        if(firstMatch == null || firstMatch.size != 3) {
            throw IllegalArgumentException("Invalid subscription string $subscription")
        }

        val howMany = firstMatch[1].toInt()
        val period = when(firstMatch[2]) {
            "d" -> SubscriptionDuration.Period.DAY
            "m" -> SubscriptionDuration.Period.MONTH
            "y" -> SubscriptionDuration.Period.YEAR
            else -> throw IllegalArgumentException("Invalid subscription string $subscription")
        }
        return SubscriptionDuration(howMany, period)

    }
}
