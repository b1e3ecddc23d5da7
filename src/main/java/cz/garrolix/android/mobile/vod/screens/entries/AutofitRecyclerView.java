/*
 * RecyclerView that lays items out in a grid whose column count follows its width. The pixel
 * column width is read once at construction, and every measure pass sets the span count to the
 * number of whole columns that fit.
 */
package cz.garrolix.android.mobile.vod.screens.entries;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calculates spanCount for GridLayoutManager automatically
 * based on android:columnWidth attribute
 */

public class AutofitRecyclerView extends RecyclerView {
    private GridLayoutManager manager;
    /**
     * -1 marks an absent or unset attribute. In that case onMeasure leaves the grid at its initial
     * single span.
     */
    private int columnWidth = -1;

    public AutofitRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if(attrs != null) {
            int[] attrsArray = new int[] {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        manager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(manager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // Integer division drops the remainder, so a width of 1080 with columnWidth 300 gives
            // 3. A width of 200 gives 0, which Math.max raises to 1 so the grid never gets zero
            // spans.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            manager.setSpanCount(spanCount);
        }
    }
}
