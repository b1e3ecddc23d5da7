/*
 * Binds the fragment_vod_shopping_items layout: a FrameLayout root with a LinearLayout content
 * area, an entry-name text view, an AutofitRecyclerView of items, a no-items text view and a
 * progress bar. Callers get an instance only through inflate or bind. inflate produces the view
 * tree, and bind resolves all five children or throws, naming the first missing id.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;
import cz.garrolix.android.mobile.vod.screens.entries.AutofitRecyclerView;

public final class FragmentVodShoppingItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView entryName;

  @NonNull
  public final AutofitRecyclerView itemsList;

  @NonNull
  public final TextView noItems;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentVodShoppingItemsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView entryName,
      @NonNull AutofitRecyclerView itemsList, @NonNull TextView noItems,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.content = content;
    this.entryName = entryName;
    this.itemsList = itemsList;
    this.noItems = noItems;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodShoppingItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodShoppingItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vod_shopping_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodShoppingItemsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.content;
      // The lookups search the root's descendants, so these views need not be direct children of
      // the root.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.entry_name;
      TextView entryName = ViewBindings.findChildViewById(rootView, id);
      if (entryName == null) {
        break missingId;
      }

      id = R.id.items_list;
      AutofitRecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      // This id is written noItems while the others use underscores; each must match the layout
      // exactly, since R.id.noItems and R.id.no_items are different ids.
      id = R.id.noItems;
      TextView noItems = ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeeded, so a root that is not a
      // FrameLayout fails here with ClassCastException rather than with the missing-view message.
      return new FragmentVodShoppingItemsBinding((FrameLayout) rootView, content, entryName,
          itemsList, noItems, progressBar);
    }
    // The block is left by break before its return, so reaching this line means at least one
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
