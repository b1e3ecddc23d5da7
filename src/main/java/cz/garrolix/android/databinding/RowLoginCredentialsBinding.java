/*
 * Holds typed references to the seven child views of one inflated row_login_credentials layout, so
 * callers reach the inputs, buttons and progress bar without looking them up again. Both inflate
 * overloads end in bind, and a caller that already has the inflated view can call bind directly.
 * bind resolves every child by id and stops at the first one missing, so any instance that exists
 * has all of its fields set.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import cz.garrolix.android.R;
import cz.garrolix.android.screens.detail_old.buttons.DetailBigButtonView;

/**
 * Binding for the row_login_credentials layout: the name and password login item.
 */
public final class RowLoginCredentialsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the LinearLayout that bind casts the root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button forgottenPassword;

  @NonNull
  public final DetailBigButtonView loginButton;

  @NonNull
  public final EditText loginInput;

  @NonNull
  public final TextInputLayout loginInputLayout;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  /**
   * Private, so the only instances are those bind creates after every lookup has found its view.
   */
  private RowLoginCredentialsBinding(@NonNull LinearLayout rootView, @NonNull Button forgottenPassword, @NonNull DetailBigButtonView loginButton, @NonNull EditText loginInput, @NonNull TextInputLayout loginInputLayout, @NonNull ProgressBar loginProgress, @NonNull EditText passwordInput, @NonNull TextInputLayout passwordInputLayout) {
    this.rootView = rootView;
    this.forgottenPassword = forgottenPassword;
    this.loginButton = loginButton;
    this.loginInput = loginInput;
    this.loginInputLayout = loginInputLayout;
    this.loginProgress = loginProgress;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLoginCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLoginCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. With attachToRoot
    // false the inflater returns the row itself rather than the parent, and bind needs the row as
    // its root. The row is then added by hand, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.row_login_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLoginCredentialsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this labeled block leaves id
    // holding the view that was not found. The lookups run in this order, and only the first
    // missing view is reported.
    missingId: {
      id = R.id.forgottenPassword;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when none carries the id.
      Button forgottenPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPassword == null) {
        break missingId;
      }

      id = R.id.loginButton;
      DetailBigButtonView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginInput;
      EditText loginInput = ViewBindings.findChildViewById(rootView, id);
      if (loginInput == null) {
        break missingId;
      }

      id = R.id.loginInputLayout;
      TextInputLayout loginInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginInputLayout == null) {
        break missingId;
      }

      id = R.id.loginProgress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new RowLoginCredentialsBinding((LinearLayout) rootView, forgottenPassword, loginButton, loginInput, loginInputLayout, loginProgress, passwordInput, passwordInputLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so a missing password field is reported as the name of passwordInput rather than as a bare
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
