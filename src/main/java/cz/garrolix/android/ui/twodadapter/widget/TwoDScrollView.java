/*
 * Handles touch itself. onInterceptTouchEvent decides when a gesture becomes a drag and takes it
 * from the child. onTouchEvent scrolls by finger movement and starts an OverScroller fling on
 * release, and computeScroll steps the fling each frame. Every position passes through the
 * overridden scrollTo, which clamps it to the child's size, and onScrollChanged forwards each
 * change to the listener. The child is measured at its requested size rather than bounded by this
 * view, which is what leaves room to scroll.
 */
package cz.garrolix.android.ui.twodadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * A frame that scrolls its single child both horizontally and vertically, by drag and fling, and
 * reports each change of its scroll position to one listener.
 */
public class TwoDScrollView extends FrameLayout {

    public interface ScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private final OverScroller scroller;
    /**
     * Distance in pixels, scaled for density, that a finger must move on either axis before the
     * gesture counts as a drag.
     */
    private final int touchSlop;
    private final int minFlingVelocity;
    /**
     * Fling limits in pixels per second, scaled for density. A release slower than the minimum
     * just stops.
     */
    private final int maxFlingVelocity;
    private ScrollListener scrollListener;
    private VelocityTracker velocityTracker;
    private float lastX;
    private float lastY;
    /**
     * True means this view has taken the gesture from the child; the interception code sets it and
     * onTouchEvent clears it at the end.
     */
    private boolean dragging;

    public TwoDScrollView(Context context) {
        this(context, null);
    }

    public TwoDScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setClipChildren(true);
    }

    public void setOnScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // Parent specs and padding are ignored. A fixed size is measured exactly, while wrap or
        // match parent get an unbounded spec. For example, width 3000 gives EXACTLY 3000 even
        // inside a view 1080 wide.
        child.measure(childSpec(lp.width), childSpec(lp.height));
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // Routed to measureChild, so margins and used space are ignored as well.
        measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    /** The child is as large as it asks to be, not bounded by this view. */
    private static int childSpec(int size) {
        return size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    private int maxScrollX() {
        // Zero with no child or when the child fits. For example, a child 3000 wide in a view 1000
        // wide allows scrollX from 0 to 2000.
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    private int maxScrollY() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getHeight() - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrollBy and the fling steps both end here. With the sizes above, x -50 becomes 0 and x
        // 2500 becomes 2000.
        super.scrollTo(clamp(x, maxScrollX()), clamp(y, maxScrollY()));
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                // A down during a running fling is taken at once, so the touch stops the fling
                // instead of reaching the child.
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The position is reset at the moment the drag starts, so the first scroll step in
                // onTouchEvent does not jump by the slop distance.
                if (Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                break;
            default:
                // Up, cancel and any other action end the drag, so the child gets the next
                // gesture.
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            // Obtained per gesture and recycled on up or cancel.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = ev.getX();
                lastY = ev.getY();
                // Returning true on down keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Scroll moves opposite to the finger: a finger moving 30 pixels left gives
                // scrollBy(30, 0), which shows content further right.
                scrollBy((int) (lastX - ev.getX()), (int) (lastY - ev.getY()));
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the maximum fling velocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int vx = (int) velocityTracker.getXVelocity();
                int vy = (int) velocityTracker.getYVelocity();
                if (Math.abs(vx) > minFlingVelocity || Math.abs(vy) > minFlingVelocity) {
                    // The velocities are negated to match scroll direction, and the fling is
                    // bounded to the same range that scrollTo clamps to.
                    scroller.fling(getScrollX(), getScrollY(), -vx, -vy, 0, maxScrollX(), 0, maxScrollY());
                    // Requests the next frame so that computeScroll starts stepping the fling.
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Reached after up as well as on cancel, so the tracker is released when a gesture
                // ends either way.
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each step goes through the clamped scrollTo and asks for another frame until the
            // scroller reports it is finished.
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
