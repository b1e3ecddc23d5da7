/*
 * Callers set the video size, sample aspect ratio and mode. They then call doMeasure with the
 * view's two measure specs and read the result from the getters, which hold 0 until the first
 * doMeasure. doMeasure takes the target aspect from displayAspectRatio, which is built on
 * scaledVideoWidth, and fits, fills or clamps the view box to it.
 */
package cz.garrolix.android.mobile.media.player;

import android.view.View;

import javax.inject.Inject;

/**
 * Works out the size of a video view from the video size, its sample aspect ratio and the chosen
 * aspect ratio mode (the ids that AspectRatioList cycles through).
 */
public class MeasureHelper {

    public static final int AR_ASPECT_FIT_PARENT = 0;
    public static final int AR_ASPECT_FILL_PARENT = 1;
    public static final int AR_ASPECT_WRAP_CONTENT = 2;
    public static final int AR_MATCH_PARENT = 3;
    public static final int AR_16_9_FIT_PARENT = 4;
    public static final int AR_4_3_FIT_PARENT = 5;

    private int mVideoWidth;
    private int mVideoHeight;
    private int mVideoSarNum;
    private int mVideoSarDen;
    private int mMeasuredWidth;
    private int mMeasuredHeight;
    private int mCurrentAspectRatio = AR_ASPECT_FIT_PARENT;

    @Inject
    public MeasureHelper() {
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
    }

    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        mVideoSarNum = videoSarNum;
        mVideoSarDen = videoSarDen;
    }

    public void setAspectRatio(int aspectRatio) {
        mCurrentAspectRatio = aspectRatio;
    }

    public void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize gives the video size for an UNSPECIFIED spec and the spec size otherwise;
        // these values stand when the video size is still unknown outside MATCH_PARENT.
        int width = View.getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mCurrentAspectRatio == AR_MATCH_PARENT) {
            // A spec of 0 is UNSPECIFIED with size 0, so the default size is kept.
            width = widthMeasureSpec == 0 ? width : View.MeasureSpec.getSize(widthMeasureSpec);
            height = heightMeasureSpec == 0 ? height : View.MeasureSpec.getSize(heightMeasureSpec);
        } else if (mVideoWidth > 0 && mVideoHeight > 0) {
            int specWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            float displayAspect = displayAspectRatio();
            // A zero spec height makes both aspects equal, so wider is false.
            float viewAspect = specHeight > 0 ? (float) specWidth / specHeight : displayAspect;
            // Example: a 1280x720 video in a 1080x1920 box gives 1.78 against 0.56, so fit yields
            // 1080x607 and fill yields 3413x1920, covering the box.
            boolean wider = displayAspect > viewAspect;
            switch (mCurrentAspectRatio) {
                case AR_ASPECT_WRAP_CONTENT:
                    width = Math.min(scaledVideoWidth(), specWidth);
                    height = Math.min(mVideoHeight, specHeight);
                    break;
                case AR_ASPECT_FILL_PARENT:
                    width = wider ? (int) (specHeight * displayAspect) : specWidth;
                    height = wider ? specHeight : (int) (specWidth / displayAspect);
                    break;
                // Fit: also taken for the 16:9 and 4:3 modes and for any unknown id.
                default:
                    width = wider ? specWidth : (int) (specHeight * displayAspect);
                    height = wider ? (int) (specWidth / displayAspect) : specHeight;
                    break;
            }
        }
        mMeasuredWidth = width;
        mMeasuredHeight = height;
    }

    private float displayAspectRatio() {
        if (mCurrentAspectRatio == AR_16_9_FIT_PARENT) return 16f / 9f;
        if (mCurrentAspectRatio == AR_4_3_FIT_PARENT) return 4f / 3f;
        return (float) scaledVideoWidth() / mVideoHeight;
    }

    private int scaledVideoWidth() {
        if (mVideoSarNum > 0 && mVideoSarDen > 0) {
            // Int arithmetic, multiplied before dividing: 720 wide with sample ratio 16:15 gives
            // 768; a zero or negative part leaves the stored width.
            return mVideoWidth * mVideoSarNum / mVideoSarDen;
        }
        return mVideoWidth;
    }

    public int getMeasuredWidth() {
        return mMeasuredWidth;
    }

    public int getMeasuredHeight() {
        return mMeasuredHeight;
    }
}
