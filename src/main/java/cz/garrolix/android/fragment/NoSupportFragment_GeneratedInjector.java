package cz.garrolix.android.fragment;

/**
 * Hilt calls this to inject a NoSupportFragment's fields.
 */
public interface NoSupportFragment_GeneratedInjector {
  void injectNoSupportFragment(NoSupportFragment noSupportFragment);
}
