/*
 * Binds the vod_category layout to typed fields. inflate builds the view tree from
 * R.layout.vod_category and passes it to bind, which looks up the detail text, entries list, name
 * text and progress bar under the root and wraps them together with the root. The constructor is
 * private, so instances come only from inflate or bind, and every field is set once.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class VodCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryDetail;

  @NonNull
  public final RecyclerView categoryEntriesList;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ProgressBar progressBar;

  private VodCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryDetail,
      @NonNull RecyclerView categoryEntriesList, @NonNull TextView categoryName,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.categoryDetail = categoryDetail;
    this.categoryEntriesList = categoryEntriesList;
    this.categoryName = categoryName;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when a parent is given, so the parent still
    // supplies layout parameters while attaching is left to the explicit addView below. If
    // attachToParent is true and parent is null, that addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.vod_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. A break out of this labeled block
    // therefore leaves id holding the first missing view, and the later lookups are skipped.
    missingId: {
      id = R.id.category_detail;
      TextView categoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (categoryDetail == null) {
        break missingId;
      }

      id = R.id.category_entries_list;
      RecyclerView categoryEntriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoryEntriesList == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new VodCategoryBinding((LinearLayout) rootView, categoryDetail, categoryEntriesList,
          categoryName, progressBar);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
