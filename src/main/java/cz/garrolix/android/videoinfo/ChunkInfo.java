/*
 * Immutable time span with a bitrate, checked in the constructor; ChunkInfoCache stores these and
 * matches a playback time against their start and end.
 */
package cz.garrolix.android.videoinfo;

import cz.garrolix.android.utils.Preconditions;

public class ChunkInfo {

    private final long startTimeMs, endTimeMs, bitrate;

    /**
     * Each rule goes to Preconditions.checkArgument with its message; for example (0, 2000,
     * 500000) passes every check, while (2000, 2000, 500000) fails only the last because start
     * must be strictly below end.
     */
    public ChunkInfo(long startTimeMs, long endTimeMs, long bitrate) {
        Preconditions.checkArgument(startTimeMs >= 0, "startTimeMs must be >= 0");
        Preconditions.checkArgument(endTimeMs > 0, "endTimeMs must be > 0");
        Preconditions.checkArgument(bitrate > 0, "bitrate must be > 0");
        Preconditions.checkArgument(startTimeMs < endTimeMs, "startTimeMs must be smaller than endTimeMs");

        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.bitrate = bitrate;
    }

    @Override
    public String toString() {
        return "ChunkInfo{" +
                "startTimeMs=" + startTimeMs +
                ", endTimeMs=" + endTimeMs +
                ", bitrate=" + bitrate +
                '}';
    }

    public long getBitrate() {
        return bitrate;
    }

    public long getEndTimeMs() {
        return endTimeMs;
    }

    public long getStartTimeMs() {
        return startTimeMs;
    }
}
