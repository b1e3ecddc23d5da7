/*
 * Mutable holder of the latest width, height, bitrate and buffer seconds, each starting at
 * VideoInfo.UNKNOWN; setters update fields independently and getVideoInfo() copies them into a new
 * immutable VideoInfo.
 */
package cz.garrolix.android.videoinfo;

public class LastVideoInfoContainer {

    private int mLastWidth = VideoInfo.UNKNOWN;
    private int mLastHeight = VideoInfo.UNKNOWN;
    private long mLastBitrate = VideoInfo.UNKNOWN;
    private int mLastBufferRemainingSeconds = VideoInfo.UNKNOWN;

    public VideoInfo getVideoInfo() {

        return new VideoInfo(
                mLastWidth,
                mLastHeight,
                mLastBitrate,
                mLastBufferRemainingSeconds);
    }

    /**
     * Puts all four fields back to UNKNOWN, the same state as a newly built container.
     */
    public void clear() {

        mLastWidth = VideoInfo.UNKNOWN;
        mLastHeight = VideoInfo.UNKNOWN;
        mLastBitrate = VideoInfo.UNKNOWN;
        mLastBufferRemainingSeconds = VideoInfo.UNKNOWN;
    }

    public void setBitrate(long bitrate) {
        mLastBitrate = bitrate;
    }

    public void setBufferRemainingSeconds(int seconds) {
        mLastBufferRemainingSeconds = seconds;
    }

    public void setDimensions(int w, int h) {

        mLastWidth = w;
        mLastHeight = h;
    }
}
