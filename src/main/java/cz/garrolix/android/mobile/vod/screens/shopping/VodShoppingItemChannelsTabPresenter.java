/*
 * Presenter for a tab listing the channels of one shopping package. It shows either the content or
 * an empty-state view, depending on whether the package has channels, and forwards channel clicks
 * to the bus. setChannelPackage must be called before initView, which reads the package.
 * Network-available events rerun initView.
 */
package cz.garrolix.android.mobile.vod.screens.shopping;

import cz.garrolix.android.entities.shopping.ShoppingItemChannel;
import cz.garrolix.android.entities.shopping.ShoppingItemChannelPackage;
import cz.garrolix.android.mobile.core.util.MainRxBus;

import eu.lantetix.androidmvp.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

public class VodShoppingItemChannelsTabPresenter extends BasePresenter<VodShoppingItemChannelsTabView> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final MainRxBus mainRxBus;

    private Disposable networkDisposable;

    private ShoppingItemChannelPackage mChannelPackage;

    @Inject
    VodShoppingItemChannelsTabPresenter(MainRxBus mainRxBus) {
        this.mainRxBus = mainRxBus;
    }

    public void onShow() {
    }

    public void initView() {
        VodShoppingItemChannelsTabView view = getUpdatableView();

        // Both views are hidden first so exactly one ends up visible, whichever branch runs.
        view.hideContent();
        view.hideNoItemsView();

        if (mChannelPackage.getChannels().isEmpty()) {
            view.showNoItemsView();
        } else {
            view.showContent();
        }

        // A single network listener is kept until unbindView; reloads do not add more.
        if (networkDisposable == null || networkDisposable.isDisposed()) {
            // Reruns initView on the same stored package. Clearing the set in unbindView disposes
            // this listener, so the next initView subscribes again.
            networkDisposable = mainRxBus.getNetworkChangeEvent()
                    .subscribeJava(isAvailable -> {
                        if (isAvailable)
                            initView();
                    });
            disposables.add(networkDisposable);
        }
    }

    public void onChannelClick(ShoppingItemChannel item) {
        Timber.d("Channel clicked");
        mainRxBus.getVodShoppingItemChannelClickedEvent().post(item);
    }

    @Override
    public void unbindView() {
        disposables.clear();
        super.unbindView();
    }

    public void setChannelPackage(ShoppingItemChannelPackage channelPackage) {
        this.mChannelPackage = channelPackage;
    }
}
