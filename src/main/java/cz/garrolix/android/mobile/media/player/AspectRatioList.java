/*
 * Cycles through a fixed list of aspect ratio ids and remembers the current one, so it can be read
 * back without moving forward.
 */
package cz.garrolix.android.mobile.media.player;

public class AspectRatioList {

    // Aspect ratio modes cycled through by getNextAspectRatioId()
    private static final int[] s_allAspectRatio = {0, 1, 2, 4, 5};

    private int mCurrentAspectRatioIndex = 0;
    private int mCurrentAspectRatio = s_allAspectRatio[0];

    public int getNextAspectRatioId() {
        // The index is bumped before the modulo, so the first call returns 1, and from index 4 the
        // wrap gives 5 % 5 = 0.
        mCurrentAspectRatioIndex = (++mCurrentAspectRatioIndex) % s_allAspectRatio.length;
        mCurrentAspectRatio = s_allAspectRatio[mCurrentAspectRatioIndex];
        return mCurrentAspectRatio;
    }

    public int getCurrentAspectRatioId() {
        return mCurrentAspectRatio;
    }
}
