/*
 * Holds the views of a channel tile in the row_channel_grid layout: a background, a logo inside
 * its own FrameLayout, an overlay and a selected-state view. inflate creates the tile and passes
 * it to bind. bind looks up the five children in a fixed order and builds the binding only when
 * all are found. The first missing child ends bind with a NullPointerException naming its id.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

/**
 * Binds row_channel_grid.
 */
public final class RowChannelGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, like overlay and selectedState, so callers get only View methods on
   * these fields without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout logoRoot;

  @NonNull
  public final View overlay;

  @NonNull
  public final View selectedState;

  private RowChannelGridBinding(@NonNull FrameLayout rootView, @NonNull View background, @NonNull ImageView logo, @NonNull FrameLayout logoRoot, @NonNull View overlay, @NonNull View selectedState) {
    this.rootView = rootView;
    this.background = background;
    this.logo = logo;
    this.logoRoot = logoRoot;
    this.overlay = overlay;
    this.selectedState = selectedState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChannelGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChannelGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_channel_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChannelGridBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so the error path always reports the last id tried.
    int id;
    // Lookups run background, logo, logoRoot, overlay, selectedState. If logo and overlay are both
    // absent, the break happens at logo and the message names logo only.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoRoot;
      FrameLayout logoRoot = ViewBindings.findChildViewById(rootView, id);
      if (logoRoot == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.selectedState;
      View selectedState = ViewBindings.findChildViewById(rootView, id);
      if (selectedState == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even after all five
      // lookups have succeeded.
      return new RowChannelGridBinding((FrameLayout) rootView, background, logo, logoRoot, overlay, selectedState);
    }
    // Reached only through a break, so id is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
