/*
 * Wraps a FrameLayout-rooted layout with a ListView, a ProgressBar and a ViewStub named noData.
 * bind checks those three in that order and returns the binding only when all are present.
 * Otherwise it throws, naming the first missing id.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class FragmentVodAllCategoriesEntriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the stub itself. Once the stub is inflated it removes itself from the hierarchy, and
   * this field does not point at the view that replaces it.
   */
  @NonNull
  public final ViewStub noData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ListView vodAllCategoriesEntriesList;

  /**
   * Private, so instances come only from bind, once all three views have been found.
   */
  private FragmentVodAllCategoriesEntriesBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub noData, @NonNull ProgressBar progressBar,
      @NonNull ListView vodAllCategoriesEntriesList) {
    this.rootView = rootView;
    this.noData = noData;
    this.progressBar = progressBar;
    this.vodAllCategoriesEntriesList = vodAllCategoriesEntriesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodAllCategoriesEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodAllCategoriesEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached with parent supplying layout params. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_vod_all_categories_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodAllCategoriesEntriesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id still set to that view's id. For example, if noData is
    // found but progressBar is missing, the exception below names progressBar, and the list is
    // never looked up.
    missingId: {
      id = R.id.noData;
      ViewStub noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vodAllCategoriesEntriesList;
      ListView vodAllCategoriesEntriesList = ViewBindings.findChildViewById(rootView, id);
      if (vodAllCategoriesEntriesList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new FragmentVodAllCategoriesEntriesBinding((FrameLayout) rootView, noData,
          progressBar, vodAllCategoriesEntriesList);
    }
    // Maps the failing id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
