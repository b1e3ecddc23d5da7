package cz.garrolix.android.entities.epg;

/**
 * Direction of events loading.
 */
public enum LoadingDirection {

    /**
     * The two values have no further meaning in the code shown.
     */
    RIGHT,
    LEFT;

}
