/*
 * Holds typed references to a root LinearLayout, a ProgressBar and a TextView from one layout.
 * Either inflate overload builds the tree and hands it to bind. bind looks up the two children by
 * id in a fixed order and either returns a complete binding or throws with the resource name of
 * the first child it could not find.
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

public final class DialogLoginAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar dialogLoginAuthProgress;

  @NonNull
  public final TextView dialogLoginAuthSignInText;

  private DialogLoginAuthBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dialogLoginAuthProgress,
      @NonNull TextView dialogLoginAuthSignInText) {
    this.rootView = rootView;
    this.dialogLoginAuthProgress = dialogLoginAuthProgress;
    this.dialogLoginAuthSignInText = dialogLoginAuthSignInText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent contributes only layout params. Attachment happens
    // solely through the addView call below.
    View root = inflater.inflate(R.layout.dialog_login_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still set to the view being searched. For
    // example, if the progress bar is found but the sign-in text is not, the message names
    // R.id.dialogLoginAuthSignInText.
    missingId: {
      id = R.id.dialogLoginAuthProgress;
      ProgressBar dialogLoginAuthProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginAuthProgress == null) {
        break missingId;
      }

      id = R.id.dialogLoginAuthSignInText;
      TextView dialogLoginAuthSignInText = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginAuthSignInText == null) {
        break missingId;
      }

      return new DialogLoginAuthBinding((LinearLayout) rootView, dialogLoginAuthProgress,
          dialogLoginAuthSignInText);
    }
    // getResourceName turns the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
