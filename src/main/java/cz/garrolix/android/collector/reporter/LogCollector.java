/*
 * Static helper that wraps app events in named flows and passes them to one shared CollectorApi.
 * init must run before any send method, because every method uses the static sCollectorApi and
 * sendAppInfo also stamps the stored app version. The two search methods pass a
 * CollectorPostCallback through to processMessage so the caller learns whether the post succeeded.
 * The other methods send without a callback.
 */
package cz.garrolix.android.collector.reporter;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.CollectorPostCallback;
import cz.garrolix.android.collector.model.Flow;
import cz.garrolix.android.collector.model.flowType.AppInfo;
import cz.garrolix.android.collector.model.flowType.HomeScreenPlay;
import cz.garrolix.android.collector.model.flowType.SuggestionClick;
import cz.garrolix.android.collector.util.BtRemotePairingInfo;
import cz.garrolix.android.collector.util.RootUtil;

public class LogCollector {

    private static CollectorApi sCollectorApi;
    private static String sAppVersion;

    public static void sendAppInfo(String deviceModel, String osVersion, String osName, String screenSize, boolean needSdmcPairingInfo) {
        // The pairing helper is built on every call, even when the pairing check is skipped.
        BtRemotePairingInfo pairingInfo = new BtRemotePairingInfo();
        AppInfo appInfo = new AppInfo(
                sAppVersion,
                deviceModel,
                osVersion,
                osName,
                screenSize,
                RootUtil.isDeviceRooted(),
                needSdmcPairingInfo && pairingInfo.isSdmcControllerPaired()
        );
        Flow flow = new Flow("app_info", appInfo);
        sCollectorApi.processMessage(flow);
    }

    public static void sendHomeScreenPlay(HomeScreenPlay play) {
        Flow flow = new Flow("ui/homescreen_play", play);
        sCollectorApi.processMessage(flow);
    }

    public static void clearSearch(CollectorPostCallback callback) {
        // Clearing search sends no payload, so the flow's data is null.
        Flow flow = new Flow("search/clear", null);
        sCollectorApi.processMessage(flow, callback);
    }

    public static void sendSuggestionClick(SuggestionClick suggestionClick, CollectorPostCallback callback) {
        Flow flow = new Flow("search/suggestion_click", suggestionClick);
        sCollectorApi.processMessage(flow, callback);
    }

    /**
     * Overwrites any earlier API and version. Flows sent before this call hit a null
     * sCollectorApi.
     */
    public static void init(CollectorApi collectorApi, String appVersion) {
        sCollectorApi = collectorApi;
        sAppVersion = appVersion;
    }
}
