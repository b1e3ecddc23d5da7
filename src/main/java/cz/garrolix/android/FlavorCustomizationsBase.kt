/*
 * Supplies per-flavor defaults for left drawer tabs, the login logo and a pairing link, which
 * subclasses override.
 */
package cz.garrolix.android

import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes

abstract class FlavorCustomizationsBase {

    /**
     * Reading any of these four resource ids throws UnsupportedOperationException unless a
     * subclass overrides it, while the matching isActive flags default to false.
     */
    open val leftDrawerTvTabActive : Int
        @ArrayRes get() = throw UnsupportedOperationException("Must be overridden")

    open val leftDrawerRadioTabActive : Int
        @ArrayRes get() = throw UnsupportedOperationException("Must be overridden")

    open val leftDrawerVodTabActive : Int
        @ArrayRes get() = throw UnsupportedOperationException("Must be overridden")

    open val leftDrawerPvrTabActive : Int
        @ArrayRes get() = throw UnsupportedOperationException("Must be overridden")

    open fun isLeftDrawerTvTabActive(): Boolean = false

    open fun isLeftDrawerRadioTabActive(): Boolean = false

    open fun isLeftDrawerVodTabActive(): Boolean = false

    open fun isLeftDrawerPvrTabActive(): Boolean = false

    open val loginLogo : Int
        @DrawableRes get() = R.drawable.logo

    open val pairWithLinkUrl : String
        get() = "https://api.tv-provider.example/"

}
