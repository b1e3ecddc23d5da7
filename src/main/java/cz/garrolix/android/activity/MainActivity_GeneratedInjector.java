/*
 * Declares how a MainActivity receives its injected dependencies.
 */
package cz.garrolix.android.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
