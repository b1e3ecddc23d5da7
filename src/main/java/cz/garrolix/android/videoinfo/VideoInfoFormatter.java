/*
 * Turns VideoInfo into display text and keeps the last video and audio codec strings between
 * calls, so formatCodecInfo() output depends on earlier calls until resetCodecInfo() clears both.
 */
package cz.garrolix.android.videoinfo;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class VideoInfoFormatter {

    private static final long BITS_PER_MEGABIT = 1000000;

    private final DecimalFormat df = new DecimalFormat("0.00");
    private String videoCodec;
    private String audioCodec;

    @Inject
    public VideoInfoFormatter()  {
    }

    /**
     * Width and height are always written, so unknown ones show as -1; a bitrate of 2500000
     * becomes "2.50 Mb/s", and buffer seconds go on a second line.
     */
    public String formatVideoInfo(VideoInfo videoInfo) {

        StringBuilder sb = new StringBuilder();

        sb.append(videoInfo.getWidth());
        sb.append(" * ");
        sb.append(videoInfo.getHeight());

        long bitrate = videoInfo.getBitrate();

        if (bitrate != VideoInfo.UNKNOWN) {

            String mbps = this.df.format(bitrate / (double) BITS_PER_MEGABIT);
            sb.append(", ");
            sb.append(mbps);
            sb.append(" Mb/s");
        }

        int bufferRemainingSeconds = videoInfo.getBufferRemainingSeconds();

        if (bufferRemainingSeconds != VideoInfo.UNKNOWN) {

            sb.append("\nbuffer remaining (s): ");
            sb.append(bufferRemainingSeconds);
        }

        return sb.toString();
    }

    public String formatCodecInfo(String codecs, boolean video) {
        if (video)
            videoCodec = codecs;
        else
            audioCodec = codecs;

        // A codec that was never set shows as "null", e.g. "avc1 / null" after a reset followed by
        // one video call with "avc1".
        return videoCodec + " / " + audioCodec;
    }

    public void resetCodecInfo() {
        videoCodec = null;
        audioCodec = null;
    }
}
