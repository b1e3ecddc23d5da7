/*
 * Declares the hook that injects dependencies into a VodEntriesFragment.
 */
package cz.garrolix.android.screens.vod.vod_entries;

public interface VodEntriesFragment_GeneratedInjector {
  void injectVodEntriesFragment(VodEntriesFragment vodEntriesFragment);
}
