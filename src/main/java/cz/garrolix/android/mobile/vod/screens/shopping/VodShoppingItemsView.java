/*
 * View contract for the shopping-items screen: toggles for progress, content and the empty state,
 * plus setters for the full entry and the list of offers to show.
 */
package cz.garrolix.android.mobile.vod.screens.shopping;

import cz.garrolix.android.entities.vod.VodEntryFull;
import cz.garrolix.android.mobile.core.entity.VodShoppingItem;

import eu.lantetix.androidmvp.UpdatableView;

import java.util.List;

public interface VodShoppingItemsView extends UpdatableView {

    void showProgressBar();
    void hideProgressBar();

    void showContent();
    void hideContent();

    void showNoItemsView();
    void hideNoItemsView();

    void setEntry(VodEntryFull entry);

    void setItems(List<VodShoppingItem> items);
}
