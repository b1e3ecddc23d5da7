// Stand-in for the right sheet library (not served by any registry): only the members that the
// app calls. A CoordinatorLayout behavior that slides its view in from the right edge; the state
// values are those of BottomSheetBehavior.
package eu.okatrych.rightsheet;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub handles no touches, so the sheet moves only through setState, whereas the library's
 * sheet can also be dragged.
 */
public class RightSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public abstract static class RightSheetCallback {
        public abstract void onStateChanged(@NonNull View rightSheet, int newState);

        public abstract void onSlide(@NonNull View rightSheet, float slideOffset);
    }

    private final List<RightSheetCallback> callbacks = new ArrayList<>();
    private int state = BottomSheetBehavior.STATE_COLLAPSED;
    private boolean hideable;
    private boolean skipCollapsed;
    private View view;
    private ValueAnimator animator;

    public RightSheetBehavior() {
    }

    public RightSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <V extends View> RightSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        // A view without a RightSheetBehavior gets one installed here, whereas the library, like
        // BottomSheetBehavior.from, throws IllegalArgumentException.
        if (!(behavior instanceof RightSheetBehavior)) {
            behavior = new RightSheetBehavior<V>();
            ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior);
        }
        RightSheetBehavior<V> rightSheet = (RightSheetBehavior<V>) behavior;
        rightSheet.view = view;
        return rightSheet;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        view = child;
        parent.onLayoutChild(child, layoutDirection);
        if (animator == null || !animator.isRunning()) {
            child.setTranslationX(targetTranslation(state));
        }
        return true;
    }

    public boolean isHideable() {
        return hideable;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    public boolean getSkipCollapsed() {
        return skipCollapsed;
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        this.skipCollapsed = skipCollapsed;
    }

    public int getState() {
        return state;
    }

    public void setState(int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN && !hideable) {
            return;
        }
        if (newState == BottomSheetBehavior.STATE_COLLAPSED && skipCollapsed) {
            newState = hideable ? BottomSheetBehavior.STATE_HIDDEN : BottomSheetBehavior.STATE_EXPANDED;
        }
        final int target = newState;
        state = target;
        if (view == null) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        final View sheet = view;
        animator = ValueAnimator.ofFloat(sheet.getTranslationX(), targetTranslation(target));
        animator.addUpdateListener(a -> {
            sheet.setTranslationX((float) a.getAnimatedValue());
            float width = Math.max(1, sheet.getWidth());
            for (RightSheetCallback callback : new ArrayList<>(callbacks)) {
                callback.onSlide(sheet, 1f - sheet.getTranslationX() / width);
            }
            if (a.getAnimatedFraction() >= 1f) {
                for (RightSheetCallback callback : new ArrayList<>(callbacks)) {
                    callback.onStateChanged(sheet, target);
                }
            }
        });
        animator.start();
    }

    public void addRightSheetCallback(@NonNull RightSheetCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeRightSheetCallback(@NonNull RightSheetCallback callback) {
        callbacks.remove(callback);
    }

    private float targetTranslation(int forState) {
        return forState == BottomSheetBehavior.STATE_EXPANDED || view == null ? 0f : view.getWidth();
    }
}
