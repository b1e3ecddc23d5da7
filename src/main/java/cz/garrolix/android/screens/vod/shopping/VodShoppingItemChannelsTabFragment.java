/*
 * Shows the channels of one channel package as a grid tab, or a no-items message instead.
 * newInstance stores the package in the arguments, and onCreate reads it back under the same key.
 * onCreateView binds the presenter, hands it the package, then fills the injected adapter and
 * routes channel taps to the presenter. The presenter switches the grid and the message through
 * the show and hide methods, and it is unbound in onDestroyView.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.translations.Translation;
import cz.garrolix.android.databinding.FragmentVodShoppingItemChannelsTabBinding;
import cz.garrolix.android.entities.shopping.ShoppingItemChannelPackage;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemChannelsTabPresenter;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemChannelsTabView;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

public class VodShoppingItemChannelsTabFragment extends Hilt_VodShoppingItemChannelsTabFragment<VodShoppingItemChannelsTabPresenter>
                                        implements VodShoppingItemChannelsTabView {
    public static final String TAG = VodShoppingItemChannelsTabView.class.getSimpleName();
    private static final String CHANNEL_PACKAGE = "channel_package";
    FragmentVodShoppingItemChannelsTabBinding binding;
    @Inject
    StringProvider stringProvider;
    @Inject
    VodShoppingItemChannelAdapter adapter;
    @Inject
    Provider<VodShoppingItemChannelsTabPresenter> presenterProvider;
    private ShoppingItemChannelPackage channelPackage;

    /**
     * Packs the package under CHANNEL_PACKAGE. This static helper takes a parameter, so it is
     * separate from Fragment's own getArguments().
     */
    private static Bundle getArguments(ShoppingItemChannelPackage channelPackage) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CHANNEL_PACKAGE, channelPackage);
        return bundle;
    }

    public static VodShoppingItemChannelsTabFragment newInstance(
            ShoppingItemChannelPackage channelPackage
    ) {
        VodShoppingItemChannelsTabFragment fragment = new VodShoppingItemChannelsTabFragment();
        fragment.setArguments(getArguments(channelPackage));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, channelPackage stays null.
        if (arguments != null) {
            channelPackage = BundleCompat.getParcelable(arguments, CHANNEL_PACKAGE, ShoppingItemChannelPackage.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = FragmentVodShoppingItemChannelsTabBinding.inflate(inflater, container, false);
        binding.noItems.setText(stringProvider.translate(Translation.NO_DATA_FOUND));
        VodShoppingItemChannelsTabPresenter presenter = getPresenter();
        presenter.bindView(this);
        // The package is set before initView, so it is already available when initView runs.
        presenter.setChannelPackage(channelPackage);
        presenter.initView();

        // With clipToPadding off, the bottom padding leaves space after the last row while items
        // still draw into that padded area as the grid scrolls.
        binding.channelsGrid.setClipToPadding(false);
        // Converts 60 dp to pixels, rounded to the nearest pixel: at density 2.0, 60 * 2.0 + 0.5 =
        // 120.5, which truncates to 120; at density 1.5 the result is 90.
        int px = (int)((60 * getResources().getDisplayMetrics().density) + 0.5f);
        binding.channelsGrid.setPadding(0, 0, 0, px);
        binding.channelsGrid.setAdapter(adapter);
        // The channel map's values are copied in the map's iteration order. setChannels does not
        // notify RecyclerView, so notifyDataSetChanged follows.
        adapter.setChannels(new ArrayList<>(channelPackage.getChannels().values()));
        adapter.notifyDataSetChanged();
        // Each tap passes the tapped channel to the presenter's onChannelClick.
        adapter.setOnEntryClickListener(presenter::onChannelClick);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the bindView call in onCreateView; a recreated view binds the presenter
        // again.
        getPresenter().unbindView();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible calls onShow; hiding the fragment does nothing extra.
        if (!hidden) {
            getPresenter().onShow();
        }
    }

    @Override
    public VodShoppingItemChannelsTabPresenter createPresenter() {
        // Injection stores the provider rather than a presenter, so a presenter is obtained from
        // it only when this method runs.
        return presenterProvider.get();
    }

    @Override
    public void showContent() {
        binding.channelsGrid.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        binding.channelsGrid.setVisibility(View.GONE);
    }

    @Override
    public void showNoItemsView() { binding.noItems.setVisibility(View.VISIBLE); }

    @Override
    public void hideNoItemsView() { binding.noItems.setVisibility(View.GONE); }
}
