/*
 * Feeds a column of category names with at most one highlighted row. updateCategories always puts
 * a synthetic "all categories" item at position 0 ahead of the given categories. The highlight
 * follows the category id set by setSelected. When no id is set, it follows the position recorded
 * when a tapped row's listener returns true. getView draws the highlight colours from that state.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cz.garrolix.android.R;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.translations.Translation;
import cz.garrolix.android.entities.vod.VodCategory;
import cz.garrolix.android.entities.vod.VodDatabase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VodCategoryTextListAdapter extends BaseAdapter {

    /**
     * Sentinel meaning "no row selected by position". It is negative, so it never equals a list
     * position.
     */
    private static final int NOT_SELECTED = -89107751;
    /**
     * Numeric id of the synthetic item, stored on the item as the string "-2".
     */
    public static final int ALL_CATEGORIES_ID = -2;
    /**
     * Item id returned for a category whose id is the string "favorite".
     */
    private static final int FAVORITE_ID = -1;
    LayoutInflater mInflater;
    private final List<VodCategory> mVodCategories = new ArrayList<>();
    private final int mBgColor;
    private final int mSelectedBgColor;
    private final int mTextColor;
    private final int mSelectedTextColor;
    private final String allCategoriesTranslation;
    private int mSelectedPosition = NOT_SELECTED;
    private String mSelectedCategoryId = null;
    private OnCategoryClickListener mListener;

    public interface OnCategoryClickListener {
        boolean onClick(VodCategory category);
    }

    @SuppressWarnings("unused")
    @Inject
    VodCategoryTextListAdapter(Context context, LayoutInflater inflater, StringProvider stringProvider) {
        mInflater = inflater;
        // The translation and the four colours are resolved once, here, and reused for every row.
        allCategoriesTranslation = stringProvider.translate(Translation.ALL_CATEGORIES);

        mBgColor = ContextCompat.getColor(context, R.color.gray950);
        mSelectedBgColor = ContextCompat.getColor(context, R.color.almost_white);
        mTextColor = ContextCompat.getColor(context, R.color.lightest_grey);
        mSelectedTextColor = ContextCompat.getColor(context, R.color.almost_black);
    }

    @Override
    public int getCount() {
        return mVodCategories.size();
    }

    @Override
    public Object getItem(int i) {
        return mVodCategories.get(i);
    }

    /**
     * Example: id "-2" gives -2, "favorite" gives -1 and "15" gives 15. Any other id that is not
     * numeric makes Long.valueOf throw NumberFormatException.
     */
    @Override
    public long getItemId(int i) {
        VodCategory category = mVodCategories.get(i);

        if (category.getId().equals(String.valueOf(ALL_CATEGORIES_ID))) {
            return ALL_CATEGORIES_ID;
        }

        if (category.getId().equals("favorite")) {
            return FAVORITE_ID;
        }

        return Long.valueOf(mVodCategories.get(i).getId());
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        View retView;
        if (convertView == null) {
            retView = mInflater.inflate(R.layout.row_vod_category, viewGroup, false);
        } else {
            retView = convertView;
        }

        // A tap drops the id-based selection so the position rule applies. The highlight moves
        // only if the listener returns true. The full redraw that follows resets the previously
        // highlighted row to normal colours.
        retView.setOnClickListener(view -> {
            mSelectedCategoryId = null;
            final VodCategory item = (VodCategory) getItem(position);
            if (mListener != null && mListener.onClick(item)) {
                mSelectedPosition = position;
                view.setBackgroundColor(mSelectedBgColor);
                notifyDataSetChanged();
            }
        });

        final TextView title = retView.findViewById(R.id.vod_category_title);
        final VodCategory category = mVodCategories.get(position);
        title.setText(category.getName());

        // A set id takes priority over position. After setSelected("15"), the row whose id is "15"
        // is highlighted wherever it sits. With a null id, the row at mSelectedPosition is
        // highlighted instead.
        final boolean selected = mSelectedCategoryId != null ? category.getId().equals(mSelectedCategoryId) : position == mSelectedPosition;
        if (selected) {
            retView.setBackgroundColor(mSelectedBgColor);
            title.setTextColor(mSelectedTextColor);
        } else {
            retView.setBackgroundColor(mBgColor);
            title.setTextColor(mTextColor);
        }

        return retView;
    }

    private void addAllCategoriesItem() {
        // Besides the id and name, the synthetic item has an empty list, the VOD database and
        // nulls in its other fields.
        mVodCategories.add(new VodCategory(String.valueOf(ALL_CATEGORIES_ID), allCategoriesTranslation, null, null, new ArrayList<>(), null, VodDatabase.VOD));
    }

    /**
     * @param vodCategories All {@link VodCategory} headers.
     */
    public void updateCategories(List<VodCategory> vodCategories) {
        // mSelectedPosition is kept, so a position-based highlight stays on the same index even
        // when the new list differs.
        mVodCategories.clear();
        addAllCategoriesItem();
        mVodCategories.addAll(vodCategories);
        notifyDataSetChanged();
    }

    /**
     * A null id falls back to the position rule instead of clearing the highlight.
     */
    public void setSelected(String categoryId) {
        mSelectedCategoryId = categoryId;
        notifyDataSetChanged();
    }

    /**
     * Resets both selection rules, so no row matches until the next tap or setSelected.
     */
    public void setNoVodCategorySelected() {
        mSelectedCategoryId = null;
        mSelectedPosition = NOT_SELECTED;
        notifyDataSetChanged();
    }

    public void setListener(VodCategoryTextListAdapter.OnCategoryClickListener listener) {
        mListener = listener;
    }


}
