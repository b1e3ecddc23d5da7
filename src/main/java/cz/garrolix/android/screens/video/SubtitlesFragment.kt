/*
 * Shows a panel with two lists: audio languages, and subtitle languages with an "Off" entry first.
 * Both are built from the media controller's current track locales. The tapped choice is applied
 * to the controller and, for subtitles, to stored preferences. onCreateView inflates the titles,
 * then onViewCreated wires the back button and fills both lists through TrackAdapter. Each row
 * gets its label, a check icon decided by isTrackActive, and a click that applies the track and
 * then calls hideTrack. The two callbacks are set only through the secondary constructor, so an
 * instance made with the no-argument constructor has both as null and never calls them.
 */
package cz.garrolix.android.screens.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.capitalized
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.model.AudioTrack
import cz.garrolix.android.common.media.model.SubtitleTrack
import cz.garrolix.android.common.media.model.Track
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.components.view.adapter.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.FragmentSubtitlesBinding
import cz.garrolix.android.databinding.RowTrackBinding
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.repository.translations.getAudioLanguageEntries
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SubtitlesFragment() : Hilt_SubtitlesFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; cleared there so the destroyed view
     * hierarchy is not kept.
     */
    private var binding: FragmentSubtitlesBinding? = null

    @Inject
    lateinit var mediaController: MediaController

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * Decides each row's check icon. An audio row is active when its locale string equals the
     * locale at the controller's selected audio index; a null selection or an index past the list
     * compares against null and gives false. Subtitle rows are judged from the stored preference
     * string, not from a selected index.
     */
    private val isTrackActive: (Track) -> Boolean = { track ->
        if (track is AudioTrack) {
            val selectedAudioTrack = mediaController.getSelectedAudioTrack()
            val selectedTrackLocale = selectedAudioTrack?.let { mediaController.getAudioTrackLocales().getOrNull(it) }
            track.locale.toString() == selectedTrackLocale?.toString()
        } else {
            val subtitleTracks = mediaController.getSubtitleTrackLocales()
            val subtitleTrackLocales = subtitleTracks.map { it.toString() }
            val prefLanguage = preferences.selectedSubtitleTrack
            when (track) {
                is SubtitleTrack.Disabled -> !(mediaController.isSubtitlesEnabled && subtitleTrackLocales.contains(prefLanguage))
                is SubtitleTrack.Enabled -> {
                    val selectedSubtitleTrackLocale = track.locale
                    val prefSubtitleTrackLocale =
                        mediaController.getSubtitleTrackLocales().firstOrNull { it.toString() == prefLanguage }
                    // With locales [en, cs], subtitles enabled and the preference "cs", only the
                    // cs row is checked and Off is not. With the preference null, Off is checked
                    // and no language row is.
                    mediaController.isSubtitlesEnabled && subtitleTracks.contains(selectedSubtitleTrackLocale) && selectedSubtitleTrackLocale == prefSubtitleTrackLocale
                }
                else -> false
            }
        }
    }

    /**
     * Set only by the secondary constructor; the row click calls it to close the panel after a
     * track is applied.
     */
    private var hideTrack: (() -> Unit)? = null

    private var onAudioChanged: ((Locale) -> Unit)? = null

    constructor(hideTrack: () -> Unit, onAudioChanged: (Locale) -> Unit) : this() {
        this.hideTrack = hideTrack
        this.onAudioChanged = onAudioChanged
    }

    /**
     * Titles are translated at runtime through stringProvider.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubtitlesBinding.inflate(inflater, container, false).apply {
            subtitlesTitle.text = stringProvider.tr(Translation.SUBTITLES)
            audioTitle.text = stringProvider.tr(Translation.AUDIO)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.trackBack?.setOnClickListener { hideTrack?.invoke() }
        setUpTrackAdapter()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Each list gets its own adapter and layout manager. Data is read from the controller once
     * here, when the view is created.
     */
    private fun setUpTrackAdapter() {
        TrackAdapter().apply {
            binding?.audioList?.adapter = this
            binding?.audioList?.layoutManager = LinearLayoutManager(context)
            setData(prepareAudio())
        }
        TrackAdapter().apply {
            binding?.subtitlesList?.adapter = this
            binding?.subtitlesList?.layoutManager = LinearLayoutManager(context)
            setData(prepareTracks())
        }
    }

    /**
     * The index is the locale's position in the controller's list; the third argument is always
     * false here.
     */
    private fun prepareAudio(): List<AudioTrack> =
        mediaController.getAudioTrackLocales().mapIndexed { index, locale ->
            AudioTrack(index, locale, false)
        }.toMutableList()

    /**
     * The explicit type arguments let the list also hold the Disabled entry. Inserting it at
     * position 0 shifts every language one place: locales [en, cs] give [Off, Enabled(0, en),
     * Enabled(1, cs)].
     */
    private fun prepareTracks(): List<SubtitleTrack> {
        return mediaController.getSubtitleTrackLocales().mapIndexed<Locale, SubtitleTrack> { index: Int, locale ->
            SubtitleTrack.Enabled(index, locale, false)
        }.toMutableList().apply {
            add(0, SubtitleTrack.Disabled(false))
        }
    }

    /**
     * Subtitle choices write the locale string to preferences, which isTrackActive reads back; Off
     * clears it to null. For audio, the index is found again from the locale rather than taken
     * from the row, and the locale is then passed to the host through onAudioChanged.
     */
    private fun setUpTrackOnClick(item: Track) {
        when (item) {
            is SubtitleTrack.Disabled -> {
                mediaController.isSubtitlesEnabled = false
                preferences.selectedSubtitleTrack = null
            }
            is SubtitleTrack.Enabled -> {
                mediaController.isSubtitlesEnabled = true
                mediaController.selectSubtitleTrack(item.index)
                preferences.selectedSubtitleTrack = item.locale.toString()
            }
            is AudioTrack -> {
                val index = mediaController.getAudioTrackLocales().indexOf(item.locale)
                mediaController.selectAudioTrack(index)
                onAudioChanged?.invoke(item.locale)
            }
        }
    }

    /**
     * Any other Track type gets an empty label.
     */
    private fun getTextFromLocale(track: Track): String =
        when (track) {
            is SubtitleTrack.Disabled -> stringProvider.tr(Translation.OFF)
            is SubtitleTrack.Enabled -> getDisplayLanguage(track.locale)
            is AudioTrack -> getDisplayLanguage(track.locale)
            else -> ""
        }

    private fun getDisplayLanguage(locale: Locale): String {
        // These language codes are all shown as the "org" audio language entry
        return if (listOf("org", "qaa", "qa").contains(locale.language)) {
            // The pref value array and getAudioLanguageEntries are indexed in parallel, so the
            // position of "org" in one picks the label in the other.
            val strings = resources.getStringArray(R.array.pref_audio_language_entry_values)
            stringProvider.tr(getAudioLanguageEntries()[strings.indexOf("org")])
        } else {
            // Other locales are named in their own language and capitalized, e.g. Locale("cs")
            // gives "Čeština".
            locale.getDisplayName(locale).capitalized(locale)
        }
    }

    /**
     * Inner so rows can reach the fragment's click, label and active-state helpers.
     */
    inner class TrackAdapter : ArrayRecyclerAdapter<Track, RowTrackBinding>() {
        override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
            RowTrackBinding.inflate(inflater, container, false)

        override fun onItemBind(
            item: Track,
            position: Int,
            binding: RowTrackBinding
        ) {
            // The track is applied before the panel is closed.
            binding.trackBackground.setOnClickListener {
                setUpTrackOnClick(item)
                hideTrack?.invoke()
            }
            binding.trackText.text = getTextFromLocale(item)
            binding.trackIcon.isVisible = isTrackActive(item)
        }
    }
}
