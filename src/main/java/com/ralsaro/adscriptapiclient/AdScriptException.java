/*
 * Checked exception for rejected event data, such as "Missing type".
 */
package com.ralsaro.adscriptapiclient;

public class AdScriptException extends Exception {
    public AdScriptException(String message) {
        super(message);
    }
}
