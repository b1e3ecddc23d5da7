/*
 * Declares the hook through which an AppUpdate-free component injects AddDeviceRootFragment
 * fields.
 */
package cz.garrolix.android.screens.add_device;

public interface AddDeviceRootFragment_GeneratedInjector {
  void injectAddDeviceRootFragment(AddDeviceRootFragment addDeviceRootFragment);
}
