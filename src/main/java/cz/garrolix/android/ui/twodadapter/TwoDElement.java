/*
 * Plain mutable holder with public fields and no logic, so a pooled instance is reused by
 * assigning new values. Positions are floats while sizes are doubles.
 */
package cz.garrolix.android.ui.twodadapter;

/**
 * One element of the two-dimensional grid: where it sits, how large it is, the data it shows and
 * the layer order it is drawn in. Instances are pooled by {@link TwoDAdapter}.
 */
public class TwoDElement<Data> {
    public float x;
    public float y;
    public double width;
    public double height;
    public Data value;
    public int zIndex;

    public TwoDElement(float x, float y, double width, double height, Data value, int zIndex) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.value = value;
        this.zIndex = zIndex;
    }
}
