/*
 * Holds the radio button and label of one option row of the row_bottom_sheet_multi_option layout.
 * inflate creates the row and passes it to bind. bind looks up both children by id, radioButton
 * first and then title, and builds the binding only when both exist. A missing child ends bind
 * with a NullPointerException naming that id.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

/**
 * Binding for the row_bottom_sheet_multi_option layout: one choice of a settings bottom sheet.
 */
public final class RowBottomSheetMultiOptionBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView title;

  private RowBottomSheetMultiOptionBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBottomSheetMultiOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBottomSheetMultiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_bottom_sheet_multi_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBottomSheetMultiOptionBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error path. For example, if radioButton is found but
    // title is not, id still holds R.id.title and the message names it.
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The root cast throws ClassCastException if
      // the layout's top element is another type.
      return new RowBottomSheetMultiOptionBinding((LinearLayout) rootView, radioButton, title);
    }
    // Resolves the numeric id to its resource name, so the message shows the layout's id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
