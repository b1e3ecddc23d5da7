/*
 * Declares the method a Hilt component implements to fill the injected fields of a
 * PermissionFragment.
 */
package cz.garrolix.android.screens.permission;

public interface PermissionFragment_GeneratedInjector {
  void injectPermissionFragment(PermissionFragment permissionFragment);
}
