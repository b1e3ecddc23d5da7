/*
 * Wraps a JSONObject whose keys are numbered fields. set prefixes the number with "i", so set(3,
 * "x") stores key "i3", while get takes the full key and must be called as get("i3"). get returns
 * "" when the key is absent or unreadable. getData returns the live object, and the collector
 * sends it to the debugger.
 */
package com.ralsaro.adscriptapiclient;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class AdScriptI12n {
    protected JSONObject data;

    public AdScriptI12n() {
        this.data = new JSONObject();
    }

    public AdScriptI12n(String jsonString) throws JSONException {
        this.data = (JSONObject) new JSONTokener(jsonString).nextValue();
    }

    public AdScriptI12n(JSONObject json) {
        this.data = json;
    }

    public void set(int field, String value) throws JSONException {
        this.data.put("i" + field, value);
    }

    public String get(String field) {
        String str = "";
        try {
            str = this.data.has(field) ? this.data.getString(field) : "";
        } catch (JSONException ignore) {
        }

        return str;
    }

    public String toString() {
        return this.data.toString();
    }

    public JSONObject getData() {
        return this.data;
    }

}
