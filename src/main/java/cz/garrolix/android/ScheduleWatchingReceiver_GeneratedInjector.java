/*
 * Declares one method that injects fields into a ScheduleWatchingReceiver instance.
 */
package cz.garrolix.android;

public interface ScheduleWatchingReceiver_GeneratedInjector {
  void injectScheduleWatchingReceiver(ScheduleWatchingReceiver scheduleWatchingReceiver);
}
