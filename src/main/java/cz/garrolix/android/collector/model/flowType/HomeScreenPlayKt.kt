/*
 * Maps home-screen collector data to a HomeScreenPlay, taking playAction from the action's id,
 * else the data's own value, else an empty string; a null eventId becomes empty.
 */
@file:JvmName("HomeScreenPlayKt")

package cz.garrolix.android.collector.model.flowType

import cz.garrolix.android.utils.collector.CollectorPlayAction
import cz.garrolix.android.utils.collector.PlayCollectorData

fun PlayCollectorData.HomeScreenPlayCollectorData.toHomeScreenPlay(action: CollectorPlayAction? = null): HomeScreenPlay {
    return HomeScreenPlay(
        categoryId = categoryId,
        playAction = action?.id ?: this.playAction ?: "",
        eventPosition = eventPosition,
        eventId = eventId ?: "",
        categoryPosition = categoryPosition
    )
}
