package cz.garrolix.android.screens.detail_old.buttons

/**
 * Represents in which "state" the primary button currently is.
 */
sealed class ContentPrimaryButtonType {
    object Regular : ContentPrimaryButtonType()
    object RegularSecondary : ContentPrimaryButtonType()
    /**
     * Progress carries the fill amount; Regular and RegularSecondary carry no value.
     */
    data class Progress(val progress: Float) : ContentPrimaryButtonType()
}
