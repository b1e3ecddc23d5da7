/*
 * Wraps a row_login_method layout whose root view is itself a DetailBigButtonView, so there are no
 * children to search for. inflate creates the view and bind wraps it, and the same object is
 * stored both as the root and as button.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;
import cz.garrolix.android.screens.detail_old.buttons.DetailBigButtonView;

/**
 * Binding for the row_login_method layout, whose root is itself the button of one login method.
 */
public final class RowLoginMethodBinding implements ViewBinding {
  @NonNull
  private final DetailBigButtonView rootView;

  @NonNull
  public final DetailBigButtonView button;

  private RowLoginMethodBinding(@NonNull DetailBigButtonView rootView, @NonNull DetailBigButtonView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public DetailBigButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the button itself is returned. It is then added to parent
    // by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.row_login_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLoginMethodBinding bind(@NonNull View rootView) {
    // bind does no id lookup, so this check is its only guard. The casts below throw
    // ClassCastException if the view is not a DetailBigButtonView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DetailBigButtonView button = (DetailBigButtonView) rootView;

    return new RowLoginMethodBinding((DetailBigButtonView) rootView, button);
  }
}
