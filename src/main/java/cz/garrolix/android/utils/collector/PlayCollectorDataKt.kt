/*
 * Sets the play action string on whichever home screen record a PlayCollectorData holds. A source
 * record with no nested home screen record is left unchanged, and the value is dropped.
 */
@file:JvmName("PlayCollectorDataKt")

package cz.garrolix.android.utils.collector

import cz.garrolix.android.utils.collector.PlayCollectorData.HomeScreenPlayCollectorData
import cz.garrolix.android.utils.collector.PlayCollectorData.SourcePlayCollectorData

fun PlayCollectorData.updatePlayAction(playActionId: String?) {
    if (this is HomeScreenPlayCollectorData) {
        playAction = playActionId
    } else if (this is SourcePlayCollectorData) {
        if (homeScreenPlayCollectorData != null) {
            homeScreenPlayCollectorData.playAction = playActionId
        }
    }
}

/**
 * Stores the enum's id, for example "play_live" for PLAY_LIVE.
 */
fun PlayCollectorData.updatePlayAction(playAction: CollectorPlayAction) {
    updatePlayAction(playAction.id)
}
