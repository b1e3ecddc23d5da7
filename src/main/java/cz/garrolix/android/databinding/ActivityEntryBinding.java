/*
 * Gives typed access to the views of the activity_entry layout under a ConstraintLayout root: a
 * LinearLayout, a progress bar, a Lottie animation, a retry button and a title. The inflate
 * overloads create the layout and pass its root to bind. bind finds each of the five children by
 * ID and throws, naming the first one it cannot find.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import cz.garrolix.android.R;

public final class ActivityEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout connectToInternetView;

  @NonNull
  public final ProgressBar entryProgressBar;

  @NonNull
  public final LottieAnimationView noConnectionImage;

  @NonNull
  public final MaterialButton noConnectionRetry;

  @NonNull
  public final TextView noConnectionTitle;

  private ActivityEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout connectToInternetView, @NonNull ProgressBar entryProgressBar,
      @NonNull LottieAnimationView noConnectionImage, @NonNull MaterialButton noConnectionRetry,
      @NonNull TextView noConnectionTitle) {
    this.rootView = rootView;
    this.connectToInternetView = connectToInternetView;
    this.entryProgressBar = entryProgressBar;
    this.noConnectionImage = noConnectionImage;
    this.noConnectionRetry = noConnectionRetry;
    this.noConnectionTitle = noConnectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching happens below,
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the first missing view's id; later
    // views are then not searched.
    missingId: {
      id = R.id.connectToInternetView;
      LinearLayout connectToInternetView = ViewBindings.findChildViewById(rootView, id);
      if (connectToInternetView == null) {
        break missingId;
      }

      id = R.id.entryProgressBar;
      ProgressBar entryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (entryProgressBar == null) {
        break missingId;
      }

      id = R.id.noConnectionImage;
      LottieAnimationView noConnectionImage = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionImage == null) {
        break missingId;
      }

      id = R.id.noConnectionRetry;
      MaterialButton noConnectionRetry = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionRetry == null) {
        break missingId;
      }

      id = R.id.noConnectionTitle;
      TextView noConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given a root of
      // another type.
      return new ActivityEntryBinding((ConstraintLayout) rootView, connectToInternetView,
          entryProgressBar, noConnectionImage, noConnectionRetry, noConnectionTitle);
    }
    // The resource name, not the raw number, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
