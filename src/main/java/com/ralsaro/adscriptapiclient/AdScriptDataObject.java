/*
 * Wraps a JSONObject that holds the fields of one event or content item. set stores ints and longs
 * as decimal strings and Booleans as "1" or "0". getString returns "" and getInt returns -1 when a
 * field is absent or cannot be read. The constants name the accepted fields, the values for "type"
 * and the "attribute" codes 1 to 5.
 */
package com.ralsaro.adscriptapiclient;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class AdScriptDataObject {
    /**
     * getData returns this same object, so changes made through it, such as push adding "v110",
     * show up here.
     */
    protected JSONObject data;

    public static final String FIELD_assetId = "assetId";
    public static final String FIELD_type = "type";
    public static final String FIELD_length = "length";
    public static final String FIELD_channelId = "channelId";
    public static final String FIELD_program = "program";
    public static final String FIELD_attribute = "attribute";
    public static final String FIELD_title = "title";
    public static final String FIELD_ref = "ref";
    public static final String FIELD_livestream = "livestream";
    public static final String FIELD_sec1 = "sec1";
    public static final String FIELD_sec2 = "sec2";
    public static final String FIELD_sec3 = "sec3";
    public static final String FIELD_sec4 = "sec4";
    public static final String FIELD_crossId = "crossId";
    public static final String FIELD_asmea = "asmea";

    public static final String OBJ_TYPE_content = "content";
    public static final String OBJ_TYPE_midroll = "midroll";
    public static final String OBJ_TYPE_preroll = "preroll";
    public static final String OBJ_TYPE_postroll = "postroll";
    public static final String OBJ_TYPE_static = "static";

    public static final int ATTRIBUTE_RegularProgram = 1;
    public static final int ATTRIBUTE_Commercial = 2;
    public static final int ATTRIBUTE_SelfPromo = 3;
    public static final int ATTRIBUTE_Jingle = 4;
    public static final int ATTRIBUTE_Other = 5;

    public AdScriptDataObject() {
        this.data = new JSONObject();
    }

    /**
     * Throws JSONException for malformed text; text that parses to something other than an object,
     * such as "[1]", fails the cast with ClassCastException.
     */
    public AdScriptDataObject(String jsonString) throws JSONException {
        this.data = (JSONObject) new JSONTokener(jsonString).nextValue();
    }

    /**
     * Keeps the given object itself, not a copy.
     */
    public AdScriptDataObject(JSONObject json) {
        this.data = json;
    }

    /**
     * Stored as a string: set(FIELD_length, 30) stores "30".
     */
    public void set(String field, int value) throws JSONException {
        this.data.put(field, String.valueOf(value));
    }

    public void set(String field, long value) throws JSONException {
        this.data.put(field, String.valueOf(value));
    }

    public void set(String field, String value) throws JSONException {
        this.data.put(field, value);
    }

    /**
     * true becomes "1" and false becomes "0".
     */
    public void set(String field, Boolean value) throws JSONException {
        this.data.put(field, value ? "1" : "0");
    }

    /**
     * Returns "" both when the field is absent and when getString throws, so the validator treats
     * both cases as missing.
     */
    public String getString(String field) {
        String str = "";
        try {
            str = this.data.has(field) ? this.data.getString(field) : "";
        } catch (JSONException ignore) {
        }

        return str;
    }

    /**
     * Returns -1 when the field is absent or cannot be read as an int, so a stored -1 looks the
     * same as a missing one.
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
