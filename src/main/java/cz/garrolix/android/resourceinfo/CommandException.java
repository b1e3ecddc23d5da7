/*
 * Checked exception that wraps a failure from running an external command, keeping the underlying
 * cause.
 */
package cz.garrolix.android.resourceinfo;

public class CommandException extends Exception {
    public CommandException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
    public CommandException(Throwable e) {
        super(e);
    }
}
