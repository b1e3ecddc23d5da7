/*
 * Immutable holder for an optional playable, screen type, Runnable and play source. Every field
 * defaults to null, so callers pass only what they need.
 */
package cz.garrolix.android.mobile.core.entity

import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.utils.collector.SourcePlay

data class PinAction(
    val playable: Playable? = null,
    val screenType: ScreenType? = null,
    val doAfterUnlockFunc: Runnable? = null,
    val sourcePlay: SourcePlay? = null
)
