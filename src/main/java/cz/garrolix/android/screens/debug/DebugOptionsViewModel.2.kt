package cz.garrolix.android.screens.debug

/**
 * Keys for the debug options; each value must be unique, since the screen tells options apart by
 * these strings.
 */
private const val DELETE_CACHE = "debug_delete_cache"
private const val DELETE_HTTP_CACHE = "debug_delete_http_cache"
private const val REGISTER_TO_DRM = "debug_register_to_drm"
private const val RESET_APP_START_COUNT = "debug_reset_app_start_count"
private const val SIMULATE_MOBILE_DATA = "debug_simulate_mobile_data"
private const val MOBILE_DATA_INTERVAL_WARNING = "debug_set_mobile_data_warning_interval"
private const val RESTART_APP_ID = "debug_restart_app"
private const val SHOW_RATE_DIALOG_NEXT_START = "show_rate_dialog_next_start"
private const val UNREGISTER_FROM_DRM = "debug_unregister_from_drm"
