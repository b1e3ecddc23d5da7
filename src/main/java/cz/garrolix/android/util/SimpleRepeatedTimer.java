/*
 * Tracks whether an interval has been set. setInterval marks it, and reset throws
 * IllegalStateException until that has happened.
 */
package cz.garrolix.android.util;

import javax.inject.Inject;

public class SimpleRepeatedTimer {
    /**
     * Starts false and only setInterval changes it; nothing clears it again.
     */
    private boolean intervalSet = false;

    @Inject
    SimpleRepeatedTimer() {
    }

    private void checkIntervalSet() {
        if (!intervalSet) {
            throw new IllegalStateException("Interval not set");
        }
    }

    public void reset() {
        checkIntervalSet();
    }

    public boolean isIntervalSet() {
        return intervalSet;
    }

    public void setInterval() {
        this.intervalSet = true;
    }
}
