/*
 * Eight yes-or-no playback feature checks, which ExoPlayerInfo and ChromecastPlayerInfo answer
 * with fixed values.
 */
package cz.garrolix.android.mobile.core.player;

public interface PlayerCapabilities {
    boolean supportsAdaptive();
    boolean supportsDash();
    boolean supportsH265();
    boolean supportsHlsLinear();
    boolean supportsHlsNonLinear();
    boolean supportsHlsStartover();
    boolean supportsWebVTT();
    boolean supportsWidevine();
}
