/*
 * Presenter for a screen listing VOD categories. It loads every category with its entries from the
 * VOD database, passes only the category objects to the view, and fetches one category's entries
 * when asked. Clicks become bus events: a category detail, a PIN dialog for locked entries, or an
 * entry's detail. All loads and the network listener share one CompositeDisposable, which
 * unbindView clears.
 */
package cz.garrolix.android.mobile.vod.screens.all_categories_entries;

import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.entities.extensions.VodExtensionsKt;
import cz.garrolix.android.entities.vod.VodCategory;
import cz.garrolix.android.entities.vod.VodCategoryWithEntries;
import cz.garrolix.android.entities.vod.VodDatabase;
import cz.garrolix.android.entities.vod.VodEntry;
import cz.garrolix.android.mobile.core.entity.PinAction;
import cz.garrolix.android.mobile.core.event.DetailEvent;
import cz.garrolix.android.mobile.core.event.VodCategoryClickedEvent;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.mobile.core.util.Util;
import cz.garrolix.android.repository.VodRepository;
import cz.garrolix.android.utils.collector.PlayCollectorData;
import cz.garrolix.android.utils.collector.SourcePlay;

import eu.lantetix.androidmvp.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class VodAllCategoriesEntriesPresenter extends BasePresenter<VodAllCategoriesEntriesView> {

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept separately so initView can tell whether a live network listener exists. clear() in
     * unbindView disposes it, so the next initView after rebinding subscribes again.
     */
    private Disposable networkDisposable;

    private final VodRepository vodRepository;
    private final MainRxBus mainRxBus;
    private final PinInfo pinInfo;

    @Inject
    VodAllCategoriesEntriesPresenter(VodRepository vodRepository, MainRxBus mainRxBus, PinInfo pinInfo) {
        this.vodRepository = vodRepository;
        this.mainRxBus = mainRxBus;
        this.pinInfo = pinInfo;
    }

    /**
     * Called again on every network-available event, so each call adds a fresh load to the same
     * disposable set until unbindView clears it; the network subscription is added only once.
     */
    public void initView() {

        // init
        VodAllCategoriesEntriesView view = getUpdatableView();
        // The view may be unbound here, so the UI changes are skipped but the load still starts.
        if (view != null) {
            view.showProgressBar();
            view.hideVodCategoriesView();
        }

        disposables.add(vodRepository.getCategoriesWithEntries(VodDatabase.VOD)
                .compose(Util.applySingleSchedulers())
                .subscribe(vodCategoriesWithEntries -> {

                    VodAllCategoriesEntriesView updatableView = getUpdatableView();
                    if (updatableView != null) {
                        updatableView.hideProgressBar();
                        updatableView.showVodCategoriesView();

                        // Only the category objects reach the view, and the entries in each
                        // VodCategoryWithEntries are dropped. onDisplayCategoryEntries loads
                        // entries separately for each category.
                        List<VodCategory> categories = new ArrayList<>();
                        for (VodCategoryWithEntries vodCategoryWithEntries : vodCategoriesWithEntries)
                            categories.add(vodCategoryWithEntries.getCategory());

                        updatableView.setCategories(categories);
                    }
                }, e -> {
                    // On failure only a warning is logged: the progress bar stays shown and the
                    // categories view stays hidden.
                    Timber.w(e, "cannot download vod categories");
                })
        );

        if (networkDisposable == null || networkDisposable.isDisposed()) {
            networkDisposable = mainRxBus.getNetworkChangeEvent()
                    .subscribeJava(isAvailable -> {
                        if (isAvailable)
                            onShow();
                    });
            disposables.add(networkDisposable);
        }
    }

    @Override
    public void unbindView() {
        disposables.clear();
        super.unbindView();
    }

    /**
     * The category is passed along with its result so the view can put each entries list under the
     * category that requested it. Failures are only logged.
     */
    public void onDisplayCategoryEntries(final VodCategory category) {
        disposables.add(vodRepository.getCategoryEntries(category)
                .compose(Util.applySingleSchedulers())
                .subscribe(entries -> {
                    getUpdatableView().setEntries(category, entries);
                }, e -> {
                    Timber.w(e, "cannot download vod entries");
                }));
    }

    public void onClickCategoryDetail(VodCategory vodCategory) {
        // Tagged with Source.ALL_CATEGORIES so listeners know the click came from this screen.
        mainRxBus.getVodCategoryClickedEvent().post(new VodCategoryClickedEvent(vodCategory, VodCategoryClickedEvent.Source.ALL_CATEGORIES));
    }

    public void onEntryClick(VodEntry entry) {
        // Locked entries, judged against pinInfo, go through the PIN dialog event, which carries
        // openDetail as a callback along with SourcePlay.VOD and two null fields. Unlocked entries
        // open directly.
        if (VodExtensionsKt.isLocked(entry, this.pinInfo)) {
            mainRxBus.getShowPinDialogEvent().post(new PinAction(null, null, () -> openDetail(entry), SourcePlay.VOD));
        } else {
            openDetail(entry);
        }
    }

    private void openDetail(VodEntry entry) {
        // The detail is keyed by content id, while the collector data records the VOD source and
        // the entry's numeric id as a string.
        mainRxBus.getOpenDetailEvent().post(new DetailEvent(entry.getContentId(),
                new PlayCollectorData.SourcePlayCollectorData(SourcePlay.VOD, String.valueOf(entry.getId()))));
    }

    /**
     * Runs the full initView, so each show displays the progress bar again and starts another
     * category load.
     */
    public void onShow() {
        initView();
    }

}
