/*
 * Binds the vod_entry_content layout to typed fields for a poster image, a title text and a year
 * text. inflate creates the views from R.layout.vod_entry_content and calls bind, which finds each
 * child by ID under the root and fails with a named NullPointerException if any child is absent. A
 * binding can be created only through these static methods.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class VodEntryContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView entryPoster;

  @NonNull
  public final TextView entryTitle;

  @NonNull
  public final TextView entryYear;

  private VodEntryContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView entryPoster,
      @NonNull TextView entryTitle, @NonNull TextView entryYear) {
    this.rootView = rootView;
    this.entryPoster = entryPoster;
    this.entryTitle = entryTitle;
    this.entryYear = entryYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodEntryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodEntryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching is done separately
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vod_entry_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodEntryContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order poster, title, year, and each one stores its ID first. For example,
    // if the title is missing, the break leaves id set to R.id.entry_title and the year is never
    // searched.
    missingId: {
      id = R.id.entry_poster;
      ImageView entryPoster = ViewBindings.findChildViewById(rootView, id);
      if (entryPoster == null) {
        break missingId;
      }

      id = R.id.entry_title;
      TextView entryTitle = ViewBindings.findChildViewById(rootView, id);
      if (entryTitle == null) {
        break missingId;
      }

      id = R.id.entry_year;
      TextView entryYear = ViewBindings.findChildViewById(rootView, id);
      if (entryYear == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException before any binding
      // is returned.
      return new VodEntryContentBinding((LinearLayout) rootView, entryPoster, entryTitle,
          entryYear);
    }
    // getResourceName converts the ID left by the break into a readable name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
