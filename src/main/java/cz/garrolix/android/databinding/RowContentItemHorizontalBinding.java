/*
 * Holds typed references to the four required children of a channel card and to its LinearLayout
 * root. inflate creates the card and passes it to bind. bind looks the children up by id in a
 * fixed order and builds the binding only when all four exist. A missing child ends bind with a
 * NullPointerException that names the id.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binding for row_content_item_horizontal: a channel card with its logo on a coloured background, the current event and its progress.
 */
public final class RowContentItemHorizontalBinding implements ViewBinding {
  /**
   * Cast from the root in bind, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the logo's container can be recoloured or resized without a cast.
   */
  @NonNull
  public final FrameLayout channelBackground;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final ProgressBar eventProgress;

  @NonNull
  public final TextView eventTitle;

  private RowContentItemHorizontalBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout channelBackground, @NonNull ImageView channelLogo, @NonNull ProgressBar eventProgress, @NonNull TextView eventTitle) {
    this.rootView = rootView;
    this.channelBackground = channelBackground;
    this.channelLogo = channelLogo;
    this.eventProgress = eventProgress;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContentItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContentItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_content_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContentItemHorizontalBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id that was not found.
    int id;
    // Lookups run channelBackground, channelLogo, eventProgress, eventTitle. If channelLogo is
    // missing, the break comes at the second lookup and the message names channelLogo, whatever
    // else is absent.
    missingId: {
      id = R.id.channelBackground;
      FrameLayout channelBackground = ViewBindings.findChildViewById(rootView, id);
      if (channelBackground == null) {
        break missingId;
      }

      id = R.id.channelLogo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.eventProgress;
      ProgressBar eventProgress = ViewBindings.findChildViewById(rootView, id);
      if (eventProgress == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. A wrong root type throws
      // ClassCastException here.
      return new RowContentItemHorizontalBinding((LinearLayout) rootView, channelBackground, channelLogo, eventProgress, eventTitle);
    }
    // Resolves the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
