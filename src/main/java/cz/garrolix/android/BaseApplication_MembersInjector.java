/*
 * Writes five dependencies into a BaseApplication: session data, the crash handler, preferences,
 * the collector API and a device report sensor. injectMembers resolves each provider once and
 * hands the value to a matching static setter that assigns the field directly, so the fields hold
 * resolved instances, not providers. The static setters can also be called alone to set a single
 * field.
 */
package cz.garrolix.android;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.util.DeviceReportSensor;
import cz.garrolix.android.mobile.core.entity.SessionData;
import cz.garrolix.android.repository.preferences.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<SessionData> sessionDataProvider;

  private final Provider<BaseApplication.CrashHandler> crashHandlerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CollectorApi> collectorApiProvider;

  private final Provider<DeviceReportSensor> deviceReportSensorProvider;

  /**
   * Keeps the five providers unresolved; each is asked for a value only when injectMembers runs,
   * once per call.
   */
  public BaseApplication_MembersInjector(Provider<SessionData> sessionDataProvider,
      Provider<BaseApplication.CrashHandler> crashHandlerProvider,
      Provider<Preferences> preferencesProvider, Provider<CollectorApi> collectorApiProvider,
      Provider<DeviceReportSensor> deviceReportSensorProvider) {
    this.sessionDataProvider = sessionDataProvider;
    this.crashHandlerProvider = crashHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.collectorApiProvider = collectorApiProvider;
    this.deviceReportSensorProvider = deviceReportSensorProvider;
  }

  public static MembersInjector<BaseApplication> create(Provider<SessionData> sessionDataProvider,
      Provider<BaseApplication.CrashHandler> crashHandlerProvider,
      Provider<Preferences> preferencesProvider, Provider<CollectorApi> collectorApiProvider,
      Provider<DeviceReportSensor> deviceReportSensorProvider) {
    return new BaseApplication_MembersInjector(sessionDataProvider, crashHandlerProvider, preferencesProvider, collectorApiProvider, deviceReportSensorProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // Fields are set in this fixed order; resolving the crash handler builds its own dependencies
    // at that point, and if any get() throws, the fields after it stay unset.
    injectSessionData(instance, sessionDataProvider.get());
    injectCrashHandler(instance, crashHandlerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCollectorApi(instance, collectorApiProvider.get());
    injectDeviceReportSensor(instance, deviceReportSensorProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible within this package; passing null
   * leaves the field null.
   */
  @InjectedFieldSignature("cz.garrolix.android.BaseApplication.sessionData")
  public static void injectSessionData(BaseApplication instance, SessionData sessionData) {
    instance.sessionData = sessionData;
  }

  /**
   * Overwrites any crash handler already held in the field.
   */
  @InjectedFieldSignature("cz.garrolix.android.BaseApplication.crashHandler")
  public static void injectCrashHandler(BaseApplication instance,
      BaseApplication.CrashHandler crashHandler) {
    instance.crashHandler = crashHandler;
  }

  @InjectedFieldSignature("cz.garrolix.android.BaseApplication.preferences")
  public static void injectPreferences(BaseApplication instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("cz.garrolix.android.BaseApplication.collectorApi")
  public static void injectCollectorApi(BaseApplication instance, CollectorApi collectorApi) {
    instance.collectorApi = collectorApi;
  }

  @InjectedFieldSignature("cz.garrolix.android.BaseApplication.deviceReportSensor")
  public static void injectDeviceReportSensor(BaseApplication instance,
      DeviceReportSensor deviceReportSensor) {
    instance.deviceReportSensor = deviceReportSensor;
  }
}
