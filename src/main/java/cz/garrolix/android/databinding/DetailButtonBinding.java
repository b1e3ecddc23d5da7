/*
 * Binds the detail_button layout, whose LinearLayout root carries an icon and a text view, to
 * typed fields. inflate produces the tree and bind resolves the children. bind fails with the name
 * of the first missing id, checking icon before text.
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

public final class DetailButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; it is obtained by casting the root, since the id
   * search does not look at the root itself.
   */
  @NonNull
  public final LinearLayout detailButtonRoot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private DetailButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailButtonRoot, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.detailButtonRoot = detailButtonRoot;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; attaching is the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.detail_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a non-LinearLayout root throws ClassCastException at
      // once, even if icon or text is also missing.
      LinearLayout detailButtonRoot = (LinearLayout) rootView;

      // The icon is checked first; if it is absent the break leaves id at R.id.icon and the text
      // view is never looked up.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DetailButtonBinding((LinearLayout) rootView, detailButtonRoot, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
