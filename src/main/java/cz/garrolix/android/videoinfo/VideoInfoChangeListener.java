/*
 * Single-method callback that receives a VideoInfo snapshot.
 */
package cz.garrolix.android.videoinfo;

public interface VideoInfoChangeListener {

    void onVideoInfoChange(VideoInfo videoInfo);
}
