/*
 * Wraps a JSONObject that describes the player, such as volume, mute, fullscreen and size, using
 * the FIELD_ keys. Unlike AdScriptDataObject, set stores ints as JSON numbers, not strings. getInt
 * returns -1 when a field is absent or unreadable. The collector attaches this object's data to
 * each debug copy of a push.
 */
package com.ralsaro.adscriptapiclient;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class AdScriptPlayerState {
    protected JSONObject data;

    public static final String FIELD_muted = "muted";
    public static final String FIELD_volume = "volume";
    public static final String FIELD_fullscreen = "fullscreen";
    public static final String FIELD_normalSpeed = "normalSpeed";
    public static final String FIELD_width = "width";
    public static final String FIELD_height = "height";
    public static final String FIELD_visibility = "visibility";
    public static final String FIELD_triggeredByUser = "triggeredByUser";

    public AdScriptPlayerState() {
        this.data = new JSONObject();
    }

    public AdScriptPlayerState(String jsonString) throws JSONException {
        this.data = (JSONObject) new JSONTokener(jsonString).nextValue();
    }

    /**
     * Keeps the given object itself, not a copy, so later changes through either reference are
     * shared.
     */
    public AdScriptPlayerState(JSONObject json) {
        this.data = json;
    }

    /**
     * Stored as a number: set(FIELD_volume, 80) stores 80, not "80".
     */
    public void set(String field, int value) throws JSONException {
        this.data.put(field, value);
    }

    /**
     * A stored -1 cannot be told apart from an absent field.
     */
    public int getInt(String field) {
        int val = -1;
        try {
            val = this.data.has(field) ? this.data.getInt(field) : -1;
        } catch (JSONException ignore) {
        }

        return val;
    }

    public String toString() {
        return this.data.toString();
    }

    public JSONObject getData() {
        return this.data;
    }
}
