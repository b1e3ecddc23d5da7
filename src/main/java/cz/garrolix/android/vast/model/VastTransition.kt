package cz.garrolix.android.vast.model

internal data class VastTransition(
        val url: String,
        val duration: Long
)
