/*
 * Gathers debug messages and posts them to a remote collect endpoint. Until the HEAD probe in
 * check finishes, messages are buffered. A 202 response enables debugging: a 5 s timer then swaps
 * between two JSON arrays and posts the filled one while new messages go into the other. Any other
 * status, a timeout or an I/O error turns buffering off, and pushMessage then drops messages. Each
 * message is {ts, pft: 0, data: {id, op, sid when set, data}}.
 */
package com.ralsaro.adscriptapiclient;

import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdScriptDebugger extends TimerTask {
    /**
     * Double buffer: new messages go to buffer[idx], and collect sends the other array.
     */
    private JSONArray[] buffer = new JSONArray[]{new JSONArray(), new JSONArray()};
    private int idx = 0;

    private AdScriptCollector collector;

    private final AdScriptLogPrinter logger = new AdScriptLogger();

    private boolean isEnabled = false;
    /**
     * Lets messages buffer while the probe is still pending, so early ones such as
     * "collectorInitialized" can still be sent once debugging is enabled.
     */
    private boolean isCheckingEnabled = true;
    /**
     * Construction time in milliseconds; it is sent as "id" with every message.
     */
    private final long id;
    private String sessionId;

    public AdScriptDebugger() {
        this.id = System.currentTimeMillis();
    }

    /**
     * Runs on the Timer thread every 5 s once setupTimer has scheduled it.
     */
    public void run() {
        this.collect();
    }

    /**
     * Also records the new session id as a "sessionStarted" message.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        this.pushMessage("sessionStarted", sessionId);
    }

    /**
     * The five overloads differ only in the payload type placed under data.data.
     */
    public void pushMessage(String event, long data) {
        if (this.isEnabled || this.isCheckingEnabled) {
            JSONObject msg = this.generateBaseMessage(event);

            try {
                msg.getJSONObject("data").put("data", data);
                buffer[idx].put(msg);
            } catch (JSONException e) {
                logger.printLogMessage(e.toString());
            }
        }
    }

    public void pushMessage(String event, boolean data) {
        if (this.isEnabled || this.isCheckingEnabled) {
            JSONObject msg = this.generateBaseMessage(event);

            try {
                msg.getJSONObject("data").put("data", data);
                buffer[idx].put(msg);
            } catch (JSONException e) {
                logger.printLogMessage(e.toString());
            }
        }
    }

    public void pushMessage(String event, String data) {
        if (this.isEnabled || this.isCheckingEnabled) {
            JSONObject msg = this.generateBaseMessage(event);

            try {
                msg.getJSONObject("data").put("data", data);
                buffer[idx].put(msg);
            } catch (JSONException e) {
                logger.printLogMessage(e.toString());
            }
        }
    }
    public void pushMessage(String event, JSONObject data) {
        if (this.isEnabled || this.isCheckingEnabled) {
            JSONObject msg = this.generateBaseMessage(event);

            try {
                msg.getJSONObject("data").put("data", data);
                buffer[idx].put(msg);
            } catch (JSONException e) {
                logger.printLogMessage(e.toString());
            }
        }
    }
    public void pushMessage(String event, JSONArray data) {
        if (this.isEnabled || this.isCheckingEnabled) {
            JSONObject msg = this.generateBaseMessage(event);

            try {
                msg.getJSONObject("data").put("data", data);
                buffer[idx].put(msg);
            } catch (JSONException e) {
                logger.printLogMessage(e.toString());
            }
        }
    }

    /**
     * Needs setCollector to have been called first, because a 202 response calls back into the
     * collector. Any other status, for example 200 or 404, leaves isEnabled false and starts no
     * timers.
     */
    public void check() {
        URL url = null;
        try {
            url = new URL("https://debug.example/isdbg");
        } catch (MalformedURLException e) {
            logger.printLogMessage(e.toString());
        }

        if (url != null) {
            try {

                HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
                con.setRequestMethod("HEAD");
                con.setConnectTimeout(5000);
                con.setReadTimeout(10000);

                con.connect();

                int code = con.getResponseCode();

                this.isEnabled = code == 202;

                this.isCheckingEnabled = false;
                this.logger.printLogMessage("Check debug: completed (" + this.isEnabled + ")");
                this.pushMessage("check debug mode", this.isEnabled);
                this.setupTimer();
                this.collector.setupDebuggerChecksTimer();

            } catch (SocketTimeoutException e) {
                this.isEnabled = false;
                this.isCheckingEnabled = false;
                logger.printLogMessage(e.toString());
            } catch (IOException e) {
                this.isEnabled = false;
                this.isCheckingEnabled = false;
                logger.printLogMessage(e.toString());
            }
        }
    }

    /**
     * Swaps idx before reading, so messages pushed during the upload go to the other array. For
     * example, with idx 0, buffer 0 is sent and new messages go to buffer 1, which the next tick
     * sends.
     */
    public void collect() {
        if (this.isEnabled) {

            int idx = this.idx;
            this.idx = idx == 0 ? 1 : 0;

            // An empty array sends no request, but the swap has already happened.
            if (buffer[idx].length() > 0) {
                URL url = null;
                try {
                    url = new URL("https://debug.example:8444/collect/");
                } catch (MalformedURLException e) {
                    logger.printLogMessage(e.toString());
                }
                if (url != null) {
                    try {
                        HttpsURLConnection con = (HttpsURLConnection) url.openConnection();

                        con.setRequestMethod("POST");
                        con.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                        con.setConnectTimeout(5000);
                        con.setReadTimeout(10000);
                        con.setDoOutput(true);

                        String jsonInputString = buffer[idx].toString();
                        // The array is emptied before the network call, so messages from a failed
                        // post are not sent again.
                        this.emptyBuffer(idx);

                        logger.printLogMessage("Debugger collect: " + jsonInputString);

                        OutputStream os = con.getOutputStream();
                        byte[] input = jsonInputString.getBytes("utf-8");
                        os.write(input, 0, input.length);

                        os.flush();
                        os.close();

                        // Reading the code completes the request; the result is only logged.
                        int code = con.getResponseCode();

                        logger.printLogMessage("Debugger collect: " + code);

                    } catch (SocketTimeoutException e) {
                        logger.printLogMessage(e.toString());
                    } catch (IOException e) {
                        logger.printLogMessage(e.toString());
                    }
                }
            }
        }

    }

    /**
     * Replaces the array with a new one instead of clearing it.
     */
    private void emptyBuffer(int idx) {
        buffer[idx] = new JSONArray();
    }


    private JSONObject generateBaseMessage(String event) {
        JSONObject json = new JSONObject();
        try {
            json.put("ts", System.currentTimeMillis());
            json.put("pft", 0);

            JSONObject data = new JSONObject();
            data.put("id", this.id);
            data.put("op", event);
            if (this.sessionId != null) data.put("sid", this.sessionId);

            json.put("data", data);
        } catch (JSONException e) {
            logger.printLogMessage(e.toString());
        }

        return json;
    }

    /**
     * Starts the 5 s delivery timer only when enabled; the collector's single check call keeps
     * this task from being scheduled twice.
     */
    private void setupTimer() {
        if (this.isEnabled) {
            Timer timer = new Timer();
            timer.schedule(this, 5000, 5000);
        }
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }

    public void setCollector(AdScriptCollector collector) {
        this.collector = collector;
    }
}
