package cz.garrolix.android.utils;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Utility for scheduling tasks. Calling new schedule method resets previous schedule.<br>
 * It should be called on main thread, {@link Timer} has its own thread for execution, which is
 * synchronous. {@link Handler} posts Runnable to main thread looper.
 */
public class ScheduledTask {

    private long lastScheduleTimeMs;
    private final Handler handler = new Handler();
    private Timer timer = null;
    private TimerTask timerTask = null;

    @Inject
    public ScheduledTask() {
    }

    /**
     * Cancels any earlier timer and pending posts first, so only the newest schedule stays alive.
     * A cancelled Timer cannot be reused, so a new one is made.
     */
    private void recreateTimer(final Runnable toRun) {
        cancel();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The Timer thread only posts the work. toRun itself runs on the thread of the
                // looper the Handler was created on.
                handler.post(toRun);
            }
        };
    }

    public void runDelayed(long delayMs, Runnable toRun) {
        lastScheduleTimeMs = System.currentTimeMillis();
        recreateTimer(toRun);
        // Starts timing from the scheduling call, not from when the task runs.
        timer.schedule(timerTask, delayMs);
    }

    public void runDelayedRepeating(long delayMs, long repeatingMs, Runnable toRun) {
        lastScheduleTimeMs = System.currentTimeMillis();
        recreateTimer(toRun);
        timer.schedule(timerTask, delayMs, repeatingMs);
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Also drops runnables already posted but not yet run, so a late tick cannot fire after
        // cancel.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Before any schedule the base is 0, so this returns the full current epoch time.
     */
    public long getTimeSpentFromLastTaskMs() {
        return System.currentTimeMillis() - lastScheduleTimeMs;
    }

}
