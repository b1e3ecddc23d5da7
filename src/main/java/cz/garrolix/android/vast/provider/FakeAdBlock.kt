package cz.garrolix.android.vast.provider

import cz.garrolix.android.vast.model.VastAd

/**
 * Part of an ad block: its ads, start position and length in milliseconds.
 */
internal data class FakeAdBlock(val ads: List<VastAd>, val startPosMs: Long, val lengthMs: Long)
