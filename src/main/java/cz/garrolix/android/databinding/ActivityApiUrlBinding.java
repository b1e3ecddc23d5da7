/*
 * Gives typed access to the views of the activity_api_url layout under a LinearLayout root. The
 * inflate overloads create the layout and hand its root to bind. bind looks up each of the six
 * required children by ID and builds the binding, or throws if one is absent. Callers then reach
 * the two buttons, the two labels and the two text inputs through the public fields.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;
import cz.garrolix.android.screens.detail_old.buttons.DetailBigButtonView;

public final class ActivityApiUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailBigButtonView apiDefaultButton;

  @NonNull
  public final DetailBigButtonView apiSaveButton;

  @NonNull
  public final TextView apiUnitLabel;

  @NonNull
  public final EditText apiUnitTextView;

  @NonNull
  public final TextView apiUrlLabel;

  @NonNull
  public final AutoCompleteTextView apiUrlTextView;

  private ActivityApiUrlBinding(@NonNull LinearLayout rootView,
      @NonNull DetailBigButtonView apiDefaultButton, @NonNull DetailBigButtonView apiSaveButton,
      @NonNull TextView apiUnitLabel, @NonNull EditText apiUnitTextView,
      @NonNull TextView apiUrlLabel, @NonNull AutoCompleteTextView apiUrlTextView) {
    this.rootView = rootView;
    this.apiDefaultButton = apiDefaultButton;
    this.apiSaveButton = apiSaveButton;
    this.apiUnitLabel = apiUnitLabel;
    this.apiUnitTextView = apiUnitTextView;
    this.apiUrlLabel = apiUrlLabel;
    this.apiUrlTextView = apiUrlTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApiUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApiUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; the root is added
    // by hand only on request, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_api_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApiUrlBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labelled block leaves id
    // naming the first missing view; lookups stop at the first gap.
    missingId: {
      id = R.id.apiDefaultButton;
      DetailBigButtonView apiDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (apiDefaultButton == null) {
        break missingId;
      }

      id = R.id.apiSaveButton;
      DetailBigButtonView apiSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (apiSaveButton == null) {
        break missingId;
      }

      id = R.id.apiUnitLabel;
      TextView apiUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (apiUnitLabel == null) {
        break missingId;
      }

      id = R.id.apiUnitTextView;
      EditText apiUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (apiUnitTextView == null) {
        break missingId;
      }

      id = R.id.apiUrlLabel;
      TextView apiUrlLabel = ViewBindings.findChildViewById(rootView, id);
      if (apiUrlLabel == null) {
        break missingId;
      }

      id = R.id.apiUrlTextView;
      AutoCompleteTextView apiUrlTextView = ViewBindings.findChildViewById(rootView, id);
      if (apiUrlTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root view of another type throws
      // ClassCastException.
      return new ActivityApiUrlBinding((LinearLayout) rootView, apiDefaultButton, apiSaveButton,
          apiUnitLabel, apiUnitTextView, apiUrlLabel, apiUrlTextView);
    }
    // The numeric id is turned into its resource name so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
