/*
 * Answers whether any H.264 decoder on the device handles a given profile at a given level or
 * higher. isH264Supported first loads, once, the decoders from MediaCodecListProvider that accept
 * video/avc, maps the Profile to the platform profile code, then scans every profile-level pair
 * each decoder reports. The level constants are single bits in ascending order, so a decoder
 * reporting a higher level bit also counts for a lower requested level. The decoder list is cached
 * in the instance and reused by all later calls.
 */
package cz.garrolix.android.formatsupport;

import android.media.MediaCodecInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Not all devices capable of decoding all levels.
 */
@Singleton
public class H264FormatSupport {

    private static final String H264_MIME_TYPE = "video/avc";
    /**
     * Highest bit the level scan tests; it equals H264_LEVEL_52, so the loop in
     * isH264ProfileLevelSupported stops after that bit.
     */
    private static final int MAX_LEVEL = 1 << 16;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#AVCLevel1}.
     */
    public static final int H264_LEVEL_1 = 1 << 0;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#AVCLevel1b}.
     */
    public static final int H264_LEVEL_1B = 1 << 1;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#AVCLevel11}.
     */
    public static final int H264_LEVEL_11 = 1 << 2;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#AVCLevel12}.
     */
    public static final int H264_LEVEL_12 = 1 << 3;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#AVCLevel13}.
     */
    public static final int H264_LEVEL_13 = 1 << 4;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#AVCLevel2}.
     */
    public static final int H264_LEVEL_2 = 1 << 5;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#AVCLevel21}.
     */
    public static final int H264_LEVEL_21 = 1 << 6;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#AVCLevel22}.
     */
    public static final int H264_LEVEL_22 = 1 << 7;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#AVCLevel3}.
     */
    public static final int H264_LEVEL_3 = 1 << 8;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#AVCLevel31}.
     */
    public static final int H264_LEVEL_31 = 1 << 9;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#AVCLevel32}.
     */
    public static final int H264_LEVEL_32 = 1 << 10;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#AVCLevel4}.
     */
    public static final int H264_LEVEL_4 = 1 << 11;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#AVCLevel41}.
     */
    public static final int H264_LEVEL_41 = 1 << 12;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#AVCLevel42}.
     */
    public static final int H264_LEVEL_42 = 1 << 13;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#AVCLevel5}.
     */
    public static final int H264_LEVEL_5 = 1 << 14;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#AVCLevel51}.
     */
    public static final int H264_LEVEL_51 = 1 << 15;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#AVCLevel52}.
     */
    public static final int H264_LEVEL_52 = 1 << 16;

    private final MediaCodecListProvider mMediaCodecListProvider;

    /**
     * H.264 profiles, mapped to the profile values of {@link MediaCodecInfo.CodecProfileLevel}.
     */
    public enum Profile {
        BASELINE, MAIN, EXTENDED, HIGH, HIGH10, HIGH422, HIGH444
    }

    /**
     * Null means the decoder list has not been loaded yet; an empty list means loading found no
     * H.264 decoder, and every query then returns false.
     */
    private List<MediaCodecInfo> mH264DecoderInfoList = null;

    @Inject
    public H264FormatSupport(MediaCodecListProvider mediaCodecListProvider) {
        this.mMediaCodecListProvider = mediaCodecListProvider;
    }

    /**
     * Encoders are rejected first because only decoding matters; a decoder counts if any of its
     * supported MIME types equals video/avc, ignoring case.
     */
    private boolean isH264Decoder(MediaCodecInfo codecInfo) {
        if (codecInfo.isEncoder()) {
            return false;
        }

        final String[] supportedTypes = codecInfo.getSupportedTypes();
        for (String type : supportedTypes) {
            if (type.equalsIgnoreCase(H264_MIME_TYPE)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Fills the cache only on the first call; later calls return at once, so the list is never
     * refreshed for the life of this instance.
     */
    private void retrieveH264CodecInfo() {
        if (mH264DecoderInfoList != null) {
            return;
        }

        mH264DecoderInfoList = new ArrayList<>();

        for (MediaCodecInfo codecInfo : mMediaCodecListProvider.getMediaCodecList()) {
            if (isH264Decoder(codecInfo)) {
                mH264DecoderInfoList.add(codecInfo);
            }
        }
    }

    /**
     * Maps the enum to the platform AVCProfile constant; the default branch is reached only if a
     * Profile constant has no case here, and a null profile fails at the switch with a
     * NullPointerException.
     */
    private int getCode(Profile profile) {
        int profileCode;

        switch (profile) {
            case BASELINE:
                profileCode = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
                break;
            case MAIN:
                profileCode = MediaCodecInfo.CodecProfileLevel.AVCProfileMain;
                break;
            case EXTENDED:
                profileCode = MediaCodecInfo.CodecProfileLevel.AVCProfileExtended;
                break;
            case HIGH:
                profileCode = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
                break;
            case HIGH10:
                profileCode = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh10;
                break;
            case HIGH422:
                profileCode = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh422;
                break;
            case HIGH444:
                profileCode = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh444;
                break;
            default:
                throw new IllegalArgumentException("Invalid profile: " + profile);
        }

        return profileCode;
    }

    /**
     * The profile matches when the requested code and the reported profile share a bit. The level
     * check walks from needLevel upward one bit at a time up to MAX_LEVEL and succeeds on the
     * first bit set in the reported level: requesting H264_LEVEL_31 (1 << 9) against a codec
     * reporting H264_LEVEL_4 (1 << 11) tests 1 << 9 and 1 << 10, then matches at 1 << 11.
     */
    private boolean isH264ProfileLevelSupported(MediaCodecInfo.CodecProfileLevel profileLevel, int needProfileCode, int needLevel) {
        if ((needProfileCode & profileLevel.profile) == 0) {
            return false;
        }

        final int actualLevel = profileLevel.level;
        // Iterate through all levels and check max level
        for (int level = needLevel; level <= MAX_LEVEL; level <<= 1) {
            if ((actualLevel & level) != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true as soon as one profile-level entry of one decoder matches. The cache must be
     * loaded before the loop reads it, which is why retrieveH264CodecInfo runs first.
     */
    public boolean isH264Supported(final Profile profile, final int level) {
        retrieveH264CodecInfo();

        final int profileCode = getCode(profile);

        for (MediaCodecInfo mediaCodecInfo : mH264DecoderInfoList) {

            final MediaCodecInfo.CodecCapabilities codecCapabilities = mediaCodecInfo.getCapabilitiesForType(H264_MIME_TYPE);
            // A decoder without capabilities for video/avc is skipped rather than failing the
            // whole query.
            if (codecCapabilities == null) {
                continue;
            }

            for (MediaCodecInfo.CodecProfileLevel profileLevel : codecCapabilities.profileLevels) {
                if (isH264ProfileLevelSupported(profileLevel, profileCode, level)) {
                    return true;
                }
            }
        }

        return false;
    }
}
