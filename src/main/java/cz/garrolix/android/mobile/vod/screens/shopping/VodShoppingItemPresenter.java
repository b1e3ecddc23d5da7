/*
 * Presenter for one VOD shopping item. On a buy click it adds the item's price-list entry to the
 * shopping order, reads the order status, logs in on the web with its pay link, and posts an event
 * to open the returned URL. Errors become ShowMessageEvents. Every subscription sits in one
 * CompositeDisposable that unbindView clears.
 */
package cz.garrolix.android.mobile.vod.screens.shopping;

import cz.garrolix.android.mobile.core.entity.VodShoppingItem;
import cz.garrolix.android.mobile.core.event.OpenWebPageEvent;
import cz.garrolix.android.mobile.core.event.ShowMessageEvent;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.mobile.core.util.Util;
import cz.garrolix.android.repository.ShoppingRepository;
import cz.garrolix.android.repository.service.UserService;

import eu.lantetix.androidmvp.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class VodShoppingItemPresenter extends BasePresenter<VodShoppingItemView> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private MainRxBus mainRxBus;
    private ShoppingRepository mShoppingRepository;
    private UserService userService;

    private VodShoppingItem mItem;


    @Inject
    VodShoppingItemPresenter(MainRxBus mainRxBus, ShoppingRepository shoppingRepository, UserService userService) {
        this.mainRxBus = mainRxBus;
        mShoppingRepository = shoppingRepository;
        this.userService = userService;
    }


    public void onShow() {
    }

    /**
     * Each network-available event shows the content again.
     */
    public void initView() {
        VodShoppingItemView view = getUpdatableView();
        view.hideProgressBar();
        view.showContent();

        // There is no guard here, so each initView call adds another network subscription, and
        // they all stay until unbindView clears them.
        disposables.add(mainRxBus.getNetworkChangeEvent()
                .subscribeJava(isAvailable -> {
                    if (isAvailable) {
                        VodShoppingItemView v = getUpdatableView();
                        v.hideProgressBar();
                        v.showContent();
                    }
                })
        );
    }

    /**
     * If the order has no subscription or no price-list item, the method returns at once and the
     * view is left as it was.
     */
    private void buyItem(VodShoppingItem item) {

        // generate webLoginToken for payment url
        if (item.getVodOrder().getSubscription() == null ||
                item.getVodOrder().getSubscription().getPriceListItem() == null)
            return;

        // The view is captured before the chain, so doOnTerminate restores this same view on
        // success or on error. It does not run if unbindView disposes the chain first.
        VodShoppingItemView view = getUpdatableView();
        view.hideContent();
        view.showProgressBar();

        // Each step starts only after the previous Single succeeds: the order status is read after
        // the item has been added, and the web login uses that status's pay link.
        disposables.add(mShoppingRepository.addShoppingOrderItem(item.getVodOrder().getSubscription().getPriceListItem())
                .flatMap(o -> mShoppingRepository.getShoppingOrderStatus())
                .flatMap(orderStatus -> userService.webLoginUsingToken(orderStatus.getPayLink()))
                .compose(Util.applySingleSchedulers())
                .doOnTerminate(() -> {
                    view.hideProgressBar();
                    view.showContent();
                })
                .subscribe(webLoginToken -> {
                    mainRxBus.getOpenWebPageEvent().post(new OpenWebPageEvent(OpenWebPageEvent.Type.SHOPPING_FINISH_ORDER, webLoginToken.getUrl()));
                }, e -> {
                    mainRxBus.getShowMessageEvent().post(new ShowMessageEvent(e));
                })
        );
    }

    @Override
    public void unbindView() {
        disposables.clear();
        super.unbindView();
    }

    /**
     * Buys the item passed in, not the one stored with setItem.
     */
    public void onBuyButtonClicked(VodShoppingItem mItem) {
        buyItem(mItem);
    }

    public void afterOnResume() {
    }

    public void beforeOnPause() {
    }

    public VodShoppingItem getItem() {
        return this.mItem;
    }

    public void setItem(VodShoppingItem item) {
        mItem = item;
    }
}
