/*
 * Keeps an in-memory buffer of debug events, limited to 100 entries, for one app session and hands
 * it to CollectorApi. init must run first: it stores the shared CollectorApi and creates a random
 * session id that is stamped on each event. add queues events. getMessage copies the buffer and
 * lets CollectorApi build the protected message. sendReport asks CollectorApi to post.
 */
package cz.garrolix.android.collector.reporter;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.model.Flow;
import cz.garrolix.android.collector.model.LimitedSizeQueue;
import cz.garrolix.android.collector.model.flowType.AppDebug;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.UUID;

import timber.log.Timber;

public class DebugReporter {
    private static CollectorApi sCollectorApi;
    private static final int NUMBER_OF_MESSAGE = 100;
    private static final LimitedSizeQueue<Flow> queue = new LimitedSizeQueue<>(NUMBER_OF_MESSAGE);
    private static String sSessionId;

    public static void init(CollectorApi collectorApi) {
        sCollectorApi = collectorApi;
        sSessionId = UUID.randomUUID().toString();
    }

    public static void add(String message, HashMap<String, String> exceptionPairs) {
        // A null message is dropped silently and is never queued.
        if (message == null) {
            return;
        }
        // Null pairs still queue the event, but with a null log string.
        String logString = exceptionPairs == null ? null : exceptionPairs.toString();
        // Events added before init carry a null session id.
        AppDebug appDebug = new AppDebug(sSessionId, "event", message, logString);
        Flow flow = new Flow("appDebug", appDebug);
        queue.add(flow);
    }

    public static void sendReport(String callingClass) {
        Timber.d("appDebug message %s", callingClass);
        // Requires init; otherwise sCollectorApi is null here.
        sCollectorApi.post(callingClass);
    }

    public static String getMessage(long currentTime) {
        // The queue is copied into a new LinkedList, so CollectorApi works on a snapshot rather
        // than on the shared queue.
        String result = sCollectorApi.getProtectedMessage(new LinkedList<>(queue), currentTime);
        Timber.d("message in DebugReporter %s", result);
        return result;
    }
}
