/*
 * Exposes KeyModule.provide() as a Factory of String. get() and the static provide() both return
 * the view model's key name, after checking that it is not null.
 */
package cz.garrolix.android.screens.voucher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivateVoucherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActivateVoucherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ActivateVoucherViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class lets create() return one shared instance, built the first time it is needed.
   */
  private static final class InstanceHolder {
    private static final ActivateVoucherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivateVoucherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
