package cz.garrolix.android.screens.detail.screens

/**
 * A Float callback that does nothing with the value it receives.
 */
internal object DetailContentMetadataFloatA : (Float) -> Unit {
    override fun invoke(p1: Float) {
    }
}
