/*
 * Declares the one call through which an EntryActivity gets injected.
 */
package cz.garrolix.android.activity;

public interface EntryActivity_GeneratedInjector {
  void injectEntryActivity(EntryActivity entryActivity);
}
