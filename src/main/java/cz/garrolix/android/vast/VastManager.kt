package cz.garrolix.android.vast

private const val ASSET_URI_PLACEHOLDER = "[ASSETURI]"
private const val CACHE_ITEM_COUNT = 25
const val DAI_INDICATION_EXTENSION = "VPAdServerExtension"
private const val EXTRA_LOGS = false
private const val NEAR_AD_DURATION_MS = 1000
private const val STATE_LOGS = false
private const val TRACKING_EVENTS_LOGS = false
