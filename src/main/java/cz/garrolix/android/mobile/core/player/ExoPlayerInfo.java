/*
 * Reports the local player's capabilities as constants: all eight PlayerCapabilities checks return
 * true, including H.265 and WebVTT, which ChromecastPlayerInfo reports as false.
 */
package cz.garrolix.android.mobile.core.player;

/**
 * Info about local android player
 */
public class ExoPlayerInfo implements PlayerInfoProvider {
    @Override
    public PlayerCapabilities getPlayerCapabilities() {
        // Each call returns a new anonymous instance; none of them holds state, so any two
        // instances give the same answers.
        return new PlayerCapabilities() {
            @Override
            public boolean supportsAdaptive() {
                return true;
            }

            @Override
            public boolean supportsDash() {
                return true;
            }

            // H.265 is one of the two checks on which this player and the Chromecast one differ.
            @Override
            public boolean supportsH265() {
                return true;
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
                return true;
            }

            @Override
            public boolean supportsWidevine() {
                return true;
            }
        };
    }
}
