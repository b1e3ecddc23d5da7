/*
 * Keeps typed references to the views of one inflated layout: a root LinearLayout with an
 * ImageView, a LottieAnimationView and a TextView beneath it. Both inflate overloads create the
 * view tree and pass it to bind, which looks up every required child before it builds the object.
 * If any child is absent, bind throws and names that child, so no partly filled binding ever
 * exists.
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

import com.airbnb.lottie.LottieAnimationView;

import cz.garrolix.android.R;

public final class DetailSecondaryButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LottieAnimationView iconAnimated;

  /**
   * Points to the same object as rootView. bind casts the root view once for each of the two
   * fields.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  private DetailSecondaryButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LottieAnimationView iconAnimated, @NonNull LinearLayout root,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconAnimated = iconAnimated;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout params from parent without attaching the view.
    // The addView below does the attaching, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.detail_secondary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailSecondaryButtonBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block. Because id always holds the lookup in
    // progress, the message names the first missing child: for example, if icon is found but
    // iconAnimated is not, it names R.id.iconAnimated.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconAnimated;
      LottieAnimationView iconAnimated = ViewBindings.findChildViewById(rootView, id);
      if (iconAnimated == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DetailSecondaryButtonBinding((LinearLayout) rootView, icon, iconAnimated, root,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
