/*
 * Binds the ad_skip_button layout: a LinearLayout root with a countdown text, a divider, a skip
 * icon and a title. bind casts the root as background, then looks up the four children by id in
 * that order. The first null lookup leaves the labelled block and ends in a NullPointerException
 * carrying that view's resource name, so no binding is built with a missing field.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class AdSkipButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView countdown;

  /**
   * Typed as plain View, so any view class carrying this id is accepted by bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView skipIcon;

  @NonNull
  public final TextView title;

  private AdSkipButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background,
      @NonNull TextView countdown, @NonNull View divider, @NonNull ImageView skipIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.countdown = countdown;
    this.divider = divider;
    this.skipIcon = skipIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSkipButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdSkipButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_skip_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSkipButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a LinearLayout throws ClassCastException here,
      // before the id checks run.
      LinearLayout background = (LinearLayout) rootView;

      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.skipIcon;
      ImageView skipIcon = ViewBindings.findChildViewById(rootView, id);
      if (skipIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdSkipButtonBinding((LinearLayout) rootView, background, countdown, divider,
          skipIcon, title);
    }
    // Reached only through a break, so id is the id of the lookup that returned null.
    // getResourceName expands it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
