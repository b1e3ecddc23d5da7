/*
 * Writes each message to Android's debug log under the tag "[AdScript]".
 */
package com.ralsaro.adscriptapiclient;

import android.util.Log;

public class AdScriptLogger implements AdScriptLogPrinter {
    public void printLogMessage(String message) {
        Log.d("[AdScript]", message);
    }
}
