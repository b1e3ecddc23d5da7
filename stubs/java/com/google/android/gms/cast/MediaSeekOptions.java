/*
 * Stand-in for the Google Cast framework, which no registry serves: no receiver is ever found, so
 * no cast session starts. Only the members that the app calls are here.
 */
package com.google.android.gms.cast;

public class MediaSeekOptions {
    private final long position;

    MediaSeekOptions(long position) {
        this.position = position;
    }

    public long getPosition() {
        return position;
    }

    public static final class Builder {
        private long position;

        public Builder setPosition(long position) {
            this.position = position;
            return this;
        }

        public MediaSeekOptions build() {
            return new MediaSeekOptions(position);
        }
    }
}
