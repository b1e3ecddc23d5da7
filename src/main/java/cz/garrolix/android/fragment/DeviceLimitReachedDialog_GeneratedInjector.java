/*
 * Declares one method that fills a DeviceLimitReachedDialog's injected dependencies.
 */
package cz.garrolix.android.fragment;

public interface DeviceLimitReachedDialog_GeneratedInjector {
  void injectDeviceLimitReachedDialog(DeviceLimitReachedDialog deviceLimitReachedDialog);
}
