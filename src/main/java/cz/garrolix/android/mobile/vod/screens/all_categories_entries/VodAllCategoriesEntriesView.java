/*
 * View contract for the all-categories screen: progress and list visibility toggles, the category
 * list, and an entries setter paired with the category those entries belong to.
 */
package cz.garrolix.android.mobile.vod.screens.all_categories_entries;

import cz.garrolix.android.entities.vod.VodCategory;
import cz.garrolix.android.entities.vod.VodEntry;

import eu.lantetix.androidmvp.UpdatableView;

import java.util.List;

public interface VodAllCategoriesEntriesView extends UpdatableView {

    void showProgressBar();
    void hideProgressBar();

    void showVodCategoriesView();
    void hideVodCategoriesView();

    void setCategories(List<VodCategory> categories);
    void setEntries(VodCategory category, List<VodEntry> entries);
}
