package cz.garrolix.android.common.stringprocessors

/**
 * Only n is read by the plural rules; i is computed but unused.
 */
internal data class PluralOperands(
        /**
         * Source number.
         */
        val n: Int,

        /**
         * Number of integer digits of n.
         */
        val i: Int,
)
