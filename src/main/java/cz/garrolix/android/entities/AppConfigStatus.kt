package cz.garrolix.android.entities

/**
 * Enumeration representing the possible statuses of the app configuration.
 */
enum class AppConfigStatus {
    /**
     * Chosen when state starts with neither "block" nor "warn".
     */
    OK,
    WARNING,
    BLOCK
}
