/*
 * Binds the shadow_overlay layout: a FrameLayout root holding a label, a countdown group and three
 * image views. The inflate overloads build the tree and hand it to bind. bind resolves six
 * children one after another. The container field is the root itself, cast instead of searched
 * for. The holder is built only if all six lookups succeed; otherwise the first failure is
 * reported in a NullPointerException.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class ShadowOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView availableInLabel;

  /**
   * Holds the same object as rootView, so it exposes the root under a second name.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout countdownContainer;

  @NonNull
  public final TextView countdownTime;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final ImageView purchasableView;

  @NonNull
  public final ImageView unavailableView;

  private ShadowOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView availableInLabel, @NonNull FrameLayout container,
      @NonNull LinearLayout countdownContainer, @NonNull TextView countdownTime,
      @NonNull ImageView playView, @NonNull ImageView purchasableView,
      @NonNull ImageView unavailableView) {
    this.rootView = rootView;
    this.availableInLabel = availableInLabel;
    this.container = container;
    this.countdownContainer = countdownContainer;
    this.countdownTime = countdownTime;
    this.playView = playView;
    this.purchasableView = purchasableView;
    this.unavailableView = unavailableView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the root stays detached; the conditional addView
    // below is the only attach step.
    View root = inflater.inflate(R.layout.shadow_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowOverlayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Lookups run availableInLabel, countdownContainer, countdownTime, play_view, purchasableView
    // and then unavailableView, setting id before each. If countdownTime is the first one missing,
    // the error names it and the three image views are not searched.
    missingId: {
      id = R.id.availableInLabel;
      AppCompatTextView availableInLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableInLabel == null) {
        break missingId;
      }

      // container is taken by casting the root, not by a lookup, so id is not changed and this
      // step cannot take the missing-view path; a non-FrameLayout root throws ClassCastException
      // here.
      FrameLayout container = (FrameLayout) rootView;

      // Lookup resumes after the cast; id still held availableInLabel's id until this line, which
      // was already found.
      id = R.id.countdownContainer;
      LinearLayout countdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countdownContainer == null) {
        break missingId;
      }

      id = R.id.countdownTime;
      TextView countdownTime = ViewBindings.findChildViewById(rootView, id);
      if (countdownTime == null) {
        break missingId;
      }

      id = R.id.play_view;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.purchasableView;
      ImageView purchasableView = ViewBindings.findChildViewById(rootView, id);
      if (purchasableView == null) {
        break missingId;
      }

      id = R.id.unavailableView;
      ImageView unavailableView = ViewBindings.findChildViewById(rootView, id);
      if (unavailableView == null) {
        break missingId;
      }

      // rootView and container are passed as the same reference; the other six arguments are the
      // views found above.
      return new ShadowOverlayBinding((FrameLayout) rootView, availableInLabel, container,
          countdownContainer, countdownTime, playView, purchasableView, unavailableView);
    }
    // Only the first missing id of the six appears in the message, for example one ending in
    // id/play_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
