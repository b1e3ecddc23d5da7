/*
 * Holds typed references to the four child views of one row_login_pairing_code layout: three text
 * views and a progress bar. A caller inflates through one of the inflate overloads or hands an
 * existing view to bind. bind finds each child by id in a fixed order and throws on the first one
 * missing, so a returned binding never carries a null view.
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

/**
 * Binding for the row_login_pairing_code layout: the device pairing code with its remaining time.
 */
public final class RowLoginPairingCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pairingCode;

  @NonNull
  public final TextView pairingDescription;

  @NonNull
  public final ProgressBar pairingProgress;

  @NonNull
  public final TextView pairingTime;

  /**
   * Reached only from bind, once all four lookups have found their views.
   */
  private RowLoginPairingCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView pairingCode, @NonNull TextView pairingDescription, @NonNull ProgressBar pairingProgress, @NonNull TextView pairingTime) {
    this.rootView = rootView;
    this.pairingCode = pairingCode;
    this.pairingDescription = pairingDescription;
    this.pairingProgress = pairingProgress;
    this.pairingTime = pairingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLoginPairingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLoginPairingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the row rather than the parent, and the
    // parent only supplies layout params. Attaching happens afterwards through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_login_pairing_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLoginPairingCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing. If
    // pairingCode and pairingTime are both absent, only pairingCode is reported, because it is
    // checked first.
    missingId: {
      id = R.id.pairingCode;
      TextView pairingCode = ViewBindings.findChildViewById(rootView, id);
      if (pairingCode == null) {
        break missingId;
      }

      id = R.id.pairingDescription;
      TextView pairingDescription = ViewBindings.findChildViewById(rootView, id);
      if (pairingDescription == null) {
        break missingId;
      }

      id = R.id.pairingProgress;
      ProgressBar pairingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pairingProgress == null) {
        break missingId;
      }

      id = R.id.pairingTime;
      TextView pairingTime = ViewBindings.findChildViewById(rootView, id);
      if (pairingTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new RowLoginPairingCodeBinding((LinearLayout) rootView, pairingCode, pairingDescription, pairingProgress, pairingTime);
    }
    // Converts the numeric id into its resource name so that the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
