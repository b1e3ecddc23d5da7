/*
 * Wraps the row_button layout, whose root is a MaterialButton. bind checks the root for null,
 * casts it and stores it twice, so the button field and getRoot return the same object. There is
 * no child lookup.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import cz.garrolix.android.R;

/**
 * Binding for the row_button layout, whose root is itself a button of a list, such as a login
 * method or a PIN recovery method.
 */
public final class RowButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  private RowButtonBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowButtonBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and yield a binding holding nulls.
    // The check makes it fail at once, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of another type fails here with ClassCastException.
    MaterialButton button = (MaterialButton) rootView;

    return new RowButtonBinding((MaterialButton) rootView, button);
  }
}
