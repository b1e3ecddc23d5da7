/*
 * Holds typed references to a LinearLayout root, a message TextView and two Buttons from one
 * layout. Either inflate overload produces the tree and passes it to bind. bind looks up message,
 * negative and positive in that order and returns a binding only when all three exist, otherwise
 * throwing with the first missing id.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class FragmentDialogApiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  private FragmentDialogApiBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull Button negative, @NonNull Button positive) {
    this.rootView = rootView;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes the layout params. Attachment happens
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogApiBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup lands after this block with id naming the view that failed. For
    // example, if message and negative are found but positive is not, the message names
    // R.id.positive.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative;
      // The generic lookup result is cast to Button, so a non-Button view under this id throws
      // ClassCastException.
      Button negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      Button positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new FragmentDialogApiBinding((LinearLayout) rootView, message, negative, positive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
