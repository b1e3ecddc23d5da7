/*
 * Sink for log lines; the collector and the debugger each create an AdScriptLogger for it.
 */
package com.ralsaro.adscriptapiclient;

public interface AdScriptLogPrinter {
    void printLogMessage(String message);
}
