/*
 * Wraps the pvr_season_title layout, whose root is a single TextView used as a season heading.
 * inflate creates the view and passes it to bind, which only casts it. There is no child lookup
 * and no missing-id error path.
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
 * Binds pvr_season_title.
 */
public final class PvrSeasonTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private PvrSeasonTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PvrSeasonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvrSeasonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.pvr_season_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvrSeasonTitleBinding bind(@NonNull View rootView) {
    // title and the root are the same object, so a change through either field affects one view. A
    // root of any other type fails here with ClassCastException.
    TextView title = (TextView) rootView;
    return new PvrSeasonTitleBinding((TextView) rootView, title);
  }
}
