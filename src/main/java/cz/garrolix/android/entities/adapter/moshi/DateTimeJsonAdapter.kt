/*
 * Converts between JSON strings and joda DateTime. Writing prints the fixed pattern, and reading
 * goes through DateTimeParser. A JSON null and Dummy.DATETIME map to each other in both
 * directions.
 */
package cz.garrolix.android.entities.adapter.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrolix.android.common.time.DateTimeParser
import java.text.ParseException
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Moshi adapter for parsing and writing date in pattern "yyyy-MM-dd HH:mm:ss" into joda time representation
 */
internal class DateTimeJsonAdapter {
    private val dateTimeParser = DateTimeParser()
    private val defaultDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")!!

    @ToJson
    fun toJson(value: DateTime): String? {
        // isEqual compares instants, so any DateTime at the same instant as Dummy.DATETIME is
        // written as null.
        return if (value.isEqual(Dummy.DATETIME))
            null
        else
            defaultDateFormat.print(value)
    }

    @FromJson
    fun fromJson(value: String?): DateTime {
        return if (value == null) {
            Dummy.DATETIME
        } else {
            // A null from the parser becomes a ParseException at offset 0, which fails the whole
            // read.
            dateTimeParser.parse(value)
                ?: throw ParseException("Invalid date format", 0)
        }
    }
}
