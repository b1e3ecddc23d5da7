/*
 * Sizes a SurfaceView to one of two stored boxes, fullscreen or small, and narrows its width by an
 * aspect ratio with layout margins. Callers set the boxes with setDimensions, then call remeasure
 * with the mode and ratio; remeasure stores them and requests a layout so that onMeasure applies
 * them. Until a nonzero aspect width is given, measuring uses the SurfaceView default.
 */
package cz.garrolix.android.common.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class ScalableSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * An aspect width of zero, the field default, means no ratio has been given yet.
     */
    private int mAspectWidth, mAspectHeight;
    /**
     * These all stay zero until setDimensions runs, so calling remeasure first yields a zero-sized
     * view.
     */
    private int mSmallWidth, mSmallHeight, mFullWidth, mFullHeight;
    private boolean mIsFullscreen;

    public ScalableSurfaceView(Context context) {
        super(context);
        init();
    }

    public ScalableSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScalableSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Registering itself as the holder callback is what makes surfaceChanged run.
        getHolder().addCallback(this);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This early return also keeps the division below from ever running with a zero divisor.
        if (mAspectWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int width = mIsFullscreen ? mFullWidth : mSmallWidth;
        // Aspect widths of 16 or 720 keep the full box width. Any other ratio scales the width by
        // height over width with integer division, so an aspect of 4 by 3 on a small width of 800
        // gives 800 * 3 / 4 = 600.
        if (mAspectWidth != 16 && mAspectWidth != 720) {
            width = width * mAspectHeight / mAspectWidth;
        }
        // The parent must supply FrameLayout.LayoutParams, or this cast throws.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        if (mIsFullscreen) {
            params.setMargins(0, 0, (mFullWidth - width) / 2, 0);
        } else {
            // With the 800 and 600 example, the right margin is (800 - 600) / 2 + 50 = 150, and
            // the top margin is a fixed 80.
            params.setMargins(0, 80, (mSmallWidth - width) / 2 + 50, 0);
        }
        int height = mIsFullscreen ? mFullHeight : mSmallHeight;

        params.width = width;
        params.height = height;
        setLayoutParams(params);

        setMeasuredDimension(width, height);
    }

    public void remeasure(boolean fullscreen, int aspectWidth, int aspectHeight) {
        mIsFullscreen = fullscreen;
        mAspectWidth = aspectWidth;
        mAspectHeight = aspectHeight;
        // The layout request lets onMeasure run again with the new mode and ratio.
        getHolder().setSizeFromLayout();
        requestLayout();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Fixes the buffer at the size that the surface has just reported.
        holder.setFixedSize(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    public void setDimensions(int fullHeight, int fullWidth, int smallHeight, int smallWidth) {
        mFullHeight = fullHeight;
        mFullWidth = fullWidth;
        mSmallHeight = smallHeight;
        mSmallWidth = smallWidth;
    }
}
