/*
 * Holds the views of a channel entry in the row_content_hetero_item_channel layout: logo, title,
 * time range, progress bar and a divider. inflate creates the entry, and bind finds the five
 * children by id in a fixed order. bind builds the binding only if all of them exist. A missing
 * child ends bind with a NullPointerException that names the id.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

/**
 * Binds row_content_hetero_item_channel.
 */
public final class RowContentHeteroItemChannelBinding implements ViewBinding {
  /**
   * Cast from the root in bind, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only View behaviour is exposed, but bind still requires this view, so a layout without a
   * divider fails to bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView timeRange;

  @NonNull
  public final TextView title;

  private RowContentHeteroItemChannelBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull ImageView logo, @NonNull ProgressBar progress, @NonNull TextView timeRange, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.logo = logo;
    this.progress = progress;
    this.timeRange = timeRange;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContentHeteroItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContentHeteroItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_content_hetero_item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContentHeteroItemChannelBinding bind(@NonNull View rootView) {
    int id;
    // The order is divider, logo, progress, timeRange, title. The first null stops the search, so
    // only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.timeRange;
      TextView timeRange = ViewBindings.findChildViewById(rootView, id);
      if (timeRange == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after every lookup, so a wrong root type shows up here as
      // ClassCastException rather than as a missing id.
      return new RowContentHeteroItemChannelBinding((LinearLayout) rootView, divider, logo, progress, timeRange, title);
    }
    // Resolves the id kept from the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
