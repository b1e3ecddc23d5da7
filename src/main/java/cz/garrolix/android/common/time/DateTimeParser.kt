/*
 * Turns a date-time string into a Joda DateTime by trying a fixed list of patterns in order and
 * returning the first successful parse, or null when the input is null or no pattern fits.
 */
package cz.garrolix.android.common.time

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class DateTimeParser @Inject constructor() {

	private val priorityPatterns = listOf(
			"yyyy-MM-dd HH:mm:ss",
			"yyyy-MM-dd HH:mm",
			"yyyy-MM-dd'T'HH:mm:ss.SSZ",
			"yyyy-MM-dd'T'HH:mm:ss.SSSZ",
			"yyyy-MM-dd'T'HH:mm:ss.SZ",
			"yyyy-MM-dd'T'HH:mm:ssZ",
			"yyyy-MM-dd"
	)

	private val formatters: List<DateTimeFormatter> = priorityPatterns
		.map { DateTimeFormat.forPattern(it) }

	fun parse(input: String?): DateTime? {
		input ?: return null

		formatters.forEach {
			// A pattern that fails to parse is swallowed here, so the loop moves on to the next
			// pattern.
			val result = runCatching {
				it.parseDateTime(input)
			}.getOrNull()

			if (result != null) {
				return result
			}
		}

		return null
	}

}
