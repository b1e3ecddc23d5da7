package cz.garrolix.android.screens.add_device

/**
 * With 3 chars per group and an 8-char limit, a code looks like "ABC-DEF-".
 */
private const val DIVIDER_AFTER_CHARS_COUNT = 3
private const val PAIRING_CODE_SEPARATOR = '-'
private const val PAIRING_CODE_TEXT_MAX_LENGTH = 8
private const val LAST_ACTIVE_DATE_FORMAT = "dd.MM.yyyy"
