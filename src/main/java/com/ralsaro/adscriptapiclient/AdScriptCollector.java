/*
 * Queues tracking events and starts background delivery. push validates a data object, stamps it
 * with the milliseconds elapsed since construction under "v110", appends it to a locked queue,
 * mirrors the call to the debugger, and calls collect. collect starts a thread running an
 * AdScriptRunnable given this collector, and firstFromQueue and removeFirstFromQueue give locked
 * peek and pop of the oldest event. checkDebugMode runs the debugger's probe once. If the probe
 * enables debugging, the debugger calls setupDebuggerChecksTimer, and this object then reports
 * replaced i12n, player state and content metadata every 30 ms.
 */
package com.ralsaro.adscriptapiclient;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdScriptCollector extends TimerTask {
    /**
     * Pending events in push order; every access in this class locks the list itself, since push
     * and the thread started by collect may run concurrently.
     */
    private final ArrayList<AdScriptEventData> queue;
    public AdScriptI12n i12n;
    public String clientUserId = "";
    public String implementationId;
    public String sessionId;
    public AdScriptDataObject contentMetadata;
    public AdScriptPlayerState playerState;
    public Boolean doNotTrack;

    public AdScriptLogPrinter logger;
    /**
     * Makes debugger.check run at most once per collector.
     */
    private boolean isDebugModeChecked;
    /**
     * While true, collect starts no further thread.
     */
    public Boolean isCollectionRunning;
    public Boolean isLoggingEnabled;
    public Boolean isInitialized;


    // debugger
    private AdScriptDebugger debugger;
    /**
     * Wall-clock milliseconds at construction; push measures "v110" from it and init reports it as
     * "ts".
     */
    private final long apiLoadTimestamp;

    // hashcodes
    private int playerStateHashCode;
    /**
     * Last seen Objects.hashCode of each watched field; the initial 0 equals the hash of null, so
     * a field that is still null produces no debug message.
     */
    private int i12nHashCode;
    private int contentMetadataHashCode;

    public String aid;
    public String appName;
    public String appVersion;
    public String deviceId;
    public String activityName;
    public String estimatedDeviceType;
    public int screenWidth;
    public int screenHeight;
    public int availableWidth;
    public int availableHeight;
    public int timezoneOffset;
    public float pixelRatio;



    /**
     * The debugger gets a back-reference so its check can schedule this collector's timer;
     * clientUserId stays "".
     */
    public AdScriptCollector(String implementationId) {

        this.playerStateHashCode = 0;
        this.i12nHashCode = 0;
        this.contentMetadataHashCode = 0;

        this.isInitialized = false;
        this.isLoggingEnabled = false;
        this.isCollectionRunning = false;

        this.logger = new AdScriptLogger();

        this.queue = new ArrayList<>();
        this.isDebugModeChecked = false;

        this.logger.printLogMessage("Collector instance created");

        this.implementationId = implementationId;
        this.apiLoadTimestamp = System.currentTimeMillis();


        this.debugger = new AdScriptDebugger();
        this.debugger.setCollector(this);
    }

    /**
     * Same setup as the other constructor, but also stores the given clientUserId.
     */
    public AdScriptCollector(String implementationId, String clientUserId) {
        this.playerStateHashCode = 0;
        this.i12nHashCode = 0;
        this.contentMetadataHashCode = 0;

        this.isInitialized = false;
        this.isLoggingEnabled = false;
        this.isCollectionRunning = false;

        this.logger = new AdScriptLogger();

        this.queue = new ArrayList<>();
        this.isDebugModeChecked = false;

        this.logger.printLogMessage("Collector instance created");

        this.implementationId = implementationId;
        this.clientUserId = clientUserId;
        this.apiLoadTimestamp = System.currentTimeMillis();


        this.debugger = new AdScriptDebugger();
        this.debugger.setCollector(this);
    }

    /**
     * check makes a blocking HTTPS HEAD request on the calling thread, with up to 5 s to connect
     * and 10 s to read, so later calls are no-ops.
     */
    public void checkDebugMode() {
        if (!this.isDebugModeChecked) {
            this.isDebugModeChecked = true;
            this.debugger.check();
        }
    }

    /**
     * Reports the implementation id and load timestamp to the debugger, then calls collect, which
     * starts a worker only if none is running.
     */
    public void init() {
        this.logger.printLogMessage("Collector init invoked");
        this.isInitialized = true;

        try {

            JSONObject data = new JSONObject();
            data.put("iid", this.implementationId);
            data.put("ts", this.apiLoadTimestamp);
            this.debugger.pushMessage("collectorInitialized", data);


        } catch (JSONException e) {
            this.logger.printLogMessage(e.toString());
        }

        this.collect();

    }

    /**
     * Each call makes a new random UUID; giving it to the debugger adds it as "sid" to every later
     * debug message.
     */
    public void sessionStart() {
        this.sessionId = UUID.randomUUID().toString();
        this.logger.printLogMessage("Collector session started");
        this.debugger.setSessionId(this.sessionId);
    }

    /**
     * validate throws AdScriptException before anything is queued if assetId or type is absent or
     * "". The data object is changed in place, and the queued event holds that same object. For
     * example, a push 1500 ms after construction sets "v110" to "1500".
     */
    public void push(AdScriptEventEnum eventName, AdScriptDataObject data) throws AdScriptException {
        this.logger.printLogMessage("Collector push invoked: (" + this.getEventName(eventName) + ", " + data.toString() + ")");

        AdScriptDataObjectValidator validator = new AdScriptDataObjectValidator();
        validator.validate(data);


        try {
            data.set("v110", System.currentTimeMillis() - this.apiLoadTimestamp);
        } catch (JSONException e) {
            this.logger.printLogMessage(e.toString());
        }

        AdScriptEventData eventData = new AdScriptEventData(eventName, data);
        synchronized (this.queue) {
            this.queue.add(eventData);
        }

        // The debug copy is the array [event name, data, current ms, content metadata, player
        // state].
        JSONArray json = new JSONArray();
        json.put(this.getEventName(eventName));
        json.put(data.getData());
        json.put(System.currentTimeMillis());
        // contentMetadata and playerState may not be set yet; they are then sent as null.
        json.put(this.contentMetadata == null ? JSONObject.NULL : this.contentMetadata.getData());
        json.put(this.playerState == null ? JSONObject.NULL : this.playerState.getData());

        this.debugger.pushMessage("call push", json);

        this.collect();
    }

    /**
     * Returns the oldest event without removing it, or null when the queue is empty.
     */
    public AdScriptEventData firstFromQueue() {
        synchronized (this.queue) {
            return this.queue.isEmpty() ? null : this.queue.get(0);
        }
    }

    /**
     * Does nothing on an empty queue, so a repeated removal does not throw.
     */
    public void removeFirstFromQueue() {
        synchronized (this.queue) {
            if (!this.queue.isEmpty()) this.queue.remove(0);
        }
    }

    public void collect() {
        if (!this.isCollectionRunning) {
            this.isCollectionRunning = true;

            Thread thread = new Thread(new AdScriptRunnable(this));
            thread.start();
        }
    }

    /**
     * Maps each constant to its wire name. All eight current constants have a case, so null comes
     * back only for a constant added without one.
     */
    public String getEventName(AdScriptEventEnum eventName) {
        switch (eventName) {
            case START:
                return "start";
            case PROGRESS1:
                return "progress1";
            case FIRSTQUARTILE:
                return "firstQuartile";
            case MIDPOINT:
                return "midpoint";
            case THIRDQUARTILE:
                return "thirdQuartile";
            case COMPLETE:
                return "complete";
            case VIEWSTART:
                return "viewStart";
            case VIEWEND:
                return "viewEnd";
            default:
                return null;
        }
    }

    /**
     * Timer callback. It checks debugger.isEnabled again on every tick before comparing the
     * watched fields.
     */
    @Override
    public void run() {

        if (this.debugger.isEnabled()) {
            this.checkI12nChange();
            this.checkPlayerStateChange();
            this.checkContentMetadataChange();
        }
    }

    /**
     * Schedules this task with a 30 ms delay and a 30 ms period. A TimerTask can be scheduled only
     * once, so this must be called at most once per collector.
     */
    public void setupDebuggerChecksTimer() {
        if (this.debugger.isEnabled()) {
            Timer timer = new Timer();
            timer.schedule(this, 30, 30);
        }
    }

    /**
     * These classes define no hashCode, so the identity hash is compared: only assigning a new
     * object counts as a change, not changing the current one.
     */
    private void checkI12nChange() {

        int newHashCode = Objects.hashCode(this.i12n);

        if (newHashCode != this.i12nHashCode) {
            this.i12nHashCode = newHashCode;

            this.debugger.pushMessage("call setI12n", this.i12n.getData());
        }
    }


    /**
     * Same identity-hash comparison as checkI12nChange, applied to contentMetadata.
     */
    private void checkContentMetadataChange() {

        int newHashCode = Objects.hashCode(this.contentMetadata);

        if (newHashCode != this.contentMetadataHashCode) {
            this.contentMetadataHashCode = newHashCode;

            this.debugger.pushMessage("call setContentMetadata", this.contentMetadata.getData());
        }
    }

    /**
     * Same identity-hash comparison, applied to playerState.
     */
    private void checkPlayerStateChange() {

        int newHashCode = Objects.hashCode(this.playerState);

        if (newHashCode != this.playerStateHashCode) {
            this.playerStateHashCode = newHashCode;

            this.debugger.pushMessage("call setPlayerState", this.playerState.getData());
        }
    }


    public AdScriptDebugger getDebugger() {
        return this.debugger;
    }


}
