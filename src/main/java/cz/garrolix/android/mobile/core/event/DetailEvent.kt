package cz.garrolix.android.mobile.core.event

import cz.garrolix.android.utils.collector.PlayCollectorData

/**
 * Event emitted when a detail of an item should be opened. May carry an optional back action.
 */
class DetailEvent @JvmOverloads constructor(val id: String, val playCollectorData: PlayCollectorData, val backAction: (() -> Unit)? = null)
