/*
 * Enumerates the preferences used through the BasePreferences delegates and Preferences, binding
 * each constant to the id string that is the actual SharedPreferences key. The id, not the
 * constant name, is what the delegates pass to storage. Renaming a constant therefore leaves
 * stored data intact, while changing an id orphans values already saved under the old id, and
 * reads fall back to their defaults. Several settings come in MOBILE and TV pairs with different
 * ids, and Preferences picks one of them from its isMobile flag.
 */
package cz.garrolix.android.repository.preferences

enum class PrefKey(val id: String) {

    /**
     * START_COUNT is read through IntProperty with default 0, so a fresh install starts at zero
     * without any write.
     */
    START_COUNT(id = "start_count"),
    NEVER_RATE(id = "never_rate"),

    PIP(id = "pip_preference"),

    /**
     * The four subtitle ids hold a list index written as a String, e.g. the default "1" selects
     * the second entry.
     */
    SUBTITLES_COLOR(id = "prefs_subtitle_color_key"),
    SUBTITLES_TEXT_SIZE(id = "prefs_subtitle_text_size_key"),
    SUBTITLES_BACKGROUND_COLOR(id = "prefs_subtitle_background_color_key"),
    SUBTITLES_POSITION(id = "prefs_subtitle_position_key"),
    LCN(id = "pref_debug_lcn"),

    DEBUG_MODE_ENABLED(id = "debug_mode_enabled"),
    SELECTED_SUBTITLE_TRACK(id = "prefs_selected_subtitle_track"),
    /**
     * The constant name and id differ here; the id ending in _2023 is a separate key from
     * EXPERIMENTAL_CHANNEL_LIST's id, so the two flags are stored independently.
     */
    SHOW_LIST_OPTION_CHANNEL_LIST(id = "prefs_experimental_channel_list_2023"),
    EXPERIMENTAL_CHANNEL_LIST(id = "prefs_experimental_channel_list"),
    LAST_PLAYED_CHANNEL_ID(id = "prefs_last_played_channel_id"),
    LAST_PROFILE_ID(id = "prefs_last_profile_id"),
    DISPLAY_PERSONIGO_IDS(id = "prefs_display_personigo_ids"),
    PLAYER_LOGGING(id = "pref_debug_player_logging"),
    /**
     * Read with default true, so a purge is requested on a fresh install until something stores
     * false.
     */
    EPG_NEEDS_FULL_PURGE(id = "epg_db_needs_purge"),

    DEBUG_ALWAYS_DISPLAY_EPG_HINTS(id = "pref_debug_always_display_epg_hints"),
    DEBUG_DISPLAY_VIDEO_INFO(id = "pref_debug_display_video_info"),
    DEBUG_AUTOSTOP_PLAYBACK(id = "pref_debug_autostop_playback"),
    AUTOSTOP_PLAYBACK(id = "prefs_autostop_playback_key"),
    CHANNELS_GRID(id = "channels_preference"),
    DEBUG_ENABLE_ALERTS_FEAT(id = "pref_debug_alerts_feature"),

    /**
     * Kept as text via NullableIntBackedByStringProperty, so non-numeric text reads as null.
     */
    FREE_SEEK_DURATION(id = "pref_free_seek_duration_seconds"),
    HIGHLIGHT_NON_SKIPPABLE_ADS(id = "pref_highlight_non_skipable_ads"),
    CUSTOM_AD_DEFINITION(id = "pref_custom_ad_definition"),
    CUSTOM_AD_DEFINITION_NON_SKIPPABLE_COUNT(id = "pref_custom_ad_definition_non_skippable_count"),

    DEBUG_LOGS(id = "pref_debug_logs"),
    DEBUG_COLLECTOR_HTTPS_URL(id = "pref_debug_collector_https_url"),

    NO_SUPPORT_DIALOG_FLAG_MOBILE(id = "pref_main_no_support"),
    NO_SUPPORT_DIALOG_FLAG_TV(id = "prefs_main_no_support"),

    CUSTOM_AD_DEFINITION_SKIPPABLE_COUNT(id = "pref_custom_ad_definition_skippable_count"),

    DEBUG_PIN_EXPIRATION_S(id = "pref_debug_pin_expiration_s"),
    MENU_ANIM_DURATION_MS(id = "pref_menu_animation_duration_ms"),
    DEBUG_WEB_PAIRING_DELAY_S(id = "pref_debug_web_pairing_delay_s"),
    DISABLE_PLAYER_UI_AUTOHIDE(id = "disable_player_ui_autohide"),

    PROXY_HOST(id = "pref_proxy_host"),
    PROXY_PORT(id = "pref_proxy_port"),

    DEBUG_DISABLE_CW_AUTOPLAY(id = "pref_debug_disable_continue_watching_autoplay"),
    DEBUG_COLLECTOR_SEND_IMMEDIATELY(id = "pref_debug_collector_send_immediately"),

    REQ_INIT_DATA(id = "pref_req_init_data"),
    DEBUG_COLLECTOR_PLAYBACK_TIMEOUT_PERIOD_S(
        id = "debug_collector_playback_timeout_period_s"
    ),

    SHOW_UNAVAILABLE_CHANNELS_MOBILE(id = "channels_show_disabled_preference"),
    SHOW_UNAVAILABLE_CHANNELS_TV(id = "prefs_show_unavailable_channels"),
    /**
     * Holds epoch milliseconds written by DateTimeProperty2.
     */
    LAST_APP_UPDATE_CHECK_TIME(id = "prefs_last_app_update_check_time"),
    APP_UPDATE_CHECK_INTERVAL_MINUTES(id = "pref_app_update_check_interval_minutes"),
    LAST_LANGUAGE_FLAG(id = "pref_last_language_flag"),

    DISPLAY_RESOURCES_INFO(id = "display_resources_info"),
    DISPLAY_MEMORY_DETAILS(id = "display_memory_details"),

    LAST_ORIENTATION(id = "last_orientation"),
    LAST_H265(id = "last_h265"),
    WIFI_STREAM_QUALITIES(id = "stream_wifi_quality_preference"),
    MOBILE_DATA_STREAM_QUALITIES(id = "stream_mobile_data_quality_preference"),
    CHROMECAST_STREAM_QUALITIES(id = "stream_chromecast_quality_preference"),

    MOBILE_DATA_WARNINGS(id = "mobile_data_warnings"),
    H265(id = "h265_enabled"),
    DEBUG_COLLECTOR_REPORT_PERIOD_S(id = "debug_collector_report_period_s"),
    FIRST_START(id = "FIRST_START"),

    WIFI_ONLY(id = "wifi_only_preference"),
    DISPLAY_HORIZONTAL(id = "display_horizontal_preference"),
    ORIENTATION(id = "screen_orientation_preference"),
    AUDIO_LANGUAGE(id = "prefs_audio_language_key"),
    API_URL_MOBILE(id = "API_URL"),
    API_URL_TV(id = "prefs_api_url_key"),
    API_UNIT(id = "prefs_api_unit"),
    DISABLE_ANIMATIONS(id = "prefs_disable_animations"),
    APP_LANG_MOBILE(id = "pref_settings_language_key"),
    APP_LANG_TV(id = "prefs_language_key"),
    TV_STREAM_QUALITY(id = "prefs_stream_quality_key"),
    CALENDAR_HINT_DISPLAY_COUNT(id = "prefs_epg_calendar_hint_display_count"),
    REMOTE_BUTTONS_HELP_SCREEN_DISPLAYED(id = "prefs_remote_buttons_help_screen_displayed"),
    VIDEO_FORMAT(id = "prefs_video_format_key"),
    /**
     * This id is not a full key: Preferences appends "_" and a format id, e.g. format "x" gives
     * "format_checked_2_fix_x", and stores one boolean per format.
     */
    FORMAT_SUPPORTED_PREFIX(id = "format_checked_2_fix")
}
