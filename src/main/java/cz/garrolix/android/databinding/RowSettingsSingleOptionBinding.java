/*
 * Binds the row_settings_single_option layout: a description TextView, a SwitchCompat option and a
 * title TextView under a ConstraintLayout root. Both inflate overloads produce the view tree and
 * then call bind. bind resolves each child in turn and builds the holder only when all three are
 * present. Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class RowSettingsSingleOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final SwitchCompat option;

  @NonNull
  public final TextView title;

  private RowSettingsSingleOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull SwitchCompat option, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.option = option;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingsSingleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingsSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the explicit addView below is the only
    // place the root joins the parent.
    View root = inflater.inflate(R.layout.row_settings_single_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingsSingleOptionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Lookups go description, then option, then title, and each failure breaks out with id set to
    // that view's id. If option is missing, the message names option and title is not searched.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.option;
      // The result is assigned straight to SwitchCompat, so a view with this id of another type
      // would fail on assignment rather than return null.
      SwitchCompat option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new RowSettingsSingleOptionBinding((ConstraintLayout) rootView, description, option,
          title);
    }
    // Resolves the failing id to its resource name for the message, for example one ending in
    // id/option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
