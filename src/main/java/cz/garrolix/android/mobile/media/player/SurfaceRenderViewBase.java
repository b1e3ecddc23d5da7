/*
 * SurfaceView that passes video size, sample aspect ratio and aspect ratio mode to an optional
 * MeasureHelper, then sizes itself from the helper's result. Each setter that changes the helper
 * requests a layout, so onMeasure runs doMeasure again. The helper must be set through init before
 * measuring. Without it only the buffer size is applied, and the default measurement is used.
 * Rotation is never applied, only logged.
 */
package cz.garrolix.android.mobile.media.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import timber.log.Timber;

public class SurfaceRenderViewBase extends SurfaceView {

    protected MeasureHelper mMeasureHelper;

    public SurfaceRenderViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SurfaceRenderViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurfaceRenderViewBase(Context context) {
        super(context);
    }

    public SurfaceRenderViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        // A zero or negative width or height is ignored, so neither the helper nor the surface
        // buffer changes.
        if (videoWidth > 0 && videoHeight > 0) {
            if (null != this.mMeasureHelper)
                this.mMeasureHelper.setVideoSize(videoWidth, videoHeight);
            // Fixes the surface buffer at the video's pixel size, while onMeasure still decides
            // how large the view is shown.
            this.getHolder().setFixedSize(videoWidth, videoHeight);
            this.requestLayout();
        }
    }

    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        if (null == this.mMeasureHelper)
            return;
        // A non-positive part is dropped, so for example 0:1 leaves the earlier ratio in the
        // helper.
        if (videoSarNum > 0 && videoSarDen > 0) {
            this.mMeasureHelper.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
            this.requestLayout();
        }
    }

    public void setVideoRotation(int degree) {
        // Only logs at error level; the angle is otherwise ignored and the video stays unrotated.
        Timber.e("SurfaceView doesn't support rotation (" + degree + ")!\n");
    }

    public void setAspectRatio(int aspectRatio) {
        if (null == this.mMeasureHelper)
            return;
        this.mMeasureHelper.setAspectRatio(aspectRatio);
        this.requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a helper the view falls back to the default SurfaceView measurement, which
        // satisfies the View measure contract; only the injected constructor sets one.
        if (null == this.mMeasureHelper) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        this.mMeasureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        // The sizes are read after doMeasure so that setMeasuredDimension gets the values just
        // computed for these measure specs.
        this.setMeasuredDimension(this.mMeasureHelper.getMeasuredWidth(), this.mMeasureHelper.getMeasuredHeight());
    }

    /**
     * Subclasses must call this before the first measure pass, or the view uses the default measurement.
     */
    protected void init(MeasureHelper helper) {
        this.mMeasureHelper = helper;
    }
}
