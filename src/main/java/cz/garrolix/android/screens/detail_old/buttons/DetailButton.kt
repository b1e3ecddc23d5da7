package cz.garrolix.android.screens.detail_old.buttons

/**
 * Mutability keys for the play state and for deleting movie or series recordings.
 */
private const val MUTABILITY_PLAY_STATE = "playstate"
private const val MUTABILITY_RECORD_DELETE_MOVIE = "m|record|delete"
private const val MUTABILITY_RECORD_DELETE_SERIES = "s|record|delete"
