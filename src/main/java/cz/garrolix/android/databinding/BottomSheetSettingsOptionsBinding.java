/*
 * Binds the bottom_sheet_settings_options layout, whose root is a ConstraintLayout, to typed
 * fields for its handle, list and title views. The inflate overloads create the views and delegate
 * to bind. bind checks the three ids in a fixed order and fails on the first that has no matching
 * descendant.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class BottomSheetSettingsOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View handle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private BottomSheetSettingsOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View handle, @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.handle = handle;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSettingsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSettingsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; adding to it is a separate step, so a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_settings_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSettingsOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The order handle, list, title decides which id is reported when several are missing. If both
    // list and title are absent, only list is named, because the block exits at the first null.
    missingId: {
      id = R.id.handle;
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all three lookups succeed, so a wrong root
      // type surfaces as ClassCastException only when no child is missing.
      return new BottomSheetSettingsOptionsBinding((ConstraintLayout) rootView, handle, list,
          title);
    }
    // Converts the failing id into its resource name for the exception message; the message is
    // built from the literal prefix plus that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
