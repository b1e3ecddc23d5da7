/*
 * Declares one method that fills a CrashDialogFragment's injected dependencies.
 */
package cz.garrolix.android.fragment;

public interface CrashDialogFragment_GeneratedInjector {
  void injectCrashDialogFragment(CrashDialogFragment crashDialogFragment);
}
