/*
 * Maps a quantity and a language to ONE, FEW or OTHER. The first group knows only one and other;
 * the second adds few, with modulo rules for Croatian and Polish. A null language yields OTHER.
 */
package cz.garrolix.android.common.stringprocessors

import kotlin.math.abs

class PluralRulesUtil {

    fun getPluralCategory(quantity: Int, language: Language?): PluralCategory {
        val operands = getPluralOperands(quantity)

        return when (language) {
            Language.ENGLISH, Language.SPANISH, Language.HUNGARIAN, Language.PORTUGUESE, Language.SWEDISH -> {
                when {
                    operands.n == 1 -> PluralCategory.ONE
                    else -> PluralCategory.OTHER
                }
            }
            Language.CZECH, Language.SLOVAK, Language.POLISH, Language.CROATIAN -> {
                when {
                    operands.n == 1 -> PluralCategory.ONE
                    // For Croatian, 21 or 101 gives ONE, while 11 and 111 fall through.
                    language == Language.CROATIAN && operands.n % 10 == 1 && operands.n % 100 != 11 -> PluralCategory.ONE
                    // Only Polish and Croatian extend FEW past 2–4: 22 gives FEW, while 12 stays
                    // OTHER.
                    operands.n in 2..4 -> PluralCategory.FEW
                    (language == Language.POLISH || language == Language.CROATIAN) &&
                        operands.n % 10 in 2..4 && operands.n % 100 !in 12..14 -> PluralCategory.FEW
                    else -> PluralCategory.OTHER
                }
            }
            else -> PluralCategory.OTHER
        }
    }

    /**
     * i counts the digits of abs(quantity), so -120 gives 3.
     */
    private fun getPluralOperands(quantity: Int): PluralOperands {
        return PluralOperands(quantity, abs(quantity).toString().length)
    }
}
