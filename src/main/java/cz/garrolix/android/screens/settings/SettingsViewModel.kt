/*
 * Builds the settings screen's option list from stored preferences and applies the user's changes
 * back to them. loadOptions assembles six sections in a background coroutine: view, playback,
 * language, audio, subtitles and partner logo. It posts the combined list to the options holder
 * inherited from BaseOptionsViewModel. Toggle rows go through refreshSingleOptions and picker rows
 * through refreshMultiOptions; each writes one preference, fires that key's side effect, then
 * calls doAfterSetConfig, which reports the key and rebuilds the whole list. The public confirm
 * entry points wrap those setters, wait briefly, then restart the app, or change the session
 * language first when the app language was picked.
 */
package cz.garrolix.android.screens.settings

import android.content.Context

import androidx.annotation.ArrayRes
import androidx.lifecycle.viewModelScope

import cz.garrolix.android.R
import cz.garrolix.android.base.BaseOptionsViewModel
import cz.garrolix.android.common.extensions.awaitIO
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.subtitles.SubtitleConfigurationManager
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.repository.MiscRepository
import cz.garrolix.android.repository.SettingsRepository
import cz.garrolix.android.repository.UserRepository
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil
import cz.garrolix.android.repository.preferences.PrefKey
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.repository.translations.getAudioLanguageEntries
import cz.garrolix.android.repository.translations.getScreenOrientationEntries
import cz.garrolix.android.repository.translations.getSubtitleBackgroundColorEntries
import cz.garrolix.android.repository.translations.getSubtitleTextColorEntries
import cz.garrolix.android.repository.translations.getSubtitleTextPositionEntries
import cz.garrolix.android.repository.translations.getSubtitleTextSizeEntries
import cz.garrolix.android.repository.translations.getTranslatedEntries
import cz.garrolix.android.screens.settings.data.OptionWrapper
import cz.garrolix.android.screens.settings.data.SettingsQualitiesWrapper
import cz.garrolix.android.screens.settings.data.emptySettingsQualitiesWrapper
import cz.garrolix.android.util.ConfigUtil
import cz.garrolix.android.util.getDesiredLanguageCode
import cz.garrolix.android.util.SentryUtil
import cz.garrolix.androidapi.request.ApiSession

import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

import javax.inject.Inject
import javax.inject.Named

/**
 * Holds no list state of its own: every rebuild reads Preferences again, so the preferences are
 * the only source of the checked states. The injected isPictureInPictureEnabled flag decides
 * whether the picture-in-picture row exists at all.
 */
class SettingsViewModel @Inject constructor(
        @ApplicationContext
        private val appContext: Context,
        private val mainRxBus: MainRxBus,
        private val stringProvider: StringProvider,
        private val settingsRepository: SettingsRepository,
        private val appUpdateCheckUtil: AppUpdateCheckUtil,
        private val subtitleConfigurationManager: SubtitleConfigurationManager,
        private val miscRepository: MiscRepository,
        private val restartWrapper: RestartWrapper,
        @Named("isPictureInPictureEnabled")
        private val isPictureInPictureEnabled: Boolean,
        private val configUtil: ConfigUtil,
        private val apiSession: ApiSession,
        private val mediaController: MediaController,
        private val userRepository: UserRepository,
        private val preferences: Preferences
) : BaseOptionsViewModel() {

    override fun loadOptions() {
        // Runs on Dispatchers.Default, so the finished list is handed over with postValue rather
        // than set directly.
        viewModelScope.launch(Dispatchers.Default) {
            // The order of these addAll calls is the order of sections on screen. The playback and
            // logo builders suspend on network-backed calls, so a slow response delays the whole
            // list, not just that section.
            val allOptions = mutableListOf<OptionWrapper>()
            allOptions.addAll(getSettingsViewOptions())
            allOptions.addAll(getSettingsPlaybackOptions())
            allOptions.addAll(getSettingsLanguageOptions())
            allOptions.addAll(getSettingsAudioOptions())
            allOptions.addAll(getSettingsSubtitleOptions())
            allOptions.addAll(getSettingsLogoOptions())

            val optionsData = allOptions.toList()

            // Every call posts a complete new list. Because doAfterSetConfig calls loadOptions
            // after each change, quick successive changes launch several independent builds, and
            // the one that finishes last is what the screen shows.
            options.postValue(optionsData)
        }
    }

    override fun refreshSingleOptions(key: String, value: Any?) {
        // Anything that is not a Boolean, including null or the string "true", is treated as
        // false, so a mis-typed value switches the option off.
        val newValue: Boolean = (value as? Boolean) ?: false

        // A key not listed here changes no preference but still goes through doAfterSetConfig
        // below, so it is reported and the list is rebuilt.
        when (key) {
            PrefKey.CHANNELS_GRID.id -> {
                preferences.prefGrid = newValue
                // Posted after the preference is written, so listeners that read prefGrid see the
                // new value.
                mainRxBus.channelListLayoutChangedEvent.post()
            }
            PrefKey.SHOW_UNAVAILABLE_CHANNELS_MOBILE.id -> {
                preferences.showUnavailableChannels = newValue
                // Set on both enabling and disabling, not only when unavailable channels are
                // turned on.
                preferences.epgNeedsFullPurge = true
            }
            PrefKey.MOBILE_DATA_WARNINGS.id -> {
                preferences.isMobileDataWarnings = newValue

                // The carrier-charges message is shown only when warnings are switched on, never
                // when they are switched off.
                if (newValue) {
                    messageEvent.call(
                            tr(stringProvider, Translation.YOU_HAVE_MOBILE_DATA_ENABLED_ADDITIONAL_CARRIER_CHARGES_MAY_APPLY)
                    )
                }
            }
            PrefKey.PIP.id -> {
                preferences.isPipEnabled = newValue
            }
            PrefKey.WIFI_ONLY.id -> {
                preferences.isPlaybackOnWifiOnly = newValue
            }
            PrefKey.H265.id -> {
                preferences.isH265Enabled = newValue
                // Besides storing the codec flag, this invalidates the API session token; the
                // matching row is marked confirmationNeeded in getSettingsPlaybackOptions.
                apiSession.invalidateToken()
            }
        }

        doAfterSetConfig(key)
    }

    /**
     * selectedOption is the id of the chosen SingleOption as built by getMultiOptionsData. That is
     * a value from an entry-values array, or the position as a string when a list has no ids. For
     * example, picking the third orientation entry stores "2".
     */
    fun refreshMultiOptions(key: String, selectedOption: String) {
        when (key) {
            PrefKey.ORIENTATION.id -> {
                // Orientation rows have no ids, so this stores a position string that
                // getSettingsViewOptions later converts with toInt.
                preferences.screenOrientation = selectedOption
                mainRxBus.screenOrientationRefreshEvent.post()
            }
            PrefKey.MOBILE_DATA_STREAM_QUALITIES.id -> {
                preferences.mobileDataStreamQuality = selectedOption
            }
            PrefKey.WIFI_STREAM_QUALITIES.id -> {
                preferences.wifiStreamQuality = selectedOption
            }
            PrefKey.CHROMECAST_STREAM_QUALITIES.id -> {
                preferences.chromecastStreamQuality = selectedOption
            }
            PrefKey.APP_LANG_MOBILE.id -> {
                preferences.appLang = selectedOption
            }
            PrefKey.AUDIO_LANGUAGE.id -> {
                preferences.audioLang = selectedOption
                // releaseOnStop is called before selectDefaultAudioTrack, and both run only after
                // audioLang is stored.
                mediaController.releaseOnStop()
                // select the track matching the new default audio language
                mediaController.selectDefaultAudioTrack()
            }
            PrefKey.SUBTITLES_COLOR.id -> {
                preferences.subtitlesColor = selectedOption
                // Each subtitle setting is written first and then followed by update(), so the
                // manager is refreshed after the preference already holds the new value.
                subtitleConfigurationManager.update()
            }
            PrefKey.SUBTITLES_TEXT_SIZE.id -> {
                preferences.subtitlesTextSize = selectedOption
                subtitleConfigurationManager.update()
            }
            PrefKey.SUBTITLES_BACKGROUND_COLOR.id -> {
                preferences.subtitlesBackgroundColor = selectedOption
                subtitleConfigurationManager.update()
            }
            PrefKey.SUBTITLES_POSITION.id -> {
                preferences.subtitlesPosition = selectedOption
                subtitleConfigurationManager.update()
            }
        }

        // Like refreshSingleOptions, this runs for unknown keys too.
        doAfterSetConfig(key)
    }

    /**
     * Reports the changed preference and reloads the options, must be called after every change
     */
    private fun doAfterSetConfig(key: String) {
        // The changed key is sent on through ConfigUtil, and Sentry parameters are refreshed from
        // the whole Preferences object, not only the changed value.
        configUtil.sendChangePreference(key)
        SentryUtil.setParams(preferences)

        // A full rebuild means that any single change repeats the stream-quality and user-info
        // requests made by the playback and logo builders.
        loadOptions()
    }

    private fun getSettingsViewOptions(): List<OptionWrapper> {
        // No optionIds are passed, so the orientation rows get ids "0", "1" and so on, and the
        // stored value is used directly as the checked position. screenOrientation must hold an
        // integer string, because toInt is applied without a fallback.
        val multiOptions = getMultiOptionsData(
                selectedOption = preferences.screenOrientation.toInt(),
                optionNames = getTranslatedEntries(getScreenOrientationEntries(), stringProvider)
        )

        // The two SingleOption rows with confirmationNeeded set are the ones expected to go
        // through the confirm-and-restart path.
        return listOf(
                OptionWrapper.Title(
                        title = tr(stringProvider, Translation.VIEW)
                ),
                OptionWrapper.SingleOption(
                        id = PrefKey.CHANNELS_GRID.id,
                        title = tr(stringProvider, Translation.SHOW_CHANNELS_IN_GRID),
                        isChecked = preferences.prefGrid
                ),
                OptionWrapper.SingleOption(
                        id = PrefKey.SHOW_UNAVAILABLE_CHANNELS_MOBILE.id,
                        title = tr(stringProvider, Translation.SHOW_UNAVAILABLE_CHANNELS),
                        isChecked = preferences.showUnavailableChannels,
                        confirmationNeeded = true
                ),
                OptionWrapper.MultiOption(
                        id = PrefKey.ORIENTATION.id,
                        title = tr(stringProvider, Translation.SCREEN_ORIENTATION),
                        description = getMultiOptionDescription(multiOptions),
                        options = multiOptions
                ),
                OptionWrapper.SingleOption(
                        id = PrefKey.MOBILE_DATA_WARNINGS.id,
                        title = tr(stringProvider, Translation.DISPLAY_WARNINGS_ON_MOBILE_DATA),
                        isChecked = preferences.isMobileDataWarnings
                )
        )
    }

    /**
     * Suspends only because of getSettingsQualitiesWrapper. The other rows are built from
     * preferences synchronously.
     */
    private suspend fun getSettingsPlaybackOptions(): List<OptionWrapper> {
        val optionList = mutableListOf<OptionWrapper>(
                OptionWrapper.Title(tr(stringProvider, Translation.PLAYBACK))
        )

        // Without the injected flag the row is omitted entirely, so the playback section has one
        // entry fewer.
        if (isPictureInPictureEnabled) {
            optionList.add(OptionWrapper.SingleOption(
                    id = PrefKey.PIP.id,
                    title = tr(stringProvider, Translation.CLOSE_APPLICATION_TO_PIP),
                    isChecked = preferences.isPipEnabled,
                    description = tr(stringProvider, Translation.CONTINUE_PLAYBACK_IN_A_FLOATING_WINDOW_ON_APPLICATION_CLOSE)
            ))
        }

        // If fetching qualities fails, this holds the fallback from emptySettingsQualitiesWrapper,
        // and the three quality rows below are built from it unchanged.
        val settingsQualitiesWrapper = getSettingsQualitiesWrapper()

        optionList.addAll(listOf(
                OptionWrapper.SingleOption(
                        id = PrefKey.WIFI_ONLY.id,
                        title = tr(stringProvider, Translation.PLAY_ONLY_OVER_WIFI),
                        isChecked = preferences.isPlaybackOnWifiOnly
                ),
                OptionWrapper.MultiOption(
                        id = PrefKey.MOBILE_DATA_STREAM_QUALITIES.id,
                        title = tr(stringProvider, Translation.STREAM_QUALITY_ON_MOBILE_DATA),
                        description = getMultiOptionDescription(settingsQualitiesWrapper.mobileDataOptions),
                        options = settingsQualitiesWrapper.mobileDataOptions
                ),
                OptionWrapper.MultiOption(
                        id = PrefKey.WIFI_STREAM_QUALITIES.id,
                        title = tr(stringProvider, Translation.STREAM_QUALITY_ON_WIFI),
                        description = getMultiOptionDescription(settingsQualitiesWrapper.wifiDataOptions),
                        options = settingsQualitiesWrapper.wifiDataOptions
                )
        ))

        // The Chromecast row is added unconditionally, from the same quality list as the mobile
        // and Wi-Fi rows.
        optionList.add(OptionWrapper.MultiOption(
            id = PrefKey.CHROMECAST_STREAM_QUALITIES.id,
            title = tr(stringProvider, Translation.STREAM_QUALITY_THROUGH_CHROMECAST),
            description = getMultiOptionDescription(settingsQualitiesWrapper.chromecastDataOptions),
            options = settingsQualitiesWrapper.chromecastDataOptions
        ))

        // The codec row comes last in the playback section.
        optionList.add(OptionWrapper.SingleOption(
                id = PrefKey.H265.id,
                title = tr(stringProvider, Translation.HEVC_H265_CODEC),
                isChecked = preferences.isH265Enabled,
                description = tr(stringProvider, Translation.BETTER_VIDEO_QUALITY_AND_LOWER_BITRATE_ON_SUPPORTED_DEVICES),
                confirmationNeeded = true
        ))

        return optionList.toList()
    }

    private fun getSettingsLanguageOptions(): List<OptionWrapper> {
        // With no app config loaded, both arrays are empty, so the language picker has no entries
        // and an empty description.
        val languageEntryValues = appUpdateCheckUtil.appConfig?.getLanguageSettingsEntryValues()?.toTypedArray() ?: arrayOf()
        // Display names and ids come from two separate calls and are paired by position. If there
        // are more names than ids, the extra names fall back to their index as id inside
        // getMultiOptionsData.
        val languageEntries = appUpdateCheckUtil.appConfig?.let {
            it.getLanguageSettingsEntries(stringProvider)?.toTypedArray()
        } ?: arrayOf()
        // If the stored appLang matches none of the ids, the first entry is shown as checked.
        val multiOptions = getMultiOptionsData(
                selectedOption = getOptionIndex(optionIds = languageEntryValues, selectedOptionId = preferences.appLang),
                optionNames = languageEntries,
                optionIds = languageEntryValues
        )

        // Computed once and reused for both the section title and the row title.
        val languageText = tr(stringProvider, Translation.LANGUAGE)

        return listOf(
                OptionWrapper.Title(languageText),
                OptionWrapper.MultiOption(
                        id = PrefKey.APP_LANG_MOBILE.id,
                        title = languageText,
                        description = getMultiOptionDescription(multiOptions),
                        options = multiOptions,
                        confirmationNeeded = true
                )
        )
    }

    /**
     * Ids come from the string-array resource and names from the translation list; the two are
     * matched only by position, so both must list the languages in the same order.
     */
    private fun getSettingsAudioOptions(): List<OptionWrapper> {
        val audioLanguageOptions = getOptionsDataFromResources(
                entryValuesId = R.array.pref_audio_language_entry_values,
                translationIds = getAudioLanguageEntries(),
                selectedOptionId = preferences.audioLang
        )

        return listOf(
                OptionWrapper.Title(tr(stringProvider, Translation.AUDIO)),
                OptionWrapper.MultiOption(
                        id = PrefKey.AUDIO_LANGUAGE.id,
                        title = tr(stringProvider, Translation.DEFAULT_AUDIO_LANGUAGE),
                        description = getMultiOptionDescription(audioLanguageOptions),
                        options = audioLanguageOptions
                )
        )
    }

    /**
     * All four pickers use the same resource-plus-translation pattern, each selecting by its own
     * stored preference.
     */
    private fun getSettingsSubtitleOptions(): List<OptionWrapper> {
        val textColorOptions = getOptionsDataFromResources(
                entryValuesId = R.array.pref_subtitles_text_color_entry_values,
                translationIds = getSubtitleTextColorEntries(),
                selectedOptionId = preferences.subtitlesColor
        )
        val textSizeOptions = getOptionsDataFromResources(
                entryValuesId = R.array.pref_subtitles_text_size_entry_values,
                translationIds = getSubtitleTextSizeEntries(),
                selectedOptionId = preferences.subtitlesTextSize
        )
        val backgroundColorOptions = getOptionsDataFromResources(
                entryValuesId = R.array.pref_subtitles_text_background_color_entry_values,
                translationIds = getSubtitleBackgroundColorEntries(),
                selectedOptionId = preferences.subtitlesBackgroundColor
        )
        val positionOptions = getOptionsDataFromResources(
                entryValuesId = R.array.pref_subtitles_text_position_entry_values,
                translationIds = getSubtitleTextPositionEntries(),
                selectedOptionId = preferences.subtitlesPosition
        )

        return listOf(
                OptionWrapper.Title(tr(stringProvider, Translation.SUBTITLES)),
                OptionWrapper.MultiOption(
                        id = PrefKey.SUBTITLES_COLOR.id,
                        title = tr(stringProvider, Translation.TEXT_COLOR),
                        description = getMultiOptionDescription(textColorOptions),
                        options = textColorOptions
                ),
                OptionWrapper.MultiOption(
                        id = PrefKey.SUBTITLES_TEXT_SIZE.id,
                        title = tr(stringProvider, Translation.TEXT_SIZE),
                        description = getMultiOptionDescription(textSizeOptions),
                        options = textSizeOptions
                ),
                OptionWrapper.MultiOption(
                        id = PrefKey.SUBTITLES_BACKGROUND_COLOR.id,
                        title = tr(stringProvider, Translation.BACKGROUND_COLOR),
                        description = getMultiOptionDescription(backgroundColorOptions),
                        options = backgroundColorOptions
                ),
                OptionWrapper.MultiOption(
                        id = PrefKey.SUBTITLES_POSITION.id,
                        title = tr(stringProvider, Translation.SUBTITLE_POSITION),
                        description = getMultiOptionDescription(positionOptions),
                        options = positionOptions
                )
        )
    }

    private suspend fun getSettingsLogoOptions(): List<OptionWrapper> {
        // Any failure, including a missing partner or logo, yields null here and removes the logo
        // section instead of failing the whole rebuild.
        val logoUrl = try {
            userRepository.getUserInfoSuspend().partner?.logo
        } catch (throwable: Throwable) {
            null
        }

        return if (logoUrl != null) {
            listOf(OptionWrapper.Logo(logoUrl))
        } else {
            listOf()
        }
    }

    /**
     * Reads the entry values from the resource array given by entryValuesId and finds the stored
     * id among them, falling back to position 0. It then builds one row per translated name. The
     * number of translations, not the number of values, decides how many rows appear.
     */
    private fun getOptionsDataFromResources(
            @ArrayRes entryValuesId: Int,
            translationIds: List<Translation>,
            selectedOptionId: String
    ): List<OptionWrapper.SingleOption> {
        val entryValues = appContext.resources.getStringArray(entryValuesId)

        return getMultiOptionsData(
                selectedOption = getOptionIndex(optionIds = entryValues, selectedOptionId = selectedOptionId),
                optionNames = getTranslatedEntries(translationIds, stringProvider),
                optionIds = entryValues
        )
    }

    /**
     * Any throwable from the fetch or the mapping is caught and replaced by
     * emptySettingsQualitiesWrapper(), so the playback section still builds.
     */
    private suspend fun getSettingsQualitiesWrapper(): SettingsQualitiesWrapper {
        return try {
            val streamQualities = settingsRepository.streamQualities.awaitIO()
            // Ids and names are taken from the same list in the same order, so index i in both
            // arrays describes the same quality.
            val optionIds = streamQualities.map { it.id }.toTypedArray()
            val optionNames = streamQualities.map { it.name }.toTypedArray()

            // The default is the position of the quality whose id is "10", or 0 if it is absent. A
            // stored preference that matches an id overrides it: with ids ["10","20","40"], a
            // stored "40" selects position 2, while an unmatched stored value selects position 0.
            val defaultSelectedMobileDataIndex = getOptionIndex(optionIds, "10")
            val mobileDataOptions = getMultiOptionsData(
                selectedOption = getOptionIndex(
                        optionIds = optionIds,
                        selectedOptionId = preferences.mobileDataStreamQuality,
                        defaultIndex = defaultSelectedMobileDataIndex
                ),
                optionNames = optionNames,
                optionIds = optionIds
            )

            // Same scheme as mobile data, but the default is the position of id "40"; with ids
            // ["10","20","40"], an unmatched stored value selects position 2.
            val defaultSelectedWifiDataIndex = getOptionIndex(optionIds, "40")
            val wifiDataOptions = getMultiOptionsData(
                selectedOption = getOptionIndex(
                        optionIds = optionIds,
                        selectedOptionId = preferences.wifiStreamQuality,
                        defaultIndex = defaultSelectedWifiDataIndex
                ),
                optionNames = optionNames,
                optionIds = optionIds
            )

            // Chromecast uses the same default id as Wi-Fi, computed separately.
            val defaultSelectedChromecastDataIndex = getOptionIndex(optionIds, "40")
            val chromecastDataOptions = getMultiOptionsData(
                selectedOption = getOptionIndex(
                    optionIds = optionIds,
                    selectedOptionId = preferences.chromecastStreamQuality,
                    defaultIndex = defaultSelectedChromecastDataIndex
                ),
                optionNames = optionNames,
                optionIds = optionIds
            )

            SettingsQualitiesWrapper(mobileDataOptions, wifiDataOptions, chromecastDataOptions)
        } catch (throwable: Throwable) {
            emptySettingsQualitiesWrapper()
        }
    }

    /**
     * Uses the title of the first checked row, or an empty string when none is checked, for
     * example when the list is empty or the selected position is past its end.
     */
    private fun getMultiOptionDescription(optionsData: List<OptionWrapper.SingleOption>): String {
        return optionsData.firstOrNull { it.isChecked }?.title.orEmpty()
    }

    private fun getMultiOptionsData(
            selectedOption: Int,
            optionNames: Array<String>,
            optionIds: Array<String>? = null
    ): List<OptionWrapper.SingleOption> {
        val optionsData = mutableListOf<OptionWrapper.SingleOption>()

        // Rows follow optionNames. Each row's id is the matching optionIds entry, or its position
        // as a string when optionIds is null or too short. For example, names ["A","B"] with no
        // ids and selectedOption 1 give ids "0" and "1", with "1" checked. At most one row can be
        // checked, since only one index can equal selectedOption.
        optionNames.forEachIndexed { index, optionName ->
            val optionId = optionIds?.getOrNull(index) ?: index.toString()

            optionsData.add(OptionWrapper.SingleOption(
                    id = optionId,
                    title = optionName,
                    isChecked = index == selectedOption
            ))
        }

        return optionsData
    }

    private fun getOptionIndex(
            optionIds: Array<String>,
            selectedOptionId: String,
            defaultIndex: Int = 0
    ): Int {
        // The match is exact, case-sensitive string equality on the first hit, and -1 from
        // indexOfFirst is replaced by defaultIndex.
        val optionIndex = optionIds.indexOfFirst { it == selectedOptionId }
        return if (optionIndex == -1) defaultIndex else optionIndex
    }

    /**
     * Reads the desired language code from preferences, so it must run after refreshMultiOptions
     * has stored appLang. When the server returns false, nothing is cleared and no restart
     * happens. Errors are only logged, so the app stays on the old language.
     */
    private fun onChangeLanguage() {
        val codeLang = getDesiredLanguageCode(preferences)

        viewModelScope.launch {
            try {
                val result = miscRepository.changeSessionLanguage(codeLang).awaitIO()

                // Cached translations are cleared before the restart, so the restarted app does
                // not keep using strings in the previous language.
                if (result) {
                    stringProvider.clear() // clear old translations

                    restartWrapper.restart()
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable)
            }
        }
    }

    /**
     * Applies the changed option and restarts the app after a short delay
     */
    fun refreshSingleOptionsRestart(key: String, value: Any?) {
        // Runs on the view model's main dispatcher. The preference write, the report and the
        // launch of the list rebuild all happen before the one-second wait, and the rebuild runs
        // alongside the wait.
        viewModelScope.launch {
            refreshSingleOptions(key, value)
            delay(1000)
            restartWrapper.restart()
        }
    }

    /**
     * Applies the selected option, then changes the session language or restarts the app after a short delay
     */
    fun onMultiOptionDialogConfirmed(key: String, selectedOption: String) {
        viewModelScope.launch {
            refreshMultiOptions(key, selectedOption)
            // Waits half a second, half of the single-option path's delay, after the preference is
            // written and the rebuild is launched.
            delay(500)

            // For the app language key, the restart depends on the session language call
            // succeeding inside onChangeLanguage. Every other key restarts unconditionally.
            if (key == PrefKey.APP_LANG_MOBILE.id) {
                onChangeLanguage()
            } else {
                restartWrapper.restart()
            }
        }
    }

    /**
     * Only posts the event; the actual back navigation is left to whatever listens on goBackEvent.
     */
    fun onBackPressed() {
        mainRxBus.goBackEvent.post()
    }
}
