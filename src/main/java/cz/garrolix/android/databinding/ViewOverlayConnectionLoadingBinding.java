/*
 * Binds the view_overlay_connection_loading layout: a FrameLayout root holding a content
 * LinearLayout, a ProgressBar and a title TextView. The inflate overloads build the tree and hand
 * it to bind. bind looks up the content view and then the progress bar, casts the root to serve as
 * disconnectedOverlayRoot, and then looks up the title. Any missing child ends in a
 * NullPointerException naming its id.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class ViewOverlayConnectionLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout disconnectedOverlayContent;

  @NonNull
  public final ProgressBar disconnectedOverlayProgress;

  /**
   * Refers to the same view as rootView; bind sets both from one cast.
   */
  @NonNull
  public final FrameLayout disconnectedOverlayRoot;

  @NonNull
  public final TextView disconnectedOverlayTitle;

  private ViewOverlayConnectionLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout disconnectedOverlayContent,
      @NonNull ProgressBar disconnectedOverlayProgress,
      @NonNull FrameLayout disconnectedOverlayRoot, @NonNull TextView disconnectedOverlayTitle) {
    this.rootView = rootView;
    this.disconnectedOverlayContent = disconnectedOverlayContent;
    this.disconnectedOverlayProgress = disconnectedOverlayProgress;
    this.disconnectedOverlayRoot = disconnectedOverlayRoot;
    this.disconnectedOverlayTitle = disconnectedOverlayTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverlayConnectionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverlayConnectionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; attaching happens once, in the branch
    // below.
    View root = inflater.inflate(R.layout.view_overlay_connection_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverlayConnectionLoadingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // id is set before each lookup so that a break reports the right view. If content is missing,
    // the error names disconnectedOverlayContent and nothing else is searched.
    missingId: {
      id = R.id.disconnectedOverlayContent;
      LinearLayout disconnectedOverlayContent = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedOverlayContent == null) {
        break missingId;
      }

      id = R.id.disconnectedOverlayProgress;
      ProgressBar disconnectedOverlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedOverlayProgress == null) {
        break missingId;
      }

      // The root cast sits between two lookups; it does not touch id. A non-FrameLayout root
      // throws ClassCastException here, before the title is searched.
      FrameLayout disconnectedOverlayRoot = (FrameLayout) rootView;

      // The title is searched last; if it is missing, the error names it even though the root cast
      // above already succeeded.
      id = R.id.disconnectedOverlayTitle;
      TextView disconnectedOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedOverlayTitle == null) {
        break missingId;
      }

      // Both rootView and disconnectedOverlayRoot receive the same FrameLayout reference.
      return new ViewOverlayConnectionLoadingBinding((FrameLayout) rootView,
          disconnectedOverlayContent, disconnectedOverlayProgress, disconnectedOverlayRoot,
          disconnectedOverlayTitle);
    }
    // Resolves the last id set, the one whose lookup failed, into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
