/*
 * Produces touch listeners that fire a click once a press has been held for a given delay, timing
 * the hold with one injected ScheduledTask.
 */
package cz.garrolix.android.util;

import android.view.MotionEvent;
import android.view.View;

import cz.garrolix.android.utils.ScheduledTask;

import javax.inject.Inject;

public class LongClickListener {
    private final ScheduledTask mCheckTouchTask;

    @Inject
    LongClickListener(ScheduledTask checkTouchTask) {
        mCheckTouchTask = checkTouchTask;
    }

    public View.OnTouchListener getCustomLongClickListener(long delayMillis, View.OnClickListener listener) {
        return (view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // The press-down event schedules the delayed check; the click fires only if the
                // view is still pressed when the delay ends.
                mCheckTouchTask.runDelayed(delayMillis, () -> {
                    // Checks the presence of the touch
                    if (view.isPressed()) {
                        listener.onClick(view);
                    }
                });
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Stop checking the presence of the touch
                mCheckTouchTask.cancel();
            }
            // Returning false leaves the event unconsumed, so the view's own handling still runs,
            // including the pressed state that the delayed check reads.
            return false;
        };
    }

    /**
     * Cancels a pending hold check so that no delayed click fires after this call.
     */
    public void pause() {
        mCheckTouchTask.cancel();
    }
}
