/*
 * Binds the row_vod_category layout: a FrameLayout root holding a vod_category_title TextView. The
 * inflate overloads build the tree and hand it to bind. bind searches the root's children for the
 * title and wraps both. If the title is not found, it throws a NullPointerException naming the
 * resource.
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

public final class RowVodCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView vodCategoryTitle;

  private RowVodCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView vodCategoryTitle) {
    this.rootView = rootView;
    this.vodCategoryTitle = vodCategoryTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVodCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately so that it
    // happens once and only on request.
    View root = inflater.inflate(R.layout.row_vod_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVodCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // The labeled block holds the success path; the one break leads to the error lines with id
    // equal to R.id.vod_category_title.
    missingId: {
      id = R.id.vod_category_title;
      TextView vodCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (vodCategoryTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise the cast throws ClassCastException even though
      // the title was found.
      return new RowVodCategoryBinding((FrameLayout) rootView, vodCategoryTitle);
    }
    // The resource name in the message ends in id/vod_category_title, so a layout without that
    // child is easy to spot in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
