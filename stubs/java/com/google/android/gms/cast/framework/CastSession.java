/*
 * Stand-in for the Google Cast framework, which no registry serves: no receiver is ever found, so
 * no cast session starts. Only the members that the app calls are here.
 */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
