/*
 * Static guards that throw when a condition fails and otherwise return quietly. checkNotNull
 * returns its argument, so it can wrap an assignment.
 */
package cz.garrolix.android.utils;

/**
 * Methods for testing preconditions
 */

public class Preconditions {

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference) {
        // Passes a null message, so the NullPointerException carries no detail text.
        return checkNotNull(reference, null);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null".
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

}
