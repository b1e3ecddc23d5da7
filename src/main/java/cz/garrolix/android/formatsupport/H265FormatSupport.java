package cz.garrolix.android.formatsupport;

import android.media.MediaCodecInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Not all devices capable of decoding all levels.<br/>
 * Main tier levels are powers of 4, high tier levels lie one bit above them.
 */
 @Singleton
public class H265FormatSupport {

    private static final String H265_MIME_TYPE = "video/hevc";

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCMainTierLevel1}.
     */
    public static final int HEVC_MAIN_TIER_LEVEL_1  = 0x1;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCMainTierLevel2}.
     */
    public static final int HEVC_MAIN_TIER_LEVEL_2  = 0x4;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCMainTierLevel21}.
     */
    public static final int HEVC_MAIN_TIER_LEVEL_21 = 0x10;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCMainTierLevel3}.
     */
    public static final int HEVC_MAIN_TIER_LEVEL_3  = 0x40;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCMainTierLevel31}.
     */
    public static final int HEVC_MAIN_TIER_LEVEL_31 = 0x100;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCMainTierLevel4}.
     */
    public static final int HEVC_MAIN_TIER_LEVEL_4  = 0x400;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCMainTierLevel41}.
     */
    public static final int HEVC_MAIN_TIER_LEVEL_41 = 0x1000;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCMainTierLevel5}.
     */
    public static final int HEVC_MAIN_TIER_LEVEL_5  = 0x4000;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCMainTierLevel51}.
     */
    public static final int HEVC_MAIN_TIER_LEVEL_51 = 0x10000;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCMainTierLevel52}.
     */
    public static final int HEVC_MAIN_TIER_LEVEL_52 = 0x40000;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCMainTierLevel6}.
     */
    public static final int HEVC_MAIN_TIER_LEVEL_6  = 0x100000;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCMainTierLevel61}.
     */
    public static final int HEVC_MAIN_TIER_LEVEL_61 = 0x400000;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCMainTierLevel62}.
     */
    public static final int HEVC_MAIN_TIER_LEVEL_62 = 0x1000000;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCHighTierLevel1}.
     */
    public static final int HEVC_HIGH_TIER_LEVEL_1  = 0x2;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCHighTierLevel2}.
     */
    public static final int HEVC_HIGH_TIER_LEVEL_2  = 0x8;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCHighTierLevel21}.
     */
    public static final int HEVC_HIGH_TIER_LEVEL_21 = 0x20;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCHighTierLevel3}.
     */
    public static final int HEVC_HIGH_TIER_LEVEL_3  = 0x80;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCHighTierLevel31}.
     */
    public static final int HEVC_HIGH_TIER_LEVEL_31 = 0x200;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCHighTierLevel4}.
     */
    public static final int HEVC_HIGH_TIER_LEVEL_4  = 0x800;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCHighTierLevel41}.
     */
    public static final int HEVC_HIGH_TIER_LEVEL_41 = 0x2000;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCHighTierLevel5}.
     */
    public static final int HEVC_HIGH_TIER_LEVEL_5  = 0x8000;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCHighTierLevel51}.
     */
    public static final int HEVC_HIGH_TIER_LEVEL_51 = 0x20000;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCHighTierLevel52}.
     */
    public static final int HEVC_HIGH_TIER_LEVEL_52 = 0x80000;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCHighTierLevel6}.
     */
    public static final int HEVC_HIGH_TIER_LEVEL_6  = 0x200000;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCHighTierLevel61}.
     */
    public static final int HEVC_HIGH_TIER_LEVEL_61 = 0x800000;

    /**
     * Constant corresponding to {@link MediaCodecInfo.CodecProfileLevel#HEVCHighTierLevel62}.
     */
    public static final int HEVC_HIGH_TIER_LEVEL_62 = 0x2000000;

    /**
     * Maximum level
     */
    private static final int H265_MAX_LEVEL = HEVC_HIGH_TIER_LEVEL_62;

    /**
     * Source of the raw codec list. Its contents are read only once per instance, on the first
     * query.
     */
    private final MediaCodecListProvider mMediaCodecListProvider;

    /**
     * H.265 profiles, mapped to the profile values of {@link MediaCodecInfo.CodecProfileLevel}.
     * <p>
     * {@code MAIN10HDR10} is supported since API24
     */
    public enum Profile {
        MAIN, MAIN10, MAIN10HDR10
    }

    /**
     * Null means the list has not been built yet. After the first query it holds the cached HEVC
     * decoders, possibly none.
     */
    private List<MediaCodecInfo> mH265DecoderInfoList = null;

    @Inject
    public H265FormatSupport(MediaCodecListProvider mediaCodecListProvider) {
        this.mMediaCodecListProvider = mediaCodecListProvider;
    }

    /**
     * Only decoders that list the HEVC MIME type qualify; the comparison is case-insensitive.
     */
    private boolean isH265Decoder(MediaCodecInfo codecInfo) {
        if (codecInfo.isEncoder()) {
            return false;
        }

        final String[] supportedTypes = codecInfo.getSupportedTypes();
        for (String type : supportedTypes) {
            if (type.equalsIgnoreCase(H265_MIME_TYPE)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds the decoder list lazily on the first query and keeps an empty result as well.
     */
    private void retrieveH265CodecInfo() {
        if (mH265DecoderInfoList != null) {
            return;
        }

        mH265DecoderInfoList = new ArrayList<>();

        for (MediaCodecInfo codecInfo : mMediaCodecListProvider.getMediaCodecList()) {
            if (isH265Decoder(codecInfo)) {
                mH265DecoderInfoList.add(codecInfo);
            }
        }
    }

    private int getCode(Profile profile) {
        int profileCode;

        switch (profile) {
            case MAIN:
                profileCode = MediaCodecInfo.CodecProfileLevel.HEVCProfileMain;
                break;
            case MAIN10:
                profileCode = MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10;
                break;
            // Below API 24 this case falls through to default and throws IllegalArgumentException,
            // so callers must check the API level before asking for this profile.
            case MAIN10HDR10:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    profileCode = MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10;
                    break;
                }
            default:
                throw new IllegalArgumentException("Invalid profile: " + profile);
        }

        return profileCode;
    }

    /**
     * Main tier levels are powers of 4, for example 0x1, 0x4 and 0x10. Any other value, such as
     * 0x8, is treated as high tier.
     */
    private boolean isHighTier(int needLevel) {
        return !isPower(4, needLevel);
    }

    /**
     * A codec supports needLevel if it reports that bit or a higher level bit that needLevel's
     * tier accepts.
     */
    private boolean isH265ProfileLevelSupported(MediaCodecInfo.CodecProfileLevel profileLevel, int needProfileCode, int needLevel) {
        if ((needProfileCode & profileLevel.profile) == 0) { // not interesting profile
            return false;
        }

        final int actualLevel = profileLevel.level;
        // Step one bit at a time
        int levelIterationStep = 2;

        // A high tier need is only met by high tier bits, for example 0x800 is followed by 0x2000
        // and 0x8000. A main tier need steps by 2, so it also accepts the high tier bits between
        // the main tier levels.
        if (isHighTier(needLevel)) {
            // Step two bits at a time to stay within the high tier
            levelIterationStep = 4;
        }

        // Iterate through all levels and check max level
        for (int level = needLevel; level <= H265_MAX_LEVEL; level *= levelIterationStep) {
            if ((actualLevel & level) != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true on the first decoder that reports the profile at a sufficient level. Throws if
     * getCode rejects the profile.
     */
    private boolean isH265SupportedApi21(final Profile profile, final int level) {
        retrieveH265CodecInfo();

        final int profileCode = getCode(profile);

        for (MediaCodecInfo mediaCodecInfo : mH265DecoderInfoList) {

            final MediaCodecInfo.CodecCapabilities codecCapabilities = mediaCodecInfo.getCapabilitiesForType(H265_MIME_TYPE);
            // Codecs with no HEVC capabilities are skipped.
            if (codecCapabilities == null) {
                continue;
            }

            for (MediaCodecInfo.CodecProfileLevel profileLevel : codecCapabilities.profileLevels) {
                if (isH265ProfileLevelSupported(profileLevel, profileCode, level)) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isH265Supported(final Profile profile, final int level) {
        return isH265SupportedApi21(profile, level);
    }

    /**
     *
     * @param base base of the power
     * @param num value to be checked
     * @return true if value is a power of base
     */
    private boolean isPower(int base, int num) {
        // For base 1, only 1 is a power.
        if (base == 1) {
            return (num == 1);
        }

        int power = 1;

        // Multiplies up to the first power not below num, so num is a power only when the two are
        // equal. For example, num 16 with base 4 gives 1, 4, 16 and returns true, while num 8 ends
        // at 16 and returns false.
        while (power < num) {
            power *= base;
        }

        return (power == num);
    }
}
