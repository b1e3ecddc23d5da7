/*
 * Stand-in for the Google Cast framework, which no registry serves: no receiver is ever found, so
 * no cast session starts. Only the members that the app calls are here.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the state that the receiver would report; with no receiver, media never advances.
 */
public class RemoteMediaClient {

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }

    public interface MediaChannelResult extends Result {
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private MediaInfo mediaInfo;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private long position;

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public PendingResult<MediaChannelResult> load(MediaInfo mediaInfo, MediaLoadOptions options) {
        this.mediaInfo = mediaInfo;
        position = 0;
        return update(MediaStatus.PLAYER_STATE_PLAYING);
    }

    public PendingResult<MediaChannelResult> play() {
        return update(mediaInfo == null ? MediaStatus.PLAYER_STATE_IDLE : MediaStatus.PLAYER_STATE_PLAYING);
    }

    public PendingResult<MediaChannelResult> pause() {
        return update(mediaInfo == null ? MediaStatus.PLAYER_STATE_IDLE : MediaStatus.PLAYER_STATE_PAUSED);
    }

    public PendingResult<MediaChannelResult> seek(MediaSeekOptions options) {
        position = options.getPosition();
        return update(playerState);
    }

    private PendingResult<MediaChannelResult> update(int newState) {
        playerState = newState;
        for (Callback callback : new ArrayList<>(callbacks)) callback.onStatusUpdated();
        return new PendingResult<>(new MediaChannelResult() { });
    }

    public boolean hasMediaSession() {
        return mediaInfo != null;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public MediaStatus getMediaStatus() {
        return mediaInfo == null ? null : new MediaStatus(playerState, MediaStatus.IDLE_REASON_NONE);
    }

    public int getPlayerState() {
        return playerState;
    }

    public boolean isPlaying() {
        return playerState == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public boolean isPaused() {
        return playerState == MediaStatus.PLAYER_STATE_PAUSED;
    }

    public long getApproximateStreamPosition() {
        return position;
    }

    public long getStreamDuration() {
        return 0;
    }
}
