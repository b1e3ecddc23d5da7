/*
 * A single method giving the capability set of one player type.
 */
package cz.garrolix.android.mobile.core.player;

public interface PlayerInfoProvider {
    PlayerCapabilities getPlayerCapabilities();
}
