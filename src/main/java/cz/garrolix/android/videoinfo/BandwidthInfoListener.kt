/*
 * Callback that implementers provide to receive one bandwidth sample per call.
 */
package cz.garrolix.android.videoinfo

interface BandwidthInfoListener {
    fun onBandwidthSample(bandwidthInfo: BandwidthInfo)
}
