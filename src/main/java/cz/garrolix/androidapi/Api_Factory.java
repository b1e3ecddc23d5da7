/*
 * Dagger factory for Api that holds ten providers: the request executor, several String settings,
 * the Integer onlyAccessibleVODs value and the MoshiParser. On get(), nine providers are read and
 * their values passed to newInstance(), while customizationIdProvider is handed over as a
 * Provider, so no customization id is read when the Api is built. newInstance() then calls the Api
 * constructor with the arguments in the same order.
 */
package cz.garrolix.androidapi;

import cz.garrolix.android.entities.parser.MoshiParser;
import cz.garrolix.androidapi.request.ApiRequestExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Api_Factory implements Factory<Api> {
  private final Provider<ApiRequestExecutor> requestExecutorProvider;

  private final Provider<String> deviceTypeProvider;

  private final Provider<String> apiUrlProvider;

  private final Provider<String> unitProvider;

  /**
   * The Integer is unboxed to the int onlyAccessibleVODs parameter, so a null value throws
   * NullPointerException in get().
   */
  private final Provider<Integer> onlyAccessibleVODsProvider;

  private final Provider<String> versionNameWithoutSuffixProvider;

  /**
   * Kept as a provider all the way into Api, so Api receives a way to read the id rather than a
   * fixed value.
   */
  private final Provider<String> customizationIdProvider;

  private final Provider<String> languageCodeProvider;

  private final Provider<String> appConfigSystemNameProvider;

  private final Provider<MoshiParser> moshiParserProvider;

  public Api_Factory(Provider<ApiRequestExecutor> requestExecutorProvider,
      Provider<String> deviceTypeProvider, Provider<String> apiUrlProvider,
      Provider<String> unitProvider, Provider<Integer> onlyAccessibleVODsProvider,
      Provider<String> versionNameWithoutSuffixProvider,
      Provider<String> customizationIdProvider, Provider<String> languageCodeProvider,
      Provider<String> appConfigSystemNameProvider, Provider<MoshiParser> moshiParserProvider) {
    this.requestExecutorProvider = requestExecutorProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.unitProvider = unitProvider;
    this.onlyAccessibleVODsProvider = onlyAccessibleVODsProvider;
    this.versionNameWithoutSuffixProvider = versionNameWithoutSuffixProvider;
    this.customizationIdProvider = customizationIdProvider;
    this.languageCodeProvider = languageCodeProvider;
    this.appConfigSystemNameProvider = appConfigSystemNameProvider;
    this.moshiParserProvider = moshiParserProvider;
  }

  @Override
  public Api get() {
    // Arguments are read left to right, so the device type, API URL and unit providers are called
    // before the onlyAccessibleVODs one; only customizationIdProvider is passed without calling
    // get().
    return newInstance(requestExecutorProvider.get(), deviceTypeProvider.get(), apiUrlProvider.get(), unitProvider.get(), onlyAccessibleVODsProvider.get(), versionNameWithoutSuffixProvider.get(), customizationIdProvider, languageCodeProvider.get(), appConfigSystemNameProvider.get(), moshiParserProvider.get());
  }

  public static Api_Factory create(Provider<ApiRequestExecutor> requestExecutorProvider,
      Provider<String> deviceTypeProvider, Provider<String> apiUrlProvider,
      Provider<String> unitProvider, Provider<Integer> onlyAccessibleVODsProvider,
      Provider<String> versionNameWithoutSuffixProvider,
      Provider<String> customizationIdProvider, Provider<String> languageCodeProvider,
      Provider<String> appConfigSystemNameProvider, Provider<MoshiParser> moshiParserProvider) {
    return new Api_Factory(requestExecutorProvider, deviceTypeProvider, apiUrlProvider, unitProvider, onlyAccessibleVODsProvider, versionNameWithoutSuffixProvider, customizationIdProvider, languageCodeProvider, appConfigSystemNameProvider, moshiParserProvider);
  }

  /**
   * Parameter order must match the Api constructor exactly, because several adjacent parameters
   * are all String and a swap would still compile.
   */
  public static Api newInstance(ApiRequestExecutor requestExecutor, String deviceType,
      String apiUrl, String unit, int onlyAccessibleVODs,
      String versionNameWithoutSuffix, Provider<String> customizationIdProvider,
      String languageCode, String appConfigSystemName, MoshiParser moshiParser) {
    return new Api(requestExecutor, deviceType, apiUrl, unit, onlyAccessibleVODs, versionNameWithoutSuffix, customizationIdProvider, languageCode, appConfigSystemName, moshiParser);
  }
}
