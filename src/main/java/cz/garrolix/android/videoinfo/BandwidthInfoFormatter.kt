/*
 * Renders a bandwidth sample as one log line, showing each raw value beside its unit-converted
 * value rounded to two decimals.
 */
package cz.garrolix.android.videoinfo

import javax.inject.Inject
import java.lang.Math.rint

private const val BITS_PER_MB = 1000_000

private const val BYTES_PER_MIB = 1024 * 1024

class BandwidthInfoFormatter @Inject constructor() {

    fun format(bandwidthInfo: BandwidthInfo): String = with(bandwidthInfo) {
        val seconds = round(elapsedMs / 1000.0, digits = 2)
        // The bitrate is divided by a decimal million, so 2500000 gives 2.5 Mb/s, while bytes use
        // 1024*1024.
        val megabits = round(bitrateEstimate / BITS_PER_MB.toDouble(), digits = 2)
        val mebibytes = round(bytesTransferred / BYTES_PER_MIB.toDouble(), digits = 2)

        "bitrateEstimate: $bitrateEstimate ($megabits Mb/s) - " +
            "elapsedMs: $elapsedMs ($seconds s), " +
            "bytesTransferred: $bytesTransferred ($mebibytes MiB), "
    }

    /**
     * Scales by ten to the digits and rounds with rint, so 1.2345 becomes 123.0 and then 1.23.
     */
    private fun round(value: Double, digits: Int): Double {
        var factor = 1.0
        repeat(digits) { factor *= 10 }
        return rint(value * factor) / factor
    }
}
