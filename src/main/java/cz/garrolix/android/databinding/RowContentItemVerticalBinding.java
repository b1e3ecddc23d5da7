/*
 * Holds typed references to a poster card's children and its LinearLayout root, including a nested
 * ShadowOverlayBinding for the shadow overlay child. inflate creates the card and passes it to
 * bind. bind looks up eventProgress, poster, shadowOverlay and title in that order, wrapping the
 * overlay before title is checked. A missing child ends bind with a NullPointerException naming
 * its id.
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
 * Binding for row_content_item_vertical: a poster card of a category item with its title and watched progress.
 */
public final class RowContentItemVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar eventProgress;

  @NonNull
  public final ImageView poster;

  /**
   * A nested binding rather than a View, so the overlay's children are reached through
   * ShadowOverlayBinding's own fields.
   */
  @NonNull
  public final ShadowOverlayBinding shadowOverlay;

  @NonNull
  public final TextView title;

  private RowContentItemVerticalBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar eventProgress, @NonNull ImageView poster, @NonNull ShadowOverlayBinding shadowOverlay, @NonNull TextView title) {
    this.rootView = rootView;
    this.eventProgress = eventProgress;
    this.poster = poster;
    this.shadowOverlay = shadowOverlay;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContentItemVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContentItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_content_item_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContentItemVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the error path below. For example, if poster is missing, id holds
    // R.id.poster and neither the overlay nor title is looked up.
    missingId: {
      id = R.id.eventProgress;
      ProgressBar eventProgress = ViewBindings.findChildViewById(rootView, id);
      if (eventProgress == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.shadowOverlay;
      View shadowOverlay_ = ViewBindings.findChildViewById(rootView, id);
      if (shadowOverlay_ == null) {
        break missingId;
      }
      // Built before title is checked, so any exception from it leaves bind ahead of the title
      // lookup.
      ShadowOverlayBinding shadowOverlay = ShadowOverlayBinding.bind(shadowOverlay_);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast throws ClassCastException if
      // the top element is not a LinearLayout.
      return new RowContentItemVerticalBinding((LinearLayout) rootView, eventProgress, poster, shadowOverlay, title);
    }
    // Reached only through a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
