/*
 * Locked only when the entry is parentally locked and the PIN is not unlocked.
 */
package cz.garrolix.android.entities.extensions

import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.entities.vod.VodEntry

fun VodEntry.isLocked(pinInfo: PinInfo) = parentLock && !pinInfo.isPinUnlocked
