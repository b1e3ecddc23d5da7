/*
 * Pairs one event constant with its data object; push queues one per call.
 */
package com.ralsaro.adscriptapiclient;

public final class AdScriptEventData {

    private AdScriptEventEnum eventName;
    private AdScriptDataObject data;

    public AdScriptEventData(AdScriptEventEnum eventName, AdScriptDataObject data) {
        this.eventName = eventName;
        this.data = data;
    }

    public AdScriptDataObject getData() {
        return this.data;
    }

    public AdScriptEventEnum getEventName() {
        return this.eventName;
    }

    public void setData(AdScriptDataObject data) {
        this.data = data;
    }

    public void setEventName(AdScriptEventEnum eventName) {
        this.eventName = eventName;
    }
}
