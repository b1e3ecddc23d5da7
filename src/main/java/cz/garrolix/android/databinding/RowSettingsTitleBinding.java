/*
 * Binds the row_settings_title layout, whose root is itself the title TextView. The inflate
 * overloads produce the view and pass it to bind. bind does no child search: it casts the root and
 * stores it in both rootView and title.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class RowSettingsTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private RowSettingsTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_settings_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingsTitleBinding bind(@NonNull View rootView) {
    // This explicit check replaces the missing-id path used by the other bindings, since no child
    // lookup can fail here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title and rootView end up as the same object; a root that is not a TextView throws
    // ClassCastException.
    TextView title = (TextView) rootView;

    return new RowSettingsTitleBinding((TextView) rootView, title);
  }
}
