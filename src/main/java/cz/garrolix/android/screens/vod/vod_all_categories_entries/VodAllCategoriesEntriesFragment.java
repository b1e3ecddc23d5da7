/*
 * Screen that lists VOD categories, each with a horizontal strip of entries, and implements the
 * view interface its presenter drives. onCreateView inflates the layout, prepares the empty-state
 * placeholder, binds and initialises the presenter, routes the adapter's callbacks to presenter
 * methods and attaches the adapter. The presenter then pushes the category list through
 * setCategories, each category's entries through setEntries, and toggles the spinner and list
 * visibility. While the fragment is resumed, a PIN-unlocked event redraws all rows on the UI
 * thread.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cz.garrolix.android.R;
import cz.garrolix.android.common.rx.Rx;
import cz.garrolix.android.common.testing.TestingTag;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.translations.Translation;
import cz.garrolix.android.common.util.PinBus;
import cz.garrolix.android.entities.vod.VodCategory;
import cz.garrolix.android.entities.vod.VodEntry;
import cz.garrolix.android.mobile.vod.screens.all_categories_entries.VodAllCategoriesEntriesPresenter;
import cz.garrolix.android.mobile.vod.screens.all_categories_entries.VodAllCategoriesEntriesView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class VodAllCategoriesEntriesFragment extends Hilt_VodAllCategoriesEntriesFragment<VodAllCategoriesEntriesPresenter> implements VodAllCategoriesEntriesView {

    @Inject Provider<VodAllCategoriesEntriesPresenter> mVodAllCategoriesEntriesPresenterProvider;
    @Inject VodAllCategoriesEntriesAdapter adapter;
    @Inject StringProvider stringProvider;
    @Inject PinBus pinBus;

    /**
     * Holds the PIN subscription and any pending UI posts between onResume and onPause. clear()
     * disposes them but leaves the container usable for the next resume.
     */
    private final CompositeDisposable refreshDisposables = new CompositeDisposable();

    private ProgressBar progressBar;
    private ViewStub emptyStatePlaceholder;
    private ListView categoriesListView;

    @Override
    public VodAllCategoriesEntriesPresenter createPresenter() {
        return mVodAllCategoriesEntriesPresenterProvider.get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootController = inflater.inflate(R.layout.fragment_vod_all_categories_entries, container, false);

        // for testing
        rootController.getRootView().setTag(TestingTag.SCREEN_VOD.getId());

        emptyStatePlaceholder = rootController.findViewById(R.id.noData);
        // The stub is inflated at once so the translated text is set a single time. Visibility
        // calls on the stub then reach the inflated placeholder, which stays hidden until an empty
        // category list arrives.
        final View placeholder = emptyStatePlaceholder.inflate();
        final TextView noDataTitle = placeholder.findViewById(R.id.noDataText);
        noDataTitle.setText(stringProvider.translate(Translation.NO_DATA_FOUND));
        emptyStatePlaceholder.setVisibility(View.GONE);

        progressBar = rootController.findViewById(R.id.progressBar);
        categoriesListView = rootController.findViewById(R.id.vodAllCategoriesEntriesList);

        // The view fields are assigned before bindView and initView, so any view method called
        // back during initialisation finds them set.
        final VodAllCategoriesEntriesPresenter presenter = getPresenter();
        presenter.bindView(this);
        presenter.initView();

        // The method references are bound to this presenter instance. A presenter created later
        // would not receive these callbacks.
        adapter.setOnDisplayListener(presenter::onDisplayCategoryEntries);
        adapter.setOnClickListener(presenter::onClickCategoryDetail);
        adapter.setOnEntryClickListener(presenter::onEntryClick);

        // The injected adapter is kept across view recreations, so its cached entry lists survive
        // when the view is built again.
        categoriesListView.setAdapter(adapter);

        return rootController;
    }

    @Override
    public void onDestroyView() {
        // The view is unbound before the base class tears the view down.
        getPresenter().unbindView();
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        super.onPause();
        refreshDisposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The event is re-posted to the UI thread before the adapter is notified. The posted task
        // is tracked in the same container, so onPause cancels a redraw that has not run yet. The
        // lambda returns null because the callback type expects a value.
        refreshDisposables.add(pinBus.getPinUnlockedEvent().subscribeJava(pinUnlockedEvent -> {
            Rx.Companion.postToUI(() -> {
                adapter.notifyDataSetChanged();
                return null;
            }, refreshDisposables);
        }));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible notifies the presenter, and hiding the fragment is
        // ignored.
        if (!hidden) {
            getPresenter().onShow();
        }
    }

    @Override
    public void setCategories(List<VodCategory> vodCategories) {
        // An empty list shows the "no data" placeholder and leaves the adapter empty, while any
        // other list hides the placeholder.
        setEmptyStatePlaceholderVisibility(vodCategories);
        adapter.clear();
        adapter.addAll(vodCategories);
        adapter.notifyDataSetChanged();
    }

    private void setEmptyStatePlaceholderVisibility(List<VodCategory> vodCategories) {
        int visibility = vodCategories.isEmpty()
                ? View.VISIBLE : View.GONE;
        emptyStatePlaceholder.setVisibility(visibility);
    }

    @Override
    public void setEntries(VodCategory category, List<VodEntry> entries) {
        // The adapter stores the list under the category's id and redraws, which replaces that
        // row's spinner with its strip.
        adapter.setEntries(category, entries);
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showVodCategoriesView() {
        categoriesListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideVodCategoriesView() {
        categoriesListView.setVisibility(View.GONE);
    }
}
