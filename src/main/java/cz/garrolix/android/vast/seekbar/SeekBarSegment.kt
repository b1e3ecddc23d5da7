/*
 * Holds one seek bar stretch: its kind plus inclusive start and end positions.
 */
package cz.garrolix.android.vast.seekbar

data class SeekBarSegment(
    val type: Type,
    val fromInclusive: Int,
    val toInclusive: Int
) {
    sealed class Type {
        object Background: Type()
        object PrimaryProgress: Type()
        object SecondaryProgress: Type()
        data class Ad(val isSkippable: Boolean): Type()
    }

    /**
     * Counts both ends, so 0 to 9 gives 10.
     */
    val size: Int = toInclusive - fromInclusive + 1

    fun getCoercedToInclusive(maxValue: Int) = toInclusive.coerceAtMost(maximumValue = maxValue)
}
