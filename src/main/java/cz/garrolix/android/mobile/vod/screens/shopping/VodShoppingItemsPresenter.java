/*
 * Presenter that lists the buyable offers of one VOD entry. It loads the full entry and hands it
 * to the view, keeps only orders that have a subscription and a price-list item, fetches shopping
 * details for each, and shows the collected VodShoppingItems or an empty state. setVodEntry must
 * be called before initView. Item clicks go to the bus.
 */
package cz.garrolix.android.mobile.vod.screens.shopping;

import cz.garrolix.android.entities.vod.VodEntry;
import cz.garrolix.android.mobile.core.entity.VodShoppingItem;
import cz.garrolix.android.mobile.core.event.ShowMessageEvent;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.mobile.core.util.Util;
import cz.garrolix.android.repository.ShoppingRepository;
import cz.garrolix.android.repository.VodRepository;

import eu.lantetix.androidmvp.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VodShoppingItemsPresenter extends BasePresenter<VodShoppingItemsView> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final VodRepository mVodRepository;
    private final ShoppingRepository mShoppingRepository;
    private final MainRxBus mainRxBus;

    private VodEntry vodEntry;

    private Disposable networkDisposable;

    @Inject
    VodShoppingItemsPresenter(VodRepository vodRepository, ShoppingRepository shoppingRepository, MainRxBus mainRxBus) {
        mVodRepository = vodRepository;
        this.mShoppingRepository = shoppingRepository;
        this.mainRxBus = mainRxBus;
    }

    public void onShow() {
    }

    public void initView() {

        VodShoppingItemsView view = getUpdatableView();
        if (view != null) {
            view.showProgressBar();
            view.hideContent();
            view.hideNoItemsView();
        }

        // A new list for each call: onNext fills it and doOnTerminate reads it, so a reload never
        // mixes with earlier results.
        List<VodShoppingItem> items = new ArrayList<>();

        // The chain goes from the full entry to its orders one by one, filters them, then sends a
        // details request per order. flatMapSingle may emit items in the order the requests
        // finish, not the order of the list.
        disposables.add(mVodRepository.getEntryFull(vodEntry)
                .toObservable()
                .concatMapIterable(vodEntryFull -> {
                    // Runs once per full entry before any of its orders are emitted, so the view
                    // receives the entry ahead of the items.
                    getUpdatableView().setEntry(vodEntryFull);
                    return vodEntryFull.getVodEntry().getOrder();
                })
                .filter(vodOrder -> vodOrder.getSubscription() != null &&
                        vodOrder.getSubscription().getPriceListItem() != null)
                .concatMap(Observable::just)
                .flatMapSingle(vodOrder -> mShoppingRepository.getShoppingItemDetails(vodOrder.getSubscription().getPriceListItem())
                        .map(shoppingItem -> new VodShoppingItem(vodOrder, shoppingItem)))
                .compose(Util.applySchedulers())
                .doOnTerminate(() -> {
                    VodShoppingItemsView view1 = getUpdatableView();
                    view1.hideProgressBar();

                    // doOnTerminate runs on both completion and error. After a failure, any items
                    // gathered so far are still shown, or the empty view if there are none.
                    if (items.size() == 0) {
                        view1.showNoItemsView();
                        view1.showContent();
                    } else {
                        view1.setItems(items);
                        view1.hideNoItemsView();
                        view1.showContent();
                    }
                })
                .subscribe(
                        items::add,
                        e -> {
                            mainRxBus.getShowMessageEvent().post(new ShowMessageEvent(e));
                        }));

        // Each reload replaces the previous network listener.
        if (networkDisposable != null) {
            // CompositeDisposable.remove also disposes the old listener, so only one network
            // listener is live. Earlier loads stay in the set until unbindView clears it.
            disposables.remove(networkDisposable);
        }
        networkDisposable = mainRxBus.getNetworkChangeEvent()
                .subscribeJava(isAvailable -> {
                    if (isAvailable)
                        initView();
                });
        disposables.add(networkDisposable);
    }

    @Override
    public void unbindView() {
        disposables.clear();
        super.unbindView();
    }

    public void onItemClick(VodShoppingItem item) {
        mainRxBus.getVodShoppingItemClickedEvent().post(item);
    }

    public VodEntry getVodEntry() {
        return vodEntry;
    }

    public void setVodEntry(VodEntry vodEntry) {
        this.vodEntry = vodEntry;
    }
}
