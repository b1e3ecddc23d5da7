/*
 * Gives each tagged UI element or screen state a fixed string id, stored in the id property of an
 * enum constant. Ids mostly read as a dot-separated area followed by an element name. A suffix
 * such as _btn, _input, _link, .layout or _container marks the kind of element. Constant names and
 * ids follow no single mapping. For example, DETAIL_RECORD carries 'detail.record_event_btn', so
 * the id can't be derived from the name.
 */
package cz.garrolix.android.common.testing

/**
 * id is independent of the constant name: renaming a constant keeps its id, and editing an id
 * keeps the name.
 */
enum class TestingTag(val id: String) {

    LOGIN_BUTTON_WELCOME_SCREEN("welcome.login_btn"),
    LOGIN_BUTTON_LOGIN_SCREEN("login.sign_in_btn"),
    LOGIN_USERNAME_INPUT_FIELD("login.username_input"),
    LOGIN_PASSWORD_INPUT_FIELD("login.password_input"),
    PROFILE_CREATE_NEW("profile.create_btn"),
    PROFILE_EDIT("profile.edit_btn"),
    PROFILE_EDIT_SAVE("profile.edit.save_btn"),
    PROFILE_EDIT_CANCEL("profile.edit.cancel_btn"),
    PROFILE_EDIT_DELETE("profile.edit.delete_btn"),
    PROFILE_DELETE_DELETE_DIALOG("profile.delete.dialogue.delete_btn"),
    PROFILE_DELETE_KEEP_DIALOG("profile.delete.dialogue.keep_btn"),
    PROFILE_CREATE_CREATE("profile.create.create_btn"),
    PROFILE_CREATE_CANCEL("profile.create.cancel_btn"),
    PROFILE_FAVORITE_CHANNELS_SAVE("profile.create.save_favorite_channels_btn"),
    PROFILE_FAVORITE_CHANNELS_SKIP("profile.create.skip_favorite_channels_btn"),
    DETAIL_PLAY("detail.play_btn"),
    DETAIL_PLAY_LIVE("detail.play_live_btn"),
    DETAIL_EPISODES("detail.episodes_btn"),
    DETAIL_MORE_INFO_PROGRAM("detail.more_about_program_btn"),
    DETAIL_MORE_INFO_MOVIE("detail.more_about_movie_btn"),
    DETAIL_MORE_INFO_SERIES("detail.more_about_series_btn"),
    DETAIL_RECORD_SERIES("detail.record_series_btn"),
    DETAIL_RECORD("detail.record_event_btn"),
    DETAIL_STOP_RECORDING("detail.stop_recording_btn"),
    DETAIL_REMOVE_RECORDED("detail.remove_recorded_btn"),
    /**
     * Both answers for removing a series carry the generic ids 'detail.yes_btn' and
     * 'detail.no_btn' rather than ids that name the series.
     */
    DETAIL_REMOVE_SERIES_YES("detail.yes_btn"),
    DETAIL_REMOVE_SERIES_NO("detail.no_btn"),
    DETAIL_DELETE_EPISODE("detail.delete_episode_btn"),
    DETAIL_RECORD_EPISODE("detail.record_episode_btn"),
    DETAIL_ADD_TO_FAVORITES("detail.add_to_favorites_btn"),
    DETAIL_REMOVE_FROM_FAVORITES("detail.remove_from_favorites_btn"),
    SETTINGS_SORT_TV_SAVE("settings.sort_channel_save_btn"),
    SETTINGS_SORT_RADIO_SAVE("settings.sort_radio_save_btn"),

    /**
     * These two name the open and closed states of the menu container, unlike MENU_OPENED and
     * MENU_CLOSED further down, whose ids belong to hamburger buttons.
     */
    STATE_MENU_CLOSED("menu.container_closed"),
    STATE_MENU_OPENED("menu.container_opened"),

    LOGIN_MORE_OPTIONS("login.more_login_options_btn"),
    LOGIN_PAIR_WITH_LINK("login.pair_with_link_btn"),
    LOGIN_FACEBOOK("login.pair_with_facebook_btn"),
    LOGIN_GOOGLE("login.pair_with_google_btn"),

    MENU_TV("menu.tv_btn"),
    MENU_RADIO("menu.radio_btn"),
    MENU_VOD("menu.vod_btn"),
    MENU_PVR("menu.pvr_btn"),

    EPG_PREVIOUS_DAY("epg.previous_day_btn"),
    EPG_NEXT_DAY("epg.next_day_btn"),
    EPG_CLOSE("epg.close_btn"),

    PVR_MORE_OPTIONS_MOVIE("pvr_drawer_movie_more_options_btn"),
    PVR_MORE_OPTIONS_SERIES("pvr_drawer.series_more_options_btn"),
    PVR_MORE_OPTIONS_EPISODES("pvr_drawer.episodes_more_options_btn"),
    /**
     * From here on, ids tag whole screens and containers as well as single buttons.
     */
    SCREEN_HOME("home.layout"),
    SCREEN_VOD("vod.layout"),
    SCREEN_EPG("epg.layout"),
    SCREEN_MARKETING_MESSAGES("notifications.layout"),
    LOCAL_EPG_CONTAINER("player.local_epg_container"),
    MENU_OPENED("menu.opened_hamburger_btn"),
    MENU_CLOSED("menu.closed_hamburger_btn"),
    PRIVACY_POLICY_LINK("more_options.app.privacy_policy_link"),
    PLAYER_CONTAINER("player.container"),

    // Toolbar
    TOOLBAR_MENU_ITEM_PROFILES("menu.more_options.profiles_btn"),
    /**
     * Although grouped under Toolbar, every id in this group starts with menu.more_options.
     */
    TOOLBAR_MENU_ITEM_ABOUT("menu.more_options.about_app_btn"),
    TOOLBAR_MENU_ITEM_SETTINGS("menu.more_options.settings_btn"),
    TOOLBAR_MENU_ITEM_ADD_DEVICE("menu.more_options.add_device_btn"),
    TOOLBAR_MENU_ITEM_VOUCHER("menu.more_options.activate_voucher_btn"),
    TOOLBAR_MENU_ITEM_LOG_OUT("menu.more_options.log_out_btn"),
    TOOLBAR_MENU_ITEM_DEBUG("menu.more_options.debug_btn"),
    TOOLBAR_MENU_ITEM_MARKETING_MESSAGES("menu.more_options.marketing_messages_btn"),

}
