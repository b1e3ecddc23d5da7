/*
 * Binds the detail_primary_button layout, a CardView root holding a DetailBigButtonView and a
 * ProgressBar, to typed fields. inflate creates the views and passes the root to bind. bind finds
 * both children by id, big button first, and throws naming the first one missing. A present root
 * of the wrong type only fails at the final cast.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;
import cz.garrolix.android.screens.detail_old.buttons.DetailBigButtonView;

public final class DetailPrimaryButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as the custom DetailBigButtonView, so the view found under R.id.bigButton must be of
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DetailBigButtonView bigButton;

  @NonNull
  public final ProgressBar eventProgress;

  private DetailPrimaryButtonBinding(@NonNull CardView rootView,
      @NonNull DetailBigButtonView bigButton, @NonNull ProgressBar eventProgress) {
    this.rootView = rootView;
    this.bigButton = bigButton;
    this.eventProgress = eventProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params during inflation; the addView below does the attaching
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.detail_primary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPrimaryButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The big button is checked before the progress bar, so if both are missing the message
      // names bigButton.
      id = R.id.bigButton;
      DetailBigButtonView bigButton = ViewBindings.findChildViewById(rootView, id);
      if (bigButton == null) {
        break missingId;
      }

      id = R.id.eventProgress;
      ProgressBar eventProgress = ViewBindings.findChildViewById(rootView, id);
      if (eventProgress == null) {
        break missingId;
      }

      // The root is cast to CardView only after both children are found.
      return new DetailPrimaryButtonBinding((CardView) rootView, bigButton, eventProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
