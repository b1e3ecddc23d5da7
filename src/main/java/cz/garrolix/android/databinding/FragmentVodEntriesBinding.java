/*
 * Binds the fragment_vod_entries layout: a FrameLayout root holding a progress bar, an
 * AutofitRecyclerView for the entries and a text view for the empty state. Both inflate overloads
 * funnel into bind, which looks up the three children in field order. It either returns a binding
 * with all of them or throws, so callers can use the public fields without null checks.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;
import cz.garrolix.android.mobile.vod.screens.entries.AutofitRecyclerView;

public final class FragmentVodEntriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AutofitRecyclerView vodCategoryEntriesList;

  @NonNull
  public final TextView vodCategoryEntriesNoItems;

  private FragmentVodEntriesBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar,
      @NonNull AutofitRecyclerView vodCategoryEntriesList,
      @NonNull TextView vodCategoryEntriesNoItems) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.vodCategoryEntriesList = vodCategoryEntriesList;
    this.vodCategoryEntriesNoItems = vodCategoryEntriesNoItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without parent layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vod_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodEntriesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vodCategoryEntriesList;
      // The lookup is typed by the declared variable, so a view with this id that is not an
      // AutofitRecyclerView fails with a ClassCastException at this assignment rather than giving
      // a null result.
      AutofitRecyclerView vodCategoryEntriesList = ViewBindings.findChildViewById(rootView, id);
      if (vodCategoryEntriesList == null) {
        break missingId;
      }

      id = R.id.vodCategoryEntriesNoItems;
      TextView vodCategoryEntriesNoItems = ViewBindings.findChildViewById(rootView, id);
      if (vodCategoryEntriesNoItems == null) {
        break missingId;
      }

      return new FragmentVodEntriesBinding((FrameLayout) rootView, progressBar,
          vodCategoryEntriesList, vodCategoryEntriesNoItems);
    }
    // Reached only after a break, so id holds the first id whose lookup came back null; with the
    // progress bar missing, for example, the message ends in its resource name in
    // package:id/progressBar form, and the two later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
