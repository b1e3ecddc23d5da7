/*
 * Wraps the row_content_hetero_title layout, whose root is a single TextView used as a section
 * heading. inflate creates the view and passes it to bind, which only casts it. There is no child
 * lookup and no missing-id path.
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

/**
 * Binds row_content_hetero_title.
 */
public final class RowContentHeteroTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private RowContentHeteroTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContentHeteroTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContentHeteroTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_content_hetero_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContentHeteroTitleBinding bind(@NonNull View rootView) {
    // title is the root itself, so both fields refer to one view. A root of another type fails
    // here with ClassCastException.
    TextView title = (TextView) rootView;
    return new RowContentHeteroTitleBinding((TextView) rootView, title);
  }
}
