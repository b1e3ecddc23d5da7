/*
 * Shows one VOD shopping item as a pager of tabs with a buy button. The item arrives as a
 * parcelable in the arguments and is read in onCreate. onCreateView binds the presenter, gives it
 * the item, builds the pager and titles the button with a translated label plus a price. The inner
 * pager adapter decides the tabs from which parts of the item's content are present: a movies tab
 * for an SVOD part and a channels tab for a channel package, with movies first. The lifecycle
 * callbacks forward show, pause, resume and unbind events to the presenter.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.translations.Translation;
import cz.garrolix.android.databinding.FragmentVodShoppingItemBinding;
import cz.garrolix.android.entities.shopping.ShoppingItemDataContent;
import cz.garrolix.android.mobile.core.entity.VodShoppingItem;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemPresenter;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemView;
import cz.garrolix.android.mobile.vod.viewmodels.VodEntriesViewModel;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesFragment;
import cz.garrolix.android.util.VodStringUtil;

import javax.inject.Inject;
import javax.inject.Provider;

public class VodShoppingItemFragment extends Hilt_VodShoppingItemFragment<VodShoppingItemPresenter>
                                        implements VodShoppingItemView {
    public static final String TAG = VodShoppingItemFragment.class.getSimpleName();
    /**
     * Callers of newInstance must put the VodShoppingItem parcelable under this key, because
     * onCreate reads it from there.
     */
    public static final String VOD_SHOPPING_ITEM = "vod_shopping_item";
    @Inject
    Provider<VodShoppingItemPresenter> mVodShoppingItemPresenterProvider;
    @Inject
    VodStringUtil vodStringUtil;
    @Inject
    StringProvider stringProvider;
    private FragmentVodShoppingItemBinding binding;
    private VodShoppingItem vodShoppingItem;

    public static VodShoppingItemFragment newInstance(Bundle args) {
        VodShoppingItemFragment fragment = new VodShoppingItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The item read here is used later by the presenter, the pager adapter and the buy button.
        vodShoppingItem = BundleCompat.getParcelable(getArguments(), VOD_SHOPPING_ITEM, VodShoppingItem.class);
    }

    @Override
    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        binding.pager.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        binding.pager.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = FragmentVodShoppingItemBinding.inflate(inflater, container, false);
        VodShoppingItemPresenter presenter = getPresenter();
        presenter.bindView(this);
        // The item is set before initView, so it is already available when initView runs.
        presenter.setItem(vodShoppingItem);
        presenter.initView();

        // The child fragment manager nests the tab fragments under this fragment.
        VodShoppingItemPagerAdapter adapter = new VodShoppingItemPagerAdapter(getChildFragmentManager());
        binding.pager.setAdapter(adapter);
        // The title is the translated ORDER_FOR text, a space, and then the price string that
        // VodStringUtil builds from the item.
        binding.buyButton.setTitle(
                stringProvider.translate(Translation.ORDER_FOR) + " " +
                vodStringUtil.createSubscriptionPriceString(vodShoppingItem)
        );
        // The click passes the same item the presenter received through setItem.
        binding.buyButton.setOnClickListener(v -> presenter.onBuyButtonClicked(vodShoppingItem));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unbinds before super, pairing with the bindView call in onCreateView; a recreated view
        // binds the presenter again.
        getPresenter().unbindView();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers onShow.
        if (!hidden) {
            getPresenter().onShow();
        }
    }

    @Override
    public void onPause() {
        // The presenter is notified before the superclass pause here, and after the superclass
        // resume in onResume.
        getPresenter().beforeOnPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().afterOnResume();
    }

    @Override
    public VodShoppingItemPresenter createPresenter() {
        // A presenter is obtained from the provider only when this method runs.
        return mVodShoppingItemPresenterProvider.get();
    }

    /**
     * The pager adapter that manages the different tabs.
     */
    public class VodShoppingItemPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * This is a non-static inner class, so every tab decision can read the enclosing
         * fragment's vodShoppingItem and stringProvider.
         */
        VodShoppingItemPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The content is fetched on each call, and the tab is chosen by which of its parts are
            // non-null.
            ShoppingItemDataContent content = vodShoppingItem.getShoppingItem().getData().getContent();

            switch(position) {
                // Position 0 prefers the SVOD part: if SVOD is present this is the movies tab,
                // otherwise it is the channel package tab when one exists.
                case 0:
                    if (content.getSvod() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("TYPE_KEY", VodEntriesViewModel.Type.SHOPPING_PACKAGE);
                        // The entries fragment receives the shopping-package type and the
                        // subscription's price list item, taken as an int and stored under a long
                        // key.
                        bundle.putLong("SHOPPING_PACKAGE_KEY", vodShoppingItem.getVodOrder().getSubscription().getPriceListItem().intValue());
                        return VodEntriesFragment.newInstance(bundle);
                    } else if (content.getChannelPackage() != null) {
                        return VodShoppingItemChannelsTabFragment.newInstance(content.getChannelPackage());
                    }
                    break;
                case 1:
                    // Position 1 exists only when both parts are present, and then it is the
                    // channels tab; every other case returns null.
                    if (content.getSvod() != null && content.getChannelPackage() != null) {
                        return VodShoppingItemChannelsTabFragment.newInstance(content.getChannelPackage());
                    }
                default:
                    break;
            }

            return null;
        }

        @Override
        public int getCount() {
            // Example: with SVOD and a channel package there are 2 tabs (movies, channels); with
            // only a channel package there is 1 tab (channels); with neither there are 0.
            ShoppingItemDataContent content = vodShoppingItem.getShoppingItem().getData().getContent();
            int count = 0;
            if (content.getChannelPackage() != null) {
                count++;
            }
            if (content.getSvod() != null) {
                count++;
            }
            return count;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            ShoppingItemDataContent content = vodShoppingItem.getShoppingItem().getData().getContent();

            switch(position) {
                case 0:
                    // Titles mirror getItem: movies for an SVOD first tab, channels for a
                    // channel-only first tab, and channels for the second tab.
                    if (content.getSvod() != null) {
                        return stringProvider.translate(Translation.MOVIES);
                    } else if (content.getChannelPackage() != null) {
                        return stringProvider.translate(Translation.CHANNELS_PLURAL);
                    }
                    break;
                case 1:
                    if (content.getSvod() != null && content.getChannelPackage() != null) {
                        return stringProvider.translate(Translation.CHANNELS_PLURAL);
                    }
                default:
                    break;
            }

            // Positions with no matching tab fall back to the superclass title.
            return super.getPageTitle(position);
        }
    }
}
