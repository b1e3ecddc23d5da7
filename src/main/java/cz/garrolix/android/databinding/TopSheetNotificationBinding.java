/*
 * Binds the top_sheet_notification layout: a ConstraintLayout root with a click overlay, a close
 * image, a divider, a ShapeableImageView and a title. The inflate overloads build the tree and
 * then call bind. bind resolves five children in a fixed order. It also exposes the root a second
 * time as topSheetNotificationRoot. Any missing child stops the lookup and throws a
 * NullPointerException that names it.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cz.garrolix.android.R;

public final class TopSheetNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View clickOverlay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The same object as rootView, obtained by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout topSheetNotificationRoot;

  private TopSheetNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickOverlay, @NonNull ImageView close, @NonNull View divider,
      @NonNull ShapeableImageView image, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout topSheetNotificationRoot) {
    this.rootView = rootView;
    this.clickOverlay = clickOverlay;
    this.close = close;
    this.divider = divider;
    this.image = image;
    this.title = title;
    this.topSheetNotificationRoot = topSheetNotificationRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSheetNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopSheetNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root proper layout params; addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.top_sheet_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSheetNotificationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // The order is clickOverlay, close, divider, image, then title, with id reassigned before
    // each. If divider is absent, the error names divider, and image and title are never searched.
    missingId: {
      id = R.id.clickOverlay;
      View clickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clickOverlay == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      // Assigned directly as ShapeableImageView, so a view with this id of another type fails on
      // assignment instead of returning null.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast needs a ConstraintLayout root or throws
      // ClassCastException.
      ConstraintLayout topSheetNotificationRoot = (ConstraintLayout) rootView;

      // rootView and topSheetNotificationRoot are passed as one and the same reference.
      return new TopSheetNotificationBinding((ConstraintLayout) rootView, clickOverlay, close,
          divider, image, title, topSheetNotificationRoot);
    }
    // The name comes from the id left by the failed lookup, such as one ending in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
