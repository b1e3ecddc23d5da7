/*
 * Shows a vertical list of VOD categories, and each row carries a name, a translated "more" label
 * and a horizontal RecyclerView strip of that category's entries. Entry lists are cached per
 * category id and filled in through setEntries. A row whose category has no cached list shows its
 * progress bar and reports the category to the display listener. Once setEntries stores a list,
 * notifyDataSetChanged redraws the rows and that row swaps the spinner for the strip. Taps are
 * forwarded to three optional listeners, and the injected fields must be set before getView runs.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.R;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.translations.Translation;
import cz.garrolix.android.entities.vod.VodCategory;
import cz.garrolix.android.entities.vod.VodEntry;
import cz.garrolix.android.mobile.vod.screens.OnEntryClickListener;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

public class VodAllCategoriesEntriesAdapter extends ArrayAdapter<VodCategory> {

    /**
     * Called from getView each time a row is bound while its category has no cached list, so it
     * can fire more than once for the same category before setEntries supplies one.
     */
    public interface OnDisplayCategoryEntriesListener {
        void onDisplayCategoryEntries(VodCategory category);
    }

    /**
     * Fired when either the category name or the "more" label of a row is tapped.
     */
    public interface OnCategoryDetailClickListener {
        void onClick(VodCategory category);
    }

    @Inject LayoutInflater mInflater;
    @Inject Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProvider;
    @Inject StringProvider stringProvider;

    /**
     * Keyed by category id. A missing key (or a stored null) means the list is still loading,
     * while an empty list shows an empty strip. A second setEntries for the same id replaces the
     * first list.
     */
    private final Map<String, List<VodEntry>> mIdToVodEntries = new HashMap<>();

    private OnCategoryDetailClickListener mOnClickListener;
    private OnDisplayCategoryEntriesListener mOnDisplayListener;
    private OnEntryClickListener mOnEntryClickListener;

    @SuppressWarnings("unused")
    @Inject
    VodAllCategoriesEntriesAdapter(Context context) {
        // Resource id 0 is passed because getView inflates its own layout. Categories arrive later
        // through ArrayAdapter's add/addAll on this backing list.
        super(context, 0, new ArrayList<>());
        Timber.d("VodAllCategoriesEntriesAdapter.construct");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Timber.d("VodAllCategoriesEntriesAdapter.getView: position = " + position);

        final VodCategory category = getItem(position);

        // A null item fails here at once instead of drawing a row with no category.
        if (category == null)
            throw new RuntimeException("Category on position " + position + " is not available");

        final String categoryId = category.getId();

        // A recycled row still holds the RecyclerView, layout manager and nested adapter from the
        // category it showed before. The steps below reuse those objects rather than rebuild them.
        if (convertView == null)
            convertView = mInflater.inflate(R.layout.vod_category, parent, false);

        final TextView categoryNameView = convertView.findViewById(R.id.category_name);
        categoryNameView.setText(category.getName());

        final TextView categoryDetailView = convertView.findViewById(R.id.category_detail);
        categoryDetailView.setText(stringProvider.translate(Translation.MORE));


        // The listener captures this row's category and is installed again on every bind, so a
        // recycled row never reports the category it showed earlier.
        View.OnClickListener onClickListener = view -> {
            if (mOnClickListener != null)
                mOnClickListener.onClick(category);
        };

        categoryNameView.setOnClickListener(onClickListener);
        categoryDetailView.setOnClickListener(onClickListener);

        // ---------------------------------------------------------------------------------------
        // video part
        final RecyclerView recyclerView = convertView.findViewById(R.id.category_entries_list);
        recyclerView.setHasFixedSize(true);

        // The horizontal layout manager is created only once per row view, the first time that
        // view is bound.
        if (recyclerView.getLayoutManager() == null) {
            Timber.d("VodAllCategoriesEntriesAdapter.getView recyclerView.getLayoutManager() == null");
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            Timber.d("VodAllCategoriesEntriesAdapter.getView recyclerView.getLayoutManager() EXISTS");
        }

        final List<VodEntry> itemEntries = mIdToVodEntries.get(categoryId);

        VodEntriesAdapter entriesAdapter = (VodEntriesAdapter) recyclerView.getAdapter();
        // A new row gets a nested adapter from the injected Provider, with fixed-width entries. A
        // recycled row that now shows an unloaded category has the previous category's entries
        // cleared out of its adapter.
        if (entriesAdapter == null) {
            entriesAdapter = mVodCategoryEntriesAdapterProvider.get();
            entriesAdapter.setEntryWidth(VodEntriesAdapter.EntryWidth.FIXED);
            recyclerView.setAdapter(entriesAdapter);
            Timber.d("VodAllCategoriesEntriesAdapter.getView recyclerView.getAdapter() == null");
        } else {
            if (itemEntries == null) {
                entriesAdapter.clear();
                entriesAdapter.notifyDataSetChanged();
            }
            Timber.d("VodAllCategoriesEntriesAdapter.getView recyclerView.getAdapter() EXISTS");
        }

        // The listener is reset on every bind and reads mOnEntryClickListener at tap time, so a
        // listener set later still takes effect.
        entriesAdapter.setOnEntryClickListener(entry -> {
            if (mOnEntryClickListener != null)
                mOnEntryClickListener.onClick(entry);
        });

        // ---------------------------------------------------------------------------------------
        final View progressBar = convertView.findViewById(R.id.progress_bar);
        // Example: category "7" is first bound with no cached list, so the spinner shows and
        // onDisplayCategoryEntries(category 7) fires. A later setEntries(category 7, list) stores
        // the list and redraws, and this branch then shows the strip.
        if (itemEntries == null) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            if (mOnDisplayListener != null)
                mOnDisplayListener.onDisplayCategoryEntries(category);

        } else {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            entriesAdapter.setEntries(itemEntries);
            entriesAdapter.notifyDataSetChanged();
        }

        return convertView;
    }

    /**
     * Replaces any list stored for this category id, then redraws every row. Storing null puts the
     * row back into loading state and fires the display listener again.
     */
    public void setEntries(VodCategory category, List<VodEntry> entries) {
        mIdToVodEntries.put(category.getId(), entries);
        notifyDataSetChanged();
    }

    /**
     * Listeners can be set or replaced at any time, and the lambdas in getView read these fields
     * when a tap happens. A null listener drops the event.
     */
    public void setOnClickListener(OnCategoryDetailClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setOnDisplayListener(OnDisplayCategoryEntriesListener onDisplayListener) {
        mOnDisplayListener = onDisplayListener;
    }

    public void setOnEntryClickListener(OnEntryClickListener onEntryClickListener) {
        mOnEntryClickListener = onEntryClickListener;
    }

}
