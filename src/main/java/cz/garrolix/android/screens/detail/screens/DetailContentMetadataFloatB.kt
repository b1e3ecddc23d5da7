package cz.garrolix.android.screens.detail.screens

/**
 * Another Float callback that does nothing, so any value passed in is dropped.
 */
internal object DetailContentMetadataFloatB : (Float) -> Unit {
    override fun invoke(it: Float) {
    }
}
