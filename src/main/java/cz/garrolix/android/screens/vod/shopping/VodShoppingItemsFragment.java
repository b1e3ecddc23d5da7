/*
 * Screen that lists the shopping items containing one VOD entry, with this fragment acting as the
 * view driven by a VodShoppingItemsPresenter. The entry arrives as a parcelable argument under
 * ENTRY, read in onCreate; onCreateView then binds the presenter, gives it the entry and calls
 * initView before attaching the adapter. The presenter calls back through setItems, setEntry and
 * the show and hide methods to fill the list and heading and to switch between progress, content
 * and empty state. The view is unbound in onDestroyView, and onShow runs each time the fragment is
 * shown again after being hidden.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleCompat;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.translations.Translation;
import cz.garrolix.android.databinding.FragmentVodShoppingItemsBinding;
import cz.garrolix.android.entities.vod.VodEntry;
import cz.garrolix.android.entities.vod.VodEntryFull;
import cz.garrolix.android.mobile.core.entity.VodShoppingItem;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemsPresenter;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemsView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

public class VodShoppingItemsFragment extends Hilt_VodShoppingItemsFragment<VodShoppingItemsPresenter> implements VodShoppingItemsView {
    public static final String TAG = "VodShoppingItemsFragment";

    /**
     * Bundle key under which callers of newInstance must store the VodEntry parcelable.
     */
    public static final String ENTRY = "entry";

    /**
     * A provider rather than a presenter, so a presenter is obtained only when createPresenter is
     * called.
     */
    @Inject Provider<VodShoppingItemsPresenter> vodShoppingItemsPresenterProvider;
    @Inject VodShoppingItemsAdapter adapter;
    @Inject StringProvider stringProvider;

    private FragmentVodShoppingItemsBinding binding;
    private VodEntry vodEntry;

    @Override
    public VodShoppingItemsPresenter createPresenter() {
        return vodShoppingItemsPresenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Timber.d("#vod onCreate");
        super.onCreate(savedInstanceState);
        // Reads the entry with a class check; if nothing is stored under ENTRY, vodEntry stays
        // null and is handed to the presenter as null.
        vodEntry = BundleCompat.getParcelable(getArguments(), ENTRY, VodEntry.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is assigned before the presenter is bound, because every view method below
        // writes through it.
        binding = FragmentVodShoppingItemsBinding.inflate(inflater, container, false);

        VodShoppingItemsPresenter presenter = getPresenter();
        // Binding comes before setVodEntry and initView so any callback made while they run
        // reaches this fragment.
        presenter.bindView(this);
        presenter.setVodEntry(vodEntry);

        presenter.initView();

        // Clicks go to the presenter obtained here; the listener is set before the adapter is
        // attached to the list.
        adapter.setOnEntryClickListener(presenter::onItemClick);
        binding.itemsList.setAdapter(adapter);
        
        // The empty-state text is set each time the view is created, while its visibility is left
        // to showNoItemsView and hideNoItemsView.
        binding.noItems.setText(stringProvider.translate(Translation.THIS_PRODUCT_CANNOT_BE_BOUGHT));

        Timber.d("#vod onCreateView");

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super stops the presenter from calling view methods after the binding's
        // views are torn down.
        getPresenter().unbindView();
        super.onDestroyView();
    }

    @Override
    public void setItems(List<VodShoppingItem> shoppingItems) {
        Timber.d("Applying items: %s", shoppingItems.size());
        adapter.setEntries(shoppingItems);
        // Needed because setEntries does not notify; this redraws every row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setEntry(VodEntryFull vodEntryFull) {
        String prefix = stringProvider.translate(Translation.THE_MOVIE) + " ";
        String movieName = vodEntryFull.getVodEntry().getName();
        String name = prefix;
        name += movieName;
        name += " ";
        name += stringProvider.translate(Translation.IS_PART_OF_THE_FOLLOWING_PACKAGES);
        name += ":";

        // With translations "The movie" and "is part of the following packages" and the name "Up",
        // the text is "The movie Up is part of the following packages:" and the bold span runs
        // from 10, the prefix length with its space, to 12, covering "Up".
        SpannableStringBuilder builder = new SpannableStringBuilder(name);
        // Bold only the movie name
        builder.setSpan(new StyleSpan(Typeface.BOLD), prefix.length(), prefix.length() + movieName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.entryName.setText(builder);
    }

    @Override
    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // GONE also removes the bar from layout, so it leaves no empty space.
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        binding.content.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        binding.content.setVisibility(View.GONE);
    }

    @Override
    public void showNoItemsView() {
        binding.noItems.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoItemsView() {
        binding.noItems.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding does nothing beyond super; only becoming visible notifies the presenter.
        if (!hidden) {
            getPresenter().onShow();
        }
    }

    /**
     * The bundle is set as the arguments as given, so it should already hold the VodEntry under
     * ENTRY.
     */
    public static VodShoppingItemsFragment newInstance(Bundle bundle) {
        VodShoppingItemsFragment vodShoppingItemsFragment = new VodShoppingItemsFragment();
        vodShoppingItemsFragment.setArguments(bundle);
        return vodShoppingItemsFragment;
    }
}
