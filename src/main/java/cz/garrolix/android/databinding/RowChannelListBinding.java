/*
 * Holds the views of one channel row in row_channel_list: logo, channel and program titles, time
 * range, a progress bar, and background and selected-state views. inflate creates the row, and
 * bind looks up the seven children in a fixed order. bind builds the binding only when every child
 * is found. The first missing child ends bind with a NullPointerException naming its id, so
 * callers never get a partial binding.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

/**
 * Binds row_channel_list.
 */
public final class RowChannelListBinding implements ViewBinding {
  /**
   * The root of the row. bind casts it to ConstraintLayout, so the layout's top element must be
   * one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, like selectedState, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View selectedState;

  @NonNull
  public final TextView timeRange;

  private RowChannelListBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull TextView channelTitle, @NonNull ImageView logo, @NonNull TextView programTitle, @NonNull ProgressBar progress, @NonNull View selectedState, @NonNull TextView timeRange) {
    this.rootView = rootView;
    this.background = background;
    this.channelTitle = channelTitle;
    this.logo = logo;
    this.programTitle = programTitle;
    this.progress = progress;
    this.selectedState = selectedState;
    this.timeRange = timeRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChannelListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. It is reassigned before each one, so the error path
    // reports the last id tried.
    int id;
    // Each null result breaks to the code after this block. For example, with background,
    // channelTitle and logo present but programTitle absent, the break comes on the fourth lookup
    // and the message names programTitle.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.channelTitle;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.programTitle;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.selectedState;
      View selectedState = ViewBindings.findChildViewById(rootView, id);
      if (selectedState == null) {
        break missingId;
      }

      id = R.id.timeRange;
      TextView timeRange = ViewBindings.findChildViewById(rootView, id);
      if (timeRange == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new RowChannelListBinding((ConstraintLayout) rootView, background, channelTitle, logo, programTitle, progress, selectedState, timeRange);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
