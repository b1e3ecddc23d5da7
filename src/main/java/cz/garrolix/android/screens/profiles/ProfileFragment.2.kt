package cz.garrolix.android.screens.profiles

/**
 * Number of columns in the profiles list grid.
 */
private const val PROFILES_LIST_COLUMNS_SIZE = 2
