/*
 * Holds one timed thumbnail entry: a start, an optional end, a format, a url, a size and x/y
 * values.
 */
package cz.garrolix.android.entities.timeddata

data class TimedDataThumbnail(
	override var start: Double,
	override var type: Type,
	override var end: Double? = null,
	var format: Format? = null,
	var url: String? = null,
	var width: Int? = null,
	var height: Int? = null,
	var x: Int? = null,
	var y: Int? = null
) : TimedDataEntry() {

	/**
	 * Leaves end and every thumbnail field null.
	 */
	constructor(start: Double, type: Type) : this(start, type, null)

	enum class Format {
		JPEG
	}

	companion object {

		@JvmStatic
		fun parseFormat(string: String): Format {
			// Only these four exact spellings match, so "Jpg" or "png" throws
			// IllegalArgumentException.
			return when (string) {
				"JPG" -> Format.JPEG
				"jpg" -> Format.JPEG
				"JPEG" -> Format.JPEG
				"jpeg" -> Format.JPEG
				else -> throw IllegalArgumentException("Invalid format")
			}
		}
	}
}
