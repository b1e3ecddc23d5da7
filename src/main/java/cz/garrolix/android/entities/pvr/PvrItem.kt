/*
 * Gives a broadcast episode, a recordable playable, or series info with a channel one common set
 * of display properties: title, description, duration, channel and backdrop. Each subclass reads
 * these values from its source once, when it is constructed. Equality and hash code in each
 * subclass depend only on the wrapped source, not on the copied values. So two items wrapping
 * equal sources are treated as the same entry.
 */
package cz.garrolix.android.entities.pvr

import cz.garrolix.android.entities.eventdetail.response.SeriesInfo
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.series.Episode
import org.joda.time.Duration

sealed class PvrItem {

  abstract val title: String?
  abstract val description: String?

  abstract val duration: Duration?
  abstract val channel: Channel
  abstract val backdrop: String?

  class OfEpisode(
      val episode: Episode.Broadcast
  ) : PvrItem() {
    override val title = episode.playable.title
    override val description = episode.playable.description
    override val channel = episode.playable.channel
    override val backdrop = episode.playable.backdrop

    override val duration: Duration? = episode.playable.duration

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing runtime classes keeps items of different subclasses from ever being equal.
      if (javaClass != other?.javaClass) return false

      other as OfEpisode

      if (episode != other.episode) return false

      return true
    }

    override fun hashCode(): Int {
      return episode.hashCode()
    }
  }

  class OfMovie(
      val playable: PvrPlayable
  ) : PvrItem() {
    override val title = playable.title
    override val description = playable.description
    override val channel = playable.channel
    override val backdrop = playable.backdrop

    override val duration: Duration? = playable.duration

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as OfMovie

      if (playable != other.playable) return false

      return true
    }

    /**
     * Only OfMovie overrides toString, and it gives an empty string when the title is null.
     */
    override fun toString(): String {
      return playable.title ?: ""
    }

    override fun hashCode(): Int {
      return playable.hashCode()
    }
  }

  class OfSeries(
      override val channel: Channel,
      val series: SeriesInfo
  ) : PvrItem() {
    override val title = series.title
    override val description = series.description
    override val backdrop = series.backdrop

    /**
     * For a series, duration is the recorded episodes' duration, not the length of one broadcast.
     */
    override val duration: Duration? = series.recordedEpisodesDuration

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as OfSeries

      // Channel is left out, so two OfSeries with equal series but different channels are equal
      // and hash alike.
      if (series != other.series) return false

      return true
    }

    override fun hashCode(): Int {
      return series.hashCode()
    }
  }
}
