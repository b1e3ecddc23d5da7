/*
 * Stand-in for the Google Cast framework, which no registry serves: no receiver is ever found, so
 * no cast session starts. Only the members that the app calls are here.
 */
package com.google.android.gms.common.images;

import android.net.Uri;

public final class WebImage {
    private final Uri url;

    public WebImage(Uri url) {
        this.url = url;
    }

    public Uri getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WebImage && url.equals(((WebImage) other).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }
}
