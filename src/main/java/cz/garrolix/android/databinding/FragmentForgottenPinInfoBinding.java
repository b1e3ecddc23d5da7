/*
 * Gives typed access to the views of the PIN-recovery result and password screen: cancel and
 * confirm labels, title and description, the password field with its Material input layout, a
 * snackbar container, and two more titles. inflate inflates without attaching, adds the root to
 * the parent only when asked, and passes it to bind. bind resolves all nine children by id in a
 * fixed order and throws on the first one missing, naming its resource. Callers then use the
 * public fields directly.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import cz.garrolix.android.R;

/**
 * Binding for the fragment_forgotten_pin_info layout: the result of a recovery method, or the password entry.
 */
public final class FragmentForgottenPinInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView description;

  /**
   * The text field itself, kept separate from passwordInputLayout, which holds the surrounding
   * Material input layout.
   */
  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final CoordinatorLayout snackBarRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlePassword;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so only bind creates a binding, and only once every view has been found.
   */
  private FragmentForgottenPinInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView cancel, @NonNull TextView confirm, @NonNull TextView description, @NonNull EditText passwordInput, @NonNull TextInputLayout passwordInputLayout, @NonNull CoordinatorLayout snackBarRoot, @NonNull TextView title, @NonNull TextView titlePassword, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.description = description;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.snackBarRoot = snackBarRoot;
    this.title = title;
    this.titlePassword = titlePassword;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgottenPinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgottenPinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_forgotten_pin_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgottenPinInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id first, so a break leaves id pointing at the missing view; with
    // several missing, the first in this order is the one reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Both the EditText and its TextInputLayout must be present under their own ids; a layout
      // with only one of them fails here or at the next lookup.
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

      // A second CoordinatorLayout, searched for among the root's descendants like the other
      // views.
      id = R.id.snackBarRoot;
      CoordinatorLayout snackBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (snackBarRoot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlePassword;
      TextView titlePassword = ViewBindings.findChildViewById(rootView, id);
      if (titlePassword == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new FragmentForgottenPinInfoBinding((CoordinatorLayout) rootView, cancel, confirm, description, passwordInput, passwordInputLayout, snackBarRoot, title, titlePassword, toolbarTitle);
    }
    // Only reached after a break; the full resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
