/*
 * Callback passed along with collector messages; it reports only whether the post succeeded.
 */
package cz.garrolix.android.collector;

public interface CollectorPostCallback {
    void response(boolean success);
}
