/*
 * Holds typed references to a root LinearLayout, a ProgressBar and a TextView from one layout.
 * Callers either inflate the layout, optionally attaching it to a parent, or bind a tree that is
 * already inflated. Both routes end in bind, which stops at the first absent child and throws with
 * that child's resource name.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class DialogVoucherActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar dialogVoucherActivationProgress;

  @NonNull
  public final TextView dialogVoucherActivationText;

  private DialogVoucherActivationBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dialogVoucherActivationProgress,
      @NonNull TextView dialogVoucherActivationText) {
    this.rootView = rootView;
    this.dialogVoucherActivationProgress = dialogVoucherActivationProgress;
    this.dialogVoucherActivationText = dialogVoucherActivationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoucherActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoucherActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still using parent for layout
    // params. The addView below attaches it, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_voucher_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoucherActivationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, progress first and then text. Whichever is missing first leaves
    // its id in id when the block is left.
    missingId: {
      id = R.id.dialogVoucherActivationProgress;
      ProgressBar dialogVoucherActivationProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoucherActivationProgress == null) {
        break missingId;
      }

      id = R.id.dialogVoucherActivationText;
      TextView dialogVoucherActivationText = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoucherActivationText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both children were
      // found.
      return new DialogVoucherActivationBinding((LinearLayout) rootView,
          dialogVoucherActivationProgress, dialogVoucherActivationText);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
