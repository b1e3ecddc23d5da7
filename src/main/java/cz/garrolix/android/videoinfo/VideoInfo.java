/*
 * Immutable snapshot of video width, height, bitrate and remaining buffer seconds; any field may
 * hold UNKNOWN, which VideoInfoFormatter checks for bitrate and buffer.
 */
package cz.garrolix.android.videoinfo;

public class VideoInfo {

    /**
     * Sentinel for a missing value; compared with the long bitrate it widens to -1L, so the same
     * constant works for both types.
     */
    public static final int UNKNOWN = -1;

    private final int mWidth, mHeight;
    private final long mBitrate;
    private final int mBufferRemainingSeconds;

    public VideoInfo(int width, int height, long bitrate, int bufferRemainingSeconds) {

        mWidth = width;
        mHeight = height;
        mBitrate = bitrate;
        mBufferRemainingSeconds = bufferRemainingSeconds;
    }

    @Override
    public String toString() {
        return "VideoInfo{" +
                "mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                ", mBitrate=" + mBitrate +
                ", mBufferRemainingSeconds=" + mBufferRemainingSeconds +
                '}';
    }

    public long getBitrate() {
        return mBitrate;
    }

    public int getBufferRemainingSeconds() {
        return mBufferRemainingSeconds;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }
}
