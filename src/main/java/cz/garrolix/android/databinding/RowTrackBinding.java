/*
 * Binds the row_track layout: a LinearLayout root with a trackIcon ImageView and a trackText
 * TextView inside it. The inflate overloads build the tree, and bind resolves the views. The
 * trackBackground field is the root itself, so only the icon and text are looked up. A missing one
 * ends in a NullPointerException naming it.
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

public final class RowTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout trackBackground;

  @NonNull
  public final ImageView trackIcon;

  @NonNull
  public final TextView trackText;

  private RowTrackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout trackBackground,
      @NonNull ImageView trackIcon, @NonNull TextView trackText) {
    this.rootView = rootView;
    this.trackBackground = trackBackground;
    this.trackIcon = trackIcon;
    this.trackText = trackText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root the parent's layout params; the
    // root joins the parent only in the branch below.
    View root = inflater.inflate(R.layout.row_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTrackBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    missingId: {
      // trackBackground is the same object as rootView, taken by a cast rather than a search, so
      // it can never be reported as missing. A non-LinearLayout root throws ClassCastException
      // here.
      LinearLayout trackBackground = (LinearLayout) rootView;
      // id is set before each lookup so that the error lines know which one broke out. If
      // trackIcon is absent, trackText is never searched.
      id = R.id.trackIcon;
      ImageView trackIcon = ViewBindings.findChildViewById(rootView, id);
      if (trackIcon == null) {
        break missingId;
      }

      id = R.id.trackText;
      TextView trackText = ViewBindings.findChildViewById(rootView, id);
      if (trackText == null) {
        break missingId;
      }

      // rootView and trackBackground are passed as the same reference, so changes made through
      // either field affect one view.
      return new RowTrackBinding((LinearLayout) rootView, trackBackground, trackIcon, trackText);
    }
    // Reports only the first failing id, trackIcon or trackText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
