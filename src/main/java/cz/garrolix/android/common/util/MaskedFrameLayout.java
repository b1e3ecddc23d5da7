/*
 * Fades the edges of this layout's drawn children to transparency by masking them with linear
 * alpha gradients. Which edges fade and how wide each gradient is come from XML attributes in init
 * or from the setters. Every change to a size, an edge, the padding or the view size sets a
 * per-edge dirty bit. dispatchDraw rebuilds the rect and shader of each dirty edge, draws the
 * children into an offscreen layer, and paints each enabled gradient over them with DST_IN, so the
 * children keep only the gradient's alpha. Masking is skipped when the injected disableAnimations
 * flag is true or there is nothing to fade.
 */
package cz.garrolix.android.common.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import cz.garrolix.android.common.R;

import javax.inject.Inject;
import javax.inject.Named;

public class MaskedFrameLayout extends Hilt_MaskedFrameLayout {

    // Gradient directions
    public static final int FADE_EDGE_TOP = 0x01;
    /**
     * Together with FADE_EDGE_TOP these bits match the mask_edge attribute and can be combined, so
     * a value of 5 fades the top and left edges.
     */
    public static final int FADE_EDGE_BOTTOM = 0x02;
    public static final int FADE_EDGE_LEFT = 0x04;
    public static final int FADE_EDGE_RIGHT = 0x08;

    /**
     * One bit per edge in gradientDirtyFlags, meaning that edge's rect and shader must be rebuilt
     * before the next masked draw; kept apart from the FADE_EDGE bits even though the values
     * match.
     */
    private static final int DIRTY_FLAG_TOP = 1;
    private static final int DIRTY_FLAG_BOTTOM = 2;
    private static final int DIRTY_FLAG_LEFT = 4;
    private static final int DIRTY_FLAG_RIGHT = 8;

    /**
     * Transparent to opaque black; only alpha matters under DST_IN, so children under the
     * gradient's start are hidden and those under its end stay fully visible. The reversed pair
     * serves the bottom and right edges, whose outer side lies at the gradient's end.
     */
    private static final int[] FADE_COLORS = {0, 0xFF000000};
    private static final int[] FADE_COLORS_REVERSE = {0xFF000000, 0};

    /**
     * Converted to pixels in init, so at a display density of 2 the default is 160px.
     */
    private static final int DEFAULT_GRADIENT_SIZE_DP = 80;

    private Paint gradientPaintTop;
    private Paint gradientPaintBottom;
    private Paint gradientPaintLeft;
    private Paint gradientPaintRight;

    private Rect gradientRectTop;
    private Rect gradientRectLeft;
    private Rect gradientRectRight;
    private Rect gradientRectBottom;

    /**
     * OR of pending DIRTY_FLAG bits, set by init, the setters, setPadding and onSizeChanged, and
     * cleared per edge only on dispatchDraw's masked path.
     */
    private int gradientDirtyFlags;

    private boolean fadeTop;
    private boolean fadeBottom;
    private boolean fadeLeft;
    private boolean fadeRight;

    private int gradientSizeTop;
    private int gradientSizeBottom;
    private int gradientSizeLeft;
    private int gradientSizeRight;

    /**
     * Extra left and right inset applied only to the top and bottom gradient rects; the left and
     * right rects ignore it.
     */
    private int maskPaddingStart;
    private int maskPaddingEnd;

    /**
     * When true, dispatchDraw draws the children with no mask at all; the value is set by
     * MaskedFrameLayout_MembersInjector.
     */
    @Inject
    @Named("disableAnimations")
    Boolean disableAnimations;

    public MaskedFrameLayout(Context context) {
        super(context);
        init(null, 0);
    }

    public MaskedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MaskedFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, 0);
    }

    /**
     * Without attributes all four sizes take the default but no edge is enabled, so nothing fades
     * until setFadeEdges is called. The paints and rects are created once here and later mutated
     * in place by the initXGradient methods.
     */
    private void init(AttributeSet attrs, int defStyle) {
        int defaultSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_GRADIENT_SIZE_DP, getResources().getDisplayMetrics());

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.MaskedFrameLayout, defStyle, 0);

            // A missing mask_edge reads as 0, which enables no edge.
            int visibleEdges = a.getInt(R.styleable.MaskedFrameLayout_mask_edge, 0);
            this.fadeTop = (visibleEdges & FADE_EDGE_TOP) == FADE_EDGE_TOP;
            this.fadeBottom = (visibleEdges & FADE_EDGE_BOTTOM) == FADE_EDGE_BOTTOM;
            this.fadeLeft = (visibleEdges & FADE_EDGE_LEFT) == FADE_EDGE_LEFT;
            this.fadeRight = (visibleEdges & FADE_EDGE_RIGHT) == FADE_EDGE_RIGHT;

            gradientSizeTop = a.getDimensionPixelSize(
                    R.styleable.MaskedFrameLayout_mask_size_top, defaultSize);
            gradientSizeBottom = a.getDimensionPixelSize(
                    R.styleable.MaskedFrameLayout_mask_size_bottom, defaultSize);
            gradientSizeLeft = a.getDimensionPixelSize(
                    R.styleable.MaskedFrameLayout_mask_size_left, defaultSize);
            gradientSizeRight = a.getDimensionPixelSize(
                    R.styleable.MaskedFrameLayout_mask_size_right, defaultSize);

            maskPaddingStart = a.getDimensionPixelSize(R.styleable.MaskedFrameLayout_mask_start_padding, 0);
            maskPaddingEnd = a.getDimensionPixelSize(R.styleable.MaskedFrameLayout_mask_end_padding, 0);

            // Only edges that are enabled with a positive size start dirty; the rest are marked
            // later by a setter or a size change.
            if (fadeTop && gradientSizeTop > 0) {
                gradientDirtyFlags |= DIRTY_FLAG_TOP;
            }
            if (fadeLeft && gradientSizeLeft > 0) {
                gradientDirtyFlags |= DIRTY_FLAG_LEFT;
            }
            if (fadeBottom && gradientSizeBottom > 0) {
                gradientDirtyFlags |= DIRTY_FLAG_BOTTOM;
            }
            if (fadeRight && gradientSizeRight > 0) {
                gradientDirtyFlags |= DIRTY_FLAG_RIGHT;
            }
            a.recycle();
        } else {
            gradientSizeTop = gradientSizeBottom = gradientSizeLeft =
                    gradientSizeRight = defaultSize;
        }

        // One xfermode shared by all four paints; DST_IN keeps the pixels already in the layer and
        // scales their alpha by the gradient's alpha.
        PorterDuffXfermode xFermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

        gradientPaintTop = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaintTop.setXfermode(xFermode);

        gradientPaintBottom = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaintBottom.setXfermode(xFermode);

        gradientPaintLeft = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaintLeft.setXfermode(xFermode);

        gradientPaintRight = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaintRight.setXfermode(xFermode);

        gradientRectTop = new Rect();
        gradientRectLeft = new Rect();
        gradientRectBottom = new Rect();
        gradientRectRight = new Rect();
    }

    /**
     * Sizes are in pixels and only edges whose size changed are marked; invalidate runs whenever
     * any bit is pending, including bits left from earlier changes.
     */
    public void setFadeSizes(int top, int left, int bottom, int right) {
        if (gradientSizeTop != top) {
            gradientSizeTop = top;
            gradientDirtyFlags |= DIRTY_FLAG_TOP;
        }
        if (gradientSizeLeft != left) {
            gradientSizeLeft = left;
            gradientDirtyFlags |= DIRTY_FLAG_LEFT;
        }
        if (gradientSizeBottom != bottom) {
            gradientSizeBottom = bottom;
            gradientDirtyFlags |= DIRTY_FLAG_BOTTOM;
        }
        if (gradientSizeRight != right) {
            gradientSizeRight = right;
            gradientDirtyFlags |= DIRTY_FLAG_RIGHT;
        }
        if (gradientDirtyFlags != 0) {
            invalidate();
        }
    }

    /**
     * Follows the same rules as setFadeSizes, marking only edges whose enabled state changed.
     */
    public void setFadeEdges(boolean top, boolean left, boolean bottom, boolean right) {
        if (fadeTop != top) {
            fadeTop = top;
            gradientDirtyFlags |= DIRTY_FLAG_TOP;
        }
        if (fadeLeft != left) {
            fadeLeft = left;
            gradientDirtyFlags |= DIRTY_FLAG_LEFT;
        }
        if (fadeBottom != bottom) {
            fadeBottom = bottom;
            gradientDirtyFlags |= DIRTY_FLAG_BOTTOM;
        }
        if (fadeRight != right) {
            fadeRight = right;
            gradientDirtyFlags |= DIRTY_FLAG_RIGHT;
        }
        if (gradientDirtyFlags != 0) {
            invalidate();
        }
    }

    /**
     * Every gradient rect is inset by padding, so each side whose padding changes marks its edge;
     * the rebuild waits for the next masked draw.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (getPaddingLeft() != left) {
            gradientDirtyFlags |= DIRTY_FLAG_LEFT;
        }
        if (getPaddingTop() != top) {
            gradientDirtyFlags |= DIRTY_FLAG_TOP;
        }
        if (getPaddingRight() != right) {
            gradientDirtyFlags |= DIRTY_FLAG_RIGHT;
        }
        if (getPaddingBottom() != bottom) {
            gradientDirtyFlags |= DIRTY_FLAG_BOTTOM;
        }
        super.setPadding(left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A width change moves the left and right rects and resizes the top and bottom rects,
        // which also span the width; a height change likewise resizes the left and right rects.
        if (w != oldw) {
            gradientDirtyFlags |= DIRTY_FLAG_LEFT | DIRTY_FLAG_RIGHT | DIRTY_FLAG_TOP | DIRTY_FLAG_BOTTOM;
        }
        if (h != oldh) {
            gradientDirtyFlags |= DIRTY_FLAG_TOP | DIRTY_FLAG_BOTTOM | DIRTY_FLAG_LEFT | DIRTY_FLAG_RIGHT;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        boolean fading = fadeTop || fadeBottom || fadeLeft || fadeRight;

        // A zero size or GONE leaves nothing to mask. Dirty bits are not cleared on this path, so
        // changes made meanwhile are applied once masking resumes.
        if (disableAnimations || getVisibility() == GONE || width == 0 || height == 0 || !fading) {
            super.dispatchDraw(canvas);
            return;
        }

        // Each bit is cleared before its rebuild. Rebuilding lazily here means several changes
        // between two frames cost one rebuild per edge.
        if ((gradientDirtyFlags & DIRTY_FLAG_TOP) == DIRTY_FLAG_TOP) {
            gradientDirtyFlags &= ~DIRTY_FLAG_TOP;
            initTopGradient();
        }
        if ((gradientDirtyFlags & DIRTY_FLAG_LEFT) == DIRTY_FLAG_LEFT) {
            gradientDirtyFlags &= ~DIRTY_FLAG_LEFT;
            initLeftGradient();
        }
        if ((gradientDirtyFlags & DIRTY_FLAG_BOTTOM) == DIRTY_FLAG_BOTTOM) {
            gradientDirtyFlags &= ~DIRTY_FLAG_BOTTOM;
            initBottomGradient();
        }
        if ((gradientDirtyFlags & DIRTY_FLAG_RIGHT) == DIRTY_FLAG_RIGHT) {
            gradientDirtyFlags &= ~DIRTY_FLAG_RIGHT;
            initRightGradient();
        }

        // The offscreen layer holds only the children, so DST_IN erases only their pixels, and
        // restoring the layer composites the faded result onto the canvas. Without it the
        // gradients would also cut into whatever was drawn behind this view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        // These checks use the configured size rather than the clamped one, so a size of 0 skips
        // that edge entirely.
        if (fadeTop && gradientSizeTop > 0) {
            canvas.drawRect(gradientRectTop, gradientPaintTop);
        }
        if (fadeBottom && gradientSizeBottom > 0) {
            canvas.drawRect(gradientRectBottom, gradientPaintBottom);
        }
        if (fadeLeft && gradientSizeLeft > 0) {
            canvas.drawRect(gradientRectLeft, gradientPaintLeft);
        }
        if (fadeRight && gradientSizeRight > 0) {
            canvas.drawRect(gradientRectRight, gradientPaintRight);
        }
        canvas.restoreToCount(layer);
    }

    /**
     * The rect spans the padded width less both mask paddings and is gradientSizeTop tall, clamped
     * to the padded height; for example, height 50 with no padding and size 80 gives a 50px rect.
     * The shader runs vertically from transparent at the top to opaque at the rect's bottom.
     */
    private void initTopGradient() {
        int fadeSize = getHeight() - getPaddingTop() - getPaddingBottom();
        int clampedGradientSize = Math.min(gradientSizeTop, fadeSize);
        int left = getPaddingLeft() + maskPaddingStart;
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight() - maskPaddingEnd;
        int bottom = top + clampedGradientSize;

        gradientRectTop.set(left, top, right, bottom);

        LinearGradient gradientTop = new LinearGradient(left, top, left, bottom,
                FADE_COLORS, null, Shader.TileMode.CLAMP);
        gradientPaintTop.setShader(gradientTop);
    }

    /**
     * Covers the full padded height, with its width clamped to the padded width; the shader runs
     * horizontally from transparent at the left edge.
     */
    private void initLeftGradient() {
        int fadeSize = getWidth() - getPaddingLeft() - getPaddingRight();
        int clampedGradientSize = Math.min(gradientSizeLeft, fadeSize);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = left + clampedGradientSize;
        int bottom = getHeight() - getPaddingBottom();

        gradientRectLeft.set(left, top, right, bottom);

        LinearGradient gradientLeft = new LinearGradient(left, top, right, top,
                FADE_COLORS, null, Shader.TileMode.CLAMP);
        gradientPaintLeft.setShader(gradientLeft);
    }

    private void initBottomGradient() {
        int height = getHeight();
        int fadeSize = height - getPaddingTop() - getPaddingBottom();
        int clampedGradientSize = Math.min(gradientSizeBottom, fadeSize);
        int left = getPaddingLeft() + maskPaddingStart;
        // Places the rect so it ends at the bottom padding; for example, height 400, top padding
        // 10, bottom padding 20 and size 80 give fadeSize 370, clamped 80, top 10+400-10-20-80 =
        // 300 and bottom 380.
        int top = getPaddingTop() + height - getPaddingTop() - getPaddingBottom() - clampedGradientSize;
        int right = getWidth() - getPaddingRight() - maskPaddingEnd;
        int bottom = top + clampedGradientSize;

        gradientRectBottom.set(left, top, right, bottom);

        LinearGradient gradientBottom = new LinearGradient(left, top, left, bottom,
                FADE_COLORS_REVERSE, null, Shader.TileMode.CLAMP);
        gradientPaintBottom.setShader(gradientBottom);
    }

    private void initRightGradient() {
        int width = getWidth();
        int fadeSize = width - getPaddingLeft() - getPaddingRight();
        int clampedGradientSize = Math.min(gradientSizeRight, fadeSize);
        // The same arithmetic on the x axis reduces to width - paddingRight - clamped, so the rect
        // ends at the right padding and the reversed colors make its outer side transparent.
        int left = getPaddingLeft() + width - getPaddingLeft() - getPaddingRight() - clampedGradientSize;
        int top = getPaddingTop();
        int right = left + clampedGradientSize;
        int bottom = getHeight() - getPaddingBottom();

        gradientRectRight.set(left, top, right, bottom);

        LinearGradient gradientRight = new LinearGradient(left, top, right, top,
                FADE_COLORS_REVERSE, null, Shader.TileMode.CLAMP);
        gradientPaintRight.setShader(gradientRight);
    }
}
