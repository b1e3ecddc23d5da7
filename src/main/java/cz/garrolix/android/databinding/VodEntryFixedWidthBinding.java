/*
 * Wraps the vod_entry_fixed_width layout, whose CardView root is the single bound view, so
 * cardView and getRoot refer to the same object. inflate builds the view from the layout resource
 * and passes it to bind, which checks for null and casts the root.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class VodEntryFixedWidthBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  private VodEntryFixedWidthBinding(@NonNull CardView rootView, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VodEntryFixedWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodEntryFixedWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does that when asked, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.vod_entry_fixed_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodEntryFixedWidthBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The card is the root, so there is no child search; a root that is not a CardView throws
    // ClassCastException.
    CardView cardView = (CardView) rootView;

    return new VodEntryFixedWidthBinding((CardView) rootView, cardView);
  }
}
