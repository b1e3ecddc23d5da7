package cz.garrolix.android.common.media;

/**
 * Type of device.
 */
public enum DeviceType {
    /**
     * Only these two device kinds exist; switches over this enum need a branch for each.
     */
    MAIN,
    CHROMECAST
}
