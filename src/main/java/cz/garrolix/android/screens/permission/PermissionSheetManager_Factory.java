/*
 * Hands out PermissionSheetManager objects through a single shared, stateless factory. Each get()
 * call returns a new manager built with no arguments.
 */
package cz.garrolix.android.screens.permission;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PermissionSheetManager_Factory implements Factory<PermissionSheetManager> {
  @Override
  public PermissionSheetManager get() {
    return newInstance();
  }

  public static PermissionSheetManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PermissionSheetManager newInstance() {
    return new PermissionSheetManager();
  }

  // Initialization-on-demand holder: the JVM builds INSTANCE once, on the first call to create().
  private static final class InstanceHolder {
    private static final PermissionSheetManager_Factory INSTANCE = new PermissionSheetManager_Factory();
  }
}
