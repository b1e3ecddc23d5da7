package cz.garrolix.android.fragment;

/**
 * Hilt calls this to inject a MobileDataDialogFragment's fields.
 */
public interface MobileDataDialogFragment_GeneratedInjector {
  void injectMobileDataDialogFragment(MobileDataDialogFragment mobileDataDialogFragment);
}
