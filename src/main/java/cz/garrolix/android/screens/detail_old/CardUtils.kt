/*
 * Fills one DetailCardInfoBinding info card from one of four sources: a Playable, a Content paired
 * with its Playable, a Series, or a series Content. All four bind methods set all ten card views,
 * either by writing text or by hiding the view, so a binding reused for another item keeps no
 * stale values. Titles from the two Playable-based methods go through censore, which reads the
 * shared PinInfo at call time, so a card bound while locked keeps the placeholder until it is
 * bound again. The channel-and-date container takes its visibility from its two children, so it is
 * always set after them.
 */
package cz.garrolix.android.screens.detail_old

import android.content.Context
import android.view.View
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.printDaysHoursMinutesOrNull
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setTextOrHide
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.databinding.DetailCardInfoBinding
import cz.garrolix.android.entities.adapter.moshi.Dummy
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.entities.series.Series
import javax.inject.Inject
import org.joda.time.Duration

/**
 * The stringProvider formats durations and the season-count plural, and the pinInfo is read by
 * censore on every bind rather than cached.
 */
class CardUtils @Inject constructor(private val stringProvider: StringProvider, private val pinInfo: PinInfo) {

    /**
     * Reads every field straight from the Playable, and the third line depends on its subtype.
     */
    fun bindPlayable(playable: Playable, binding: DetailCardInfoBinding) {
        binding.root.context.let { context ->
            //region primary
            binding.title.setTextOrHide(censore(context, playable.isPinProtected, playable.title))

            binding.year.setTextOrHide(playable.year)

            binding.ratingAge.setTextOrHide(
                playable.ratingAge?.let {
                    // A null age rating hides the view; otherwise the age is placed into a
                    // formatted resource string.
                    context.getString(R.string.event_detail_rating_age, it)
                }
            )
            //endregion

            //region secondary
            binding.genres.setTextOrHide(playable.genresAsString)

            // A zero duration is hidden the same way as a null one, and the formatter may itself
            // return null, which also hides the view.
            binding.duration.setTextOrHide(
                playable.duration
                    ?.takeIf {
                        it != Duration.ZERO
                    }
                    ?.let { duration ->
                        duration.printDaysHoursMinutesOrNull(stringProvider)
                    }
            )

            binding.rating.visibility = playable.rating?.let { View.VISIBLE } ?: View.GONE

            playable.rating?.let { rating ->
                binding.rating.setVisible()
                // The rating bar takes a Float, so the value is converted here; a null rating
                // hides the bar instead.
                binding.rating.rating = rating.toFloat()

            } ?: binding.rating.setGone()
            //endregion

            //region third line
            binding.seasonCount.setGone()

            // The channel line shows the channel title for broadcasts and the catalog names for
            // VOD, and is hidden for any other Playable.
            when (playable) {
                is BroadcastPlayable -> binding.channelTitle.setTextOrHide(playable.channel.title)
                is VodPlayable -> binding.channelTitle.setTextOrHide(playable.catalogNames)
                else -> binding.channelTitle.setGone()
            }

            // The date appears only for broadcasts, and a start time equal to Dummy.DATETIME
            // counts as no date. It is formatted as day.month.year without zero padding, and it
            // must be set before the container check below, which reads this view's visibility.
            binding.date.setTextOrHide((playable as? BroadcastPlayable)?.startTime
                ?.takeIf {
                    it != Dummy.DATETIME
                }?.toString("d.M.yyyy"))
            //endregion

            // visibility of element with channnel and date
            binding.channelTitleContainer.visibility =
                if (binding.date.visibility == View.VISIBLE || binding.channelTitle.visibility == View.VISIBLE)
                    View.VISIBLE
                else
                    View.GONE

        }
    }

    /**
     * Text comes from the Content, but the PIN lock state and the subtype check come from the
     * Playable. The title prefers the short title from showMeta and falls back to the full title.
     */
    fun bindContent(content: Content, playable: Playable, binding: DetailCardInfoBinding) {
        binding.root.context.let { context ->
            //region primary
            binding.title.setTextOrHide(censore(context, playable.isPinProtected, content.showMeta?.shortTitle ?: content.title))

            binding.year.setTextOrHide(content.showMeta?.year)

            binding.ratingAge.setTextOrHide(
                content.adultRating?.age?.let {
                    context.getString(R.string.event_detail_rating_age, it)
                }
            )
            //endregion

            //region secondary
            binding.genres.setTextOrHide(content.genresAsString)

            // The duration text is built by Content itself; an empty result hides the view through
            // setTextOrHide.
            binding.duration.setTextOrHide(content.getDurationAsString(stringProvider, false))

            content.rating.let {
                binding.rating.visibility = it?.let { View.VISIBLE } ?: View.GONE

                it?.let { rating ->
                    binding.rating.setVisible()
                    binding.rating.rating = rating.toFloat()

                } ?: binding.rating.setGone()
            }
            //endregion

            //region third line
            binding.seasonCount.setGone()

            // Unlike bindPlayable, only broadcasts get a channel title here, taken from the
            // Content, so VOD playables leave the channel line hidden.
            when (playable) {
                is BroadcastPlayable -> binding.channelTitle.setTextOrHide(content.channelTitle)
                else -> binding.channelTitle.setGone()
            }

            binding.date.setTextOrHide((playable as? BroadcastPlayable)?.startTime
                ?.takeIf {
                    it != Dummy.DATETIME
                }?.toString("d.M.yyyy"))
            //endregion

            // visibility of element with channnel and date
            binding.channelTitleContainer.visibility =
                if (binding.date.visibility == View.VISIBLE || binding.channelTitle.visibility == View.VISIBLE)
                    View.VISIBLE
                else
                    View.GONE

        }
    }

    /**
     * The title is never censored for a series, and the whole channel/date line is always hidden.
     */
    fun bindSeries(series: Series<*, *>, binding: DetailCardInfoBinding) {
        binding.root.context.let { context ->
            binding.title.text = series.title // no censore (pinprotected)
            binding.year.setTextOrHide(series.year?.toString())
            binding.ratingAge.setTextOrHide(
                series.ratingAge?.let {
                    context.getString(R.string.event_detail_rating_age, it)
                }
            )

            binding.genres.setTextOrHide(series.genresAsString)

            // getDuration is used without a null check, and a zero result hides the duration view.
            binding.duration.setTextOrHide(
                series.getDuration()
                    .takeIf {
                        it != Duration.ZERO

                    }
                    ?.let { duration ->
                        duration.printDaysHoursMinutesOrNull(stringProvider, false)
                    }
            )

            series.score?.let { rating ->
                binding.rating.setVisible()
                binding.rating.rating = rating.toFloat()

            } ?: binding.rating.setGone()


            // Zero seasons hides the view. A positive count, for example 3, is passed to the
            // SEASONS_COUNT_PLURAL translation, which picks the plural form.
            binding.seasonCount.setTextOrHide(
                series.seasons.size
                    .takeIf {
                        it > 0
                    }?.let { count ->
                        stringProvider.translate(Translation.SEASONS_COUNT_PLURAL, count)
                    }
            )

            //region third line
            binding.channelTitle.setGone()
            binding.date.setGone()
            binding.channelTitleContainer.setGone()
            //endregion
        }
    }

    /**
     * When shortTitle is true, the title prefers the short title from showMeta and falls back to
     * the full title; it is not censored. The season count is the number of subItems nodes, and a
     * null anywhere in that chain or a count of zero hides it.
     */
    fun bindSeries(seriesContent: Content, binding: DetailCardInfoBinding, shortTitle: Boolean = false) {
        binding.root.context.let { context ->
            //region primary
            binding.title.text = if (shortTitle) {
                seriesContent.showMeta?.shortTitle ?: seriesContent.title
            } else {
                seriesContent.title
            }

            binding.year.setTextOrHide(seriesContent.showMeta?.year)

            binding.ratingAge.setTextOrHide(
                seriesContent.adultRating?.age?.let {
                    context.getString(R.string.event_detail_rating_age, it)
                }
            )
            //endregion


            seriesContent.showMeta?.ratingStars?.let { rating ->
                binding.rating.setVisible()
                binding.rating.rating = rating.toFloat()

            } ?: binding.rating.setGone()



            //region second line
            binding.genres.setTextOrHide(seriesContent.showMeta?.genresAsString)
            //endregion

            //region third line
            binding.seasonCount.setTextOrHide(
                seriesContent.subItems?.nodes?.size?.takeIf { it > 0 }?.let { count ->
                    stringProvider.translate(Translation.SEASONS_COUNT_PLURAL, count)
                }
            )

            // Passing null hides the duration, so a value left over from an earlier bind on this
            // binding does not remain visible.
            binding.duration.setTextOrHide(null)

            binding.channelTitle.setGone()
            binding.date.setGone()
            binding.channelTitleContainer.setGone()
            //endregion
        }
    }

    /**
     * Returns the locked placeholder only when the item is protected and the PIN is still locked.
     * Otherwise it returns the text unchanged, including null, which then hides the title.
     */
    private fun censore(context: Context, isPinProtected: Boolean, text: String?): String? {
        return if (isPinProtected && !pinInfo.isPinUnlocked)
            context.getString(R.string.pin_locked_text)
        else
            text
    }
}
