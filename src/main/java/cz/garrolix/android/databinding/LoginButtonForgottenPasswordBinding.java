/*
 * Binds the login_button_forgotten_password layout, whose root is itself the Button, so the
 * binding has no children to search. bind only checks the root for null and casts it, and both the
 * root field and forgottenPassword end up pointing at the same Button.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class LoginButtonForgottenPasswordBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button forgottenPassword;

  private LoginButtonForgottenPasswordBinding(@NonNull Button rootView,
      @NonNull Button forgottenPassword) {
    this.rootView = rootView;
    this.forgottenPassword = forgottenPassword;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginButtonForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginButtonForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_button_forgotten_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginButtonForgottenPasswordBinding bind(@NonNull View rootView) {
    // Needed because no lookup runs here: without it a null root would pass both casts and produce
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button forgottenPassword = (Button) rootView;

    return new LoginButtonForgottenPasswordBinding((Button) rootView, forgottenPassword);
  }
}
