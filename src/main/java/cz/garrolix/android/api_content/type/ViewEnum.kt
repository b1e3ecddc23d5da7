package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.EnumType

enum class ViewEnum(
  val rawValue: String
) {
  CATALOG("CATALOG"),
  CATEGORY("CATEGORY"),
  ITEM("ITEM"),
  EPISODE("EPISODE"),
  SERIES("SERIES"),
  UNDEFINED("UNDEFINED"),
  /**
   * Generated when the enum is not recognized (ie. the enum was added to the schema but the client
   * wasn't updated).
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the schema values; UNKNOWN__ is client-side and must never appear here or in
     * knownValues.
     */
    val type: EnumType = EnumType(
      name = "ViewEnum",
      values = listOf(
        "CATALOG",
        "CATEGORY",
        "ITEM",
        "EPISODE",
        "SERIES",
        "UNDEFINED"
      )
    )

    /**
     * Unmatched strings fall back to UNKNOWN__ rather than throwing, so a newly added schema value
     * still parses.
     */
    fun safeValueOf(rawValue: String): ViewEnum = ViewEnum.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Excludes UNKNOWN__, so callers can enumerate just the values the server defines.
     */
    fun knownValues(): Array<ViewEnum> = arrayOf(
      CATALOG,
      CATEGORY,
      ITEM,
      EPISODE,
      SERIES,
      UNDEFINED
    )
  }
}
