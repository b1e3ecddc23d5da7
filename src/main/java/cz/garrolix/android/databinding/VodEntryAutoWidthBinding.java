/*
 * Wraps the vod_entry_auto_width layout, whose root is the only bound view. inflate builds it from
 * the layout resource and hands it to bind, which casts the root to CardView, so cardView and
 * getRoot return the same object.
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

public final class VodEntryAutoWidthBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  private VodEntryAutoWidthBinding(@NonNull CardView rootView, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VodEntryAutoWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodEntryAutoWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true attachToParent needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.vod_entry_auto_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodEntryAutoWidthBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and store null in both fields. This guard fails at once,
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the card is the root itself; a root of any other type
    // throws ClassCastException here.
    CardView cardView = (CardView) rootView;

    return new VodEntryAutoWidthBinding((CardView) rootView, cardView);
  }
}
