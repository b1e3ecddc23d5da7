/*
 * Dagger factory exposing the int from ApiModule.provideRadioChannelsNumberingOffset() as an
 * Integer; get() boxes the value from the static method on every call.
 */
package cz.garrolix.androidapi;

import dagger.internal.Factory;

public final class ApiModule_ProvideRadioChannelsNumberingOffsetFactory implements Factory<Integer> {
  private final ApiModule module;

  public ApiModule_ProvideRadioChannelsNumberingOffsetFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideRadioChannelsNumberingOffset(module);
  }

  public static ApiModule_ProvideRadioChannelsNumberingOffsetFactory create(ApiModule module) {
    return new ApiModule_ProvideRadioChannelsNumberingOffsetFactory(module);
  }

  /**
   * Returns a primitive int, so no null check is applied here.
   */
  public static int provideRadioChannelsNumberingOffset(ApiModule module) {
    return module.provideRadioChannelsNumberingOffset();
  }
}
