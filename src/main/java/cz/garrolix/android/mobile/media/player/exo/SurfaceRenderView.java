/*
 * SurfaceRenderViewBase whose injected constructor supplies a MeasureHelper. The constructors that
 * take an AttributeSet never call init, so such views measure like a plain SurfaceView.
 */
package cz.garrolix.android.mobile.media.player.exo;

import android.content.Context;
import android.util.AttributeSet;

import cz.garrolix.android.mobile.media.player.MeasureHelper;
import cz.garrolix.android.mobile.media.player.SurfaceRenderViewBase;

import javax.inject.Inject;

public class SurfaceRenderView extends SurfaceRenderViewBase {

    @Inject
    public SurfaceRenderView(Context context, MeasureHelper helper) {
        super(context);
        // Calling init in the constructor sets the helper before any measure pass can run, as the
        // base class requires.
        init(helper);
    }

    public SurfaceRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurfaceRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SurfaceRenderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
