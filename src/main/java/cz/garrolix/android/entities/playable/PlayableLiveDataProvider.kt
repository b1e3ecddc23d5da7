/*
 * Looks up the program airing on a channel at a given time; live playables receive it.
 */
package cz.garrolix.android.entities.playable

import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import org.joda.time.DateTime

interface PlayableLiveDataProvider {
    fun getCurrentLiveProgram(channel: Channel, liveTime: DateTime): Program?
}
