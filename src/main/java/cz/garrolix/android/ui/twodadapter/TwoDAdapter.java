/*
 * Virtualizes a scrollable two-dimensional surface so that only elements inside the viewport have
 * views. The first global layout or any scroll change calls render(). render releases views whose
 * bounds left the viewport and asks the subclass, through getElements, for the elements that are
 * now visible. It then reuses or creates a view for each one. Views are keyed by their data
 * object, and released views are pooled in stacks per runtime data class. New views go into a
 * layer ViewGroup for each data class, and the layer is placed in the content frame by zIndex.
 * TwoDElement objects come from a shared pool and return to it once render has handled them.
 */
package cz.garrolix.android.ui.twodadapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import cz.garrolix.android.ui.twodadapter.widget.TwoDScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public abstract class TwoDAdapter<V extends View, Data> implements TwoDScrollView.ScrollListener, ViewTreeObserver.OnGlobalLayoutListener {

    protected TwoDScrollView mTwoDScrollView;
    protected FrameLayout mTwoDContent;
    protected float mTwoDScrollViewHeight;
    protected float mTwoDScrollViewWidth;
    /**
     * Maps each visible data object to its view; lookups depend on Data's equals and hashCode.
     */
    protected ConcurrentHashMap<Data, V> mViewsInUse;
    /**
     * Views that were just released but are still visible, grouped by runtime data class; getView
     * reuses them first, without any change to their visibility.
     */
    private SimpleArrayMap<Class<Data>, Stack<V>> mViewsAddedWillDisappearMap;
    /**
     * Views already hidden with GONE, grouped by data class; getView reuses them next and sets
     * them VISIBLE again.
     */
    private SimpleArrayMap<Class<Data>, Stack<V>> mViewsBucketMap;
    /**
     * One layer per data class, so all views for one class share one z position in the content
     * frame.
     */
    private SimpleArrayMap<Class<Data>, ViewGroup> mLayersMap;
    protected LayerPositionUtil mLayerPositionUtil;

    /**
     * Keeps up to 200 released elements; obtain takes from it, or allocates when it is empty.
     */
    private final Pools.SynchronizedPool<TwoDElement<Data>> POOL = new Pools.SynchronizedPool<TwoDElement<Data>>(200);

    private static final boolean DEBUG = false;

    public TwoDAdapter(TwoDScrollView scrollView, FrameLayout twoDContent) {
        mViewsInUse = new ConcurrentHashMap<>();
        mViewsAddedWillDisappearMap = new SimpleArrayMap<>(3);
        mViewsBucketMap = new SimpleArrayMap<>(3);
        mLayersMap = new SimpleArrayMap<>(3);
        mLayerPositionUtil = new LayerPositionUtil();

        mTwoDScrollView = scrollView;
        mTwoDContent = twoDContent;
        mTwoDScrollView.setOnScrollListener(this);
        mTwoDScrollView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private Stack<V> getViewsAddedWillDisappear(Class<Data> clazz) {
        Stack<V> viewsBucket = mViewsAddedWillDisappearMap.get(clazz);
        if (viewsBucket == null) {
            viewsBucket = new Stack<V>();
            mViewsAddedWillDisappearMap.put(clazz, viewsBucket);
        }
        return viewsBucket;
    }

    private Stack<V> getViewsBucket(Class<Data> clazz) {
        Stack<V> viewsBucket = mViewsBucketMap.get(clazz);
        if (viewsBucket == null) {
            viewsBucket = new Stack<V>();
            mViewsBucketMap.put(clazz, viewsBucket);
        }
        return viewsBucket;
    }

    /**
     * Fills a pooled element with new values; callers must not keep the element after passing it
     * to recycle.
     */
    protected TwoDElement<Data> obtain(float x, float y, double width, double height, Data value, int zIndex) {
        TwoDElement<Data> instance = POOL.acquire();
        if (instance == null)
            return new TwoDElement<>(x, y, width, height, value, zIndex);

        instance.x = x;
        instance.y = y;
        instance.width = width;
        instance.height = height;
        instance.value = value;
        instance.zIndex = zIndex;
        return instance;
    }

    protected void recycle(TwoDElement<Data> instance) {
        POOL.release(instance);
    }


    @Override
    public void onGlobalLayout() {
        Timber.d("onGlobalLayout()");
        mTwoDScrollViewHeight = mTwoDScrollView.getHeight();
        mTwoDScrollViewWidth = mTwoDScrollView.getWidth();
        render();
        mTwoDScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    public void render() {
        float left = mTwoDScrollView.getScrollX();
        float right = left + mTwoDScrollViewWidth;
        float top = mTwoDScrollView.getScrollY();
        float bottom = top + mTwoDScrollViewHeight;

        /**
         *
         * create list of views which will disappear and collect them in the bucket
         */
        if (mViewsInUse.size() > 0) {
            List<Data> dataToRemove = new ArrayList<>();

            // Entries are collected first and removed after the loop; each released view is staged
            // by its data's runtime class.
            for (Map.Entry<Data, V> entry : mViewsInUse.entrySet()) {
                Data o = entry.getKey();
                V view = entry.getValue();
                float viewLeft = getViewPositionX(view);
                float viewRight = viewLeft + view.getWidth();
                float viewTop = getViewPositionY(view);
                float viewBottom = viewTop + view.getHeight();
                if ( ! isVisibleOnX(viewLeft, viewRight, left, right) || ! isVisibleOnY(viewTop, viewBottom, top, bottom)) {
                    dataToRemove.add(o);
                    getViewsAddedWillDisappear((Class<Data>) o.getClass()).push(view);
                }
            }
            removeViewsInUse(dataToRemove);
        }

        // Any view still staged here, including those staged by removeElements, is hidden and
        // moved to the reusable bucket.
        for (int i = 0; i < mViewsAddedWillDisappearMap.size(); i++) {
            Class<Data> clazz = mViewsAddedWillDisappearMap.keyAt(i);
            Stack<V> viewsBucket = getViewsBucket(clazz);
            Stack<V> viewsAddedWillDisappear = mViewsAddedWillDisappearMap.valueAt(i);
            while ( ! viewsAddedWillDisappear.isEmpty()) {
                V view = viewsAddedWillDisappear.pop();
                view.setVisibility(View.GONE);
                viewsBucket.push(view);
            }
        }

        /**
         *
         * loop elements and process them
         */
        ArrayList<TwoDElement<Data>> elements = getElements(left, right, top, bottom);
        // The elements come from the subclass for the current viewport and may include ones that
        // already have views.
        for (int i = 0; i < elements.size(); i++) {
            TwoDElement el = elements.get(i);

            /**
             * if view is not in use - get view from pool (or create one) bind it and set position and size
             */
            if ( ! mViewsInUse.containsKey(el.value)) {
                // getView adds a new view to its layer before setViewSize runs, so the view
                // already has layout params for the cast in setViewSize.
                V view = getView((Data) el.value, el.zIndex);
                mViewsInUse.put((Data) el.value, view);
                setViewSize(view, (int) el.width, (int) el.height);
                setViewPosition(view, el.x, el.y);
                bindView(view, (Data) el.value);
            }

            /**
             * if view is in use - find it, set position and update size if needed
             */
            else {
                V view = mViewsInUse.get(el.value);
                setViewPosition(view, el.x, el.y);
                // Position is reapplied on every render, but size changes only when it differs, to
                // avoid extra layout passes.
                if (view.getWidth() != el.width || view.getHeight() != el.height) {
                    setViewSize(view, (int) el.width, (int) el.height);
                }
            };

            recycle(el);
        }
    }

    private void removeViewsInUse(List<Data> dataToRemove) {
        for (int i = 0; i < dataToRemove.size(); i++) {
            mViewsInUse.remove(dataToRemove.get(i));
        }
    }

    /**
     * The matched views stay visible until the next render hides them, unless getView reuses one
     * first.
     */
    protected void removeElements(Class clazz) {
        List<Data> dataToRemove = new ArrayList<>();
        Set<Map.Entry<Data, V>> entrySet = mViewsInUse.entrySet();
        for (Map.Entry<Data, V> entry : entrySet) {
            Data data = entry.getKey();
            if (clazz.isInstance(data)) {
                dataToRemove.add(data);
                getViewsAddedWillDisappear(clazz).push(entry.getValue());
            }
        }
        removeViewsInUse(dataToRemove);
    }

    /**
     * Reuse order: a staged view that is still visible, then a hidden view from the bucket, then a
     * new view from newView.
     */
    protected V getView(Data data, int zIndex) {
        Stack<V> viewsAddedWillDisappear = getViewsAddedWillDisappear((Class<Data>) data.getClass());
        if ( ! viewsAddedWillDisappear.isEmpty()) {
            return viewsAddedWillDisappear.pop();
        } else {
            Stack<V> viewsBucket = getViewsBucket((Class<Data>) data.getClass());
            if ( ! viewsBucket.isEmpty()) {
                V view = viewsBucket.pop();
                view.setVisibility(View.VISIBLE);
                return view;
            } else {
                V view = newView(data);
                addViewToLayer(view, data, zIndex);
                return view;
            }
        }
    }

    /**
     * The first view of a data class creates its layer and inserts it at the position
     * LayerPositionUtil gives for zIndex.
     */
    private void addViewToLayer(V view, Data data, int zIndex) {
        ViewGroup viewGroup = mLayersMap.get((Class<Data>) data.getClass());
        if (viewGroup == null) {
            viewGroup = createLayer();
            mLayersMap.put((Class<Data>) data.getClass(), viewGroup);
            mTwoDContent.addView(viewGroup, mLayerPositionUtil.getInsertPosition(zIndex));
        }
        viewGroup.addView(view);
    }

    protected abstract ArrayList<TwoDElement<Data>> getElements(float left, float right, float top, float bottom);

    protected abstract V newView(Data data);

    protected abstract void bindView(V view, Data data);

    protected abstract ViewGroup createLayer();

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt){
        // Renders only when the scroll position actually changed.
        if (l != oldl || t != oldt)
            render();
    }

    protected void setViewPosition(View child, float x, float y) {
        child.setX(x);
        child.setY(y);
    }

    protected float getViewPositionX(View view) {
        return view.getX();
    }

    protected float getViewPositionY(View view) {
        return view.getY();
    }

    protected void setViewSize(View view, int width, int height) {
        // The view's layout params must be RelativeLayout.LayoutParams, or this cast throws.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.width  = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    protected boolean isVisibleOnX(float viewLeft, float viewRight, float left, float right) {
        // Since viewRight ≥ viewLeft, this means the view overlaps or touches [left, right]; with
        // the viewport 100–500, a view at 50–120 is visible and one at 520–600 is not.
        return ( (viewLeft >= left || viewRight >= left) && (viewLeft <= right || viewRight <= right) );
    }

    protected boolean isVisibleOnY(float viewTop, float viewBottom, float top, float bottom) {
        return ( (viewTop >= top || viewBottom >= top) && (viewTop <= bottom || viewBottom <=  bottom) );
    }

    /**
     * Makes the next global layout remeasure the viewport and render again.
     */
    public void refreshOnNextLayout() {
        mTwoDScrollView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Turns sparse zIndex values into child indexes in the content frame by tracking which zIndex
     * slots already hold a layer.
     */
    protected static class LayerPositionUtil {

        private int mSize = 0;
        private List<Boolean> mViewList;

        public LayerPositionUtil() {
            mViewList = new ArrayList<>();
        }

        /**
         * The insert index is the number of occupied slots below itemPosition; with slots 0 and 2
         * taken, zIndex 1 is inserted at index 1, between them.
         */
        public int getInsertPosition(int itemPosition) {
            assureListSize(itemPosition + 1);
            int insertPosition = 0;
            for (int i = 0; i < itemPosition; i++) {
                if (mViewList.get(i))
                    insertPosition++;
            }
            mViewList.set(itemPosition, true);
            return insertPosition;
        }

        /**
         * Pads the list with false so that it has at least listSize entries before it is indexed.
         */
        private void assureListSize(int listSize) {
            if (mSize < listSize) {
                int diff = listSize - mSize;
                for (int i = 0; i < diff; i++) {
                    mViewList.add(false);
                }
            }
        }
    }
}
