/*
 * Single entry point for codec checks that forwards H.264 queries to H264FormatSupport and H.265
 * queries to H265FormatSupport without changing the arguments. Both delegates are fixed at
 * construction, so results and any caching come entirely from them.
 */
package cz.garrolix.android.formatsupport;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FormatSupport {

    private final H264FormatSupport mH264FormatSupport;
    private final H265FormatSupport mH265FormatSupport;

    @Inject
    public FormatSupport(H264FormatSupport h264FormatSupport, H265FormatSupport h265FormatSupport) {
        mH264FormatSupport = h264FormatSupport;
        mH265FormatSupport = h265FormatSupport;
    }

    public boolean isH264Supported(H264FormatSupport.Profile profile, int level) {
        return mH264FormatSupport.isH264Supported(profile, level);
    }

    public boolean isH265Supported(H265FormatSupport.Profile profile, int level) {
        return mH265FormatSupport.isH265Supported(profile, level);
    }
}
