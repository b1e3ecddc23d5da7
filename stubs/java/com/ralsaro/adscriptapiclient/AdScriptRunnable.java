/*
 * Stand-in: the AdScript measurement server cannot be had here, so this worker drains the
 * collector's queue and logs each event instead of sending it.
 */
package com.ralsaro.adscriptapiclient;

public final class AdScriptRunnable implements Runnable {
    private final AdScriptCollector collector;

    public AdScriptRunnable(AdScriptCollector collector) {
        this.collector = collector;
    }

    @Override
    public void run() {
        synchronized (collector) {
            AdScriptEventData event;
            while ((event = collector.firstFromQueue()) != null) {
                collector.logger.printLogMessage("Event not sent (no server): " + collector.getEventName(event.getEventName()));
                collector.removeFirstFromQueue();
            }
            collector.isCollectionRunning = false;
        }
    }
}
