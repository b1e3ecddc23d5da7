package cz.garrolix.android.common.util

/**
 * Bundle and intent keys; their values must stay stable across restarts.
 */
private const val KEY_MAIN_PROCESS_PID = "phoenix_main_process_pid"
private const val KEY_RESTART_INTENTS = "phoenix_restart_intents"
