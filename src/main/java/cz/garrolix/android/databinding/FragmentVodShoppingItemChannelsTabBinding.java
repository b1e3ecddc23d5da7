/*
 * Binds the fragment_vod_shopping_item_channels_tab layout, a FrameLayout holding an
 * AutofitRecyclerView grid and a text view for the no-items case. inflate builds the view tree and
 * calls bind, which checks for both children and either returns a binding or throws a
 * NullPointerException naming the absent id.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;
import cz.garrolix.android.mobile.vod.screens.entries.AutofitRecyclerView;

public final class FragmentVodShoppingItemChannelsTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutofitRecyclerView channelsGrid;

  @NonNull
  public final TextView noItems;

  private FragmentVodShoppingItemChannelsTabBinding(@NonNull FrameLayout rootView,
      @NonNull AutofitRecyclerView channelsGrid, @NonNull TextView noItems) {
    this.rootView = rootView;
    this.channelsGrid = channelsGrid;
    this.noItems = noItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodShoppingItemChannelsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a parent: the same as the three-argument inflate with a
    // null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodShoppingItemChannelsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vod_shopping_item_channels_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodShoppingItemChannelsTabBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below with one
    // break, skipping the constructor call.
    missingId: {
      id = R.id.channels_grid;
      AutofitRecyclerView channelsGrid = ViewBindings.findChildViewById(rootView, id);
      if (channelsGrid == null) {
        break missingId;
      }

      id = R.id.no_items;
      TextView noItems = ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }

      return new FragmentVodShoppingItemChannelsTabBinding((FrameLayout) rootView, channelsGrid,
          noItems);
    }
    // When the grid is present but no_items is not, id still holds R.id.no_items here, so the
    // message names no_items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
