/*
 * Playback milestones a caller can push; getEventName gives each its wire name.
 */
package com.ralsaro.adscriptapiclient;

public enum AdScriptEventEnum {
    START,
    PROGRESS1,
    FIRSTQUARTILE,
    MIDPOINT,
    THIRDQUARTILE,
    COMPLETE,
    VIEWSTART,
    VIEWEND
}
