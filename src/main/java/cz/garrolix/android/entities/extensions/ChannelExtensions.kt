/*
 * Checks a channel's lock state against whether the PIN has been unlocked.
 */
package cz.garrolix.android.entities.extensions

import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.entities.playbase.Channel

fun Channel.isLocked(pinInfo: PinInfo): Boolean {
    return (locked == Channel.Locked.PIN || isLockable) && !pinInfo.isPinUnlocked
}

/**
 * Any other lock value counts as not allowed.
 */
fun Channel.isAllowed() = setOf(Channel.Locked.NONE, Channel.Locked.PIN).contains(locked)
