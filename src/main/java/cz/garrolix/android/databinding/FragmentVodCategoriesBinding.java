/*
 * Wraps the fragment_vod_categories layout, whose root is a FrameLayout, and exposes its list,
 * progress bar and no-data stub as typed fields. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or call bind directly on a view they already
 * inflated. bind resolves every child by id and fails with a NullPointerException naming the first
 * id it cannot find, so an instance never holds a null field.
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

public final class FragmentVodCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView categoriesList;

  @NonNull
  public final ProgressBar categoriesRefresh;

  /**
   * Holds the ViewStub itself; inflating the stub replaces it in the hierarchy with its layout, so
   * afterwards this field no longer points at the shown view.
   */
  @NonNull
  public final ViewStub noData;

  private FragmentVodCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull ListView categoriesList, @NonNull ProgressBar categoriesRefresh,
      @NonNull ViewStub noData) {
    this.rootView = rootView;
    this.categoriesList = categoriesList;
    this.categoriesRefresh = categoriesRefresh;
    this.noData = noData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the parent only
    // supplies layout params here; attaching is done by addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vod_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.categories_list;
      ListView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.categories_refresh;
      ProgressBar categoriesRefresh = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRefresh == null) {
        break missingId;
      }

      id = R.id.no_data;
      ViewStub noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view message.
      return new FragmentVodCategoriesBinding((FrameLayout) rootView, categoriesList,
          categoriesRefresh, noData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
