/*
 * Holds typed references to the check box and the text view of one row_profile_type layout under a
 * LinearLayout root. The inflate overloads inflate the layout and call bind, which finds both
 * children by id. Because the constructor is private and called only after both lookups succeed,
 * every instance holds two non-null views.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

/**
 * Binding for the row_profile_type layout: one profile type with its check box.
 */
public final class RowProfileTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox typeCheckBox;

  @NonNull
  public final TextView typeText;

  private RowProfileTypeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox typeCheckBox, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.typeCheckBox = typeCheckBox;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProfileTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProfileTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot is false so that the row itself is
    // returned, and addView attaches it when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_profile_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProfileTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the missing view. typeCheckBox
    // is checked before typeText.
    missingId: {
      id = R.id.typeCheckBox;
      CheckBox typeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (typeCheckBox == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new RowProfileTypeBinding((LinearLayout) rootView, typeCheckBox, typeText);
    }
    // Maps the id to its resource name so that the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
