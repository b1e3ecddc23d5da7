/*
 * Reports a fixed set of playback capabilities for a Chromecast player as an anonymous
 * PlayerCapabilities. It matches ExoPlayerInfo except that H.265 and WebVTT are reported as
 * unsupported.
 */
package cz.garrolix.android.mobile.core.player;

public class ChromecastPlayerInfo implements PlayerInfoProvider {
    @Override
    public PlayerCapabilities getPlayerCapabilities() {
        // A new capability object is created on each call, but all of its answers are constants,
        // so two results always answer alike.
        return new PlayerCapabilities() {
            @Override
            public boolean supportsAdaptive() {
                return true;
            }

            @Override
            public boolean supportsDash() {
                return true;
            }

            @Override
            public boolean supportsH265() {
                return false;
            }

            @Override
            public boolean supportsHlsLinear() {
                return true;
            }

            @Override
            public boolean supportsHlsNonLinear() {
                return true;
            }

            @Override
            public boolean supportsHlsStartover() {
                return true;
            }

            @Override
            public boolean supportsWebVTT() {
                return false;
            }

            @Override
            public boolean supportsWidevine() {
                return true;
            }
        };
    }
}
