/*
 * Wraps device status snapshots in a "device_status" flow for CollectorApi. It also maps Android
 * NetworkInfo to a small Connection enum that has a fallback value for no internet.
 */
package cz.garrolix.android.collector.reporter;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.model.Flow;
import cz.garrolix.android.collector.model.flowType.DeviceStatus;

import javax.inject.Inject;

public class DeviceReporter {
    /**
     * 60 * 1000 ms is 60000 ms, which is one minute.
     */
    public final static long REPORT_DELAY_MS = 60 * 1000;
    public final static int NUMBER_OF_LEVEL = 100;

    private CollectorApi mCollectorApi;

    @Inject
    public DeviceReporter(CollectorApi collectorApi) {
        mCollectorApi = collectorApi;
    }

    public void sendToCollector(DeviceStatus deviceStatus) {
        Flow flow = new Flow("device_status", deviceStatus);
        mCollectorApi.processMessage(flow);
    }

    public Connection getConnectionType(NetworkInfo networkInfo) {
        // Missing network info counts as no internet.
        if(networkInfo == null) {
            return Connection.NOINTERNET;
        }

        switch(networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return Connection.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return Connection.MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return Connection.ETHERNET;
        }
        // Any other network type, such as Bluetooth or VPN, also falls back to NOINTERNET.
        return Connection.NOINTERNET;
    }

    public enum Connection {
        ETHERNET,
        WIFI,
        MOBILE,
        NOINTERNET
    }
}
