/*
 * Binds a layout whose root is itself a RecyclerView. bind checks for null and casts, with no
 * child lookup, so the root and the month field are the same object.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class FragmentCalendarMonthBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView month;

  private FragmentCalendarMonthBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView month) {
    this.rootView = rootView;
    this.month = month;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The addView below does any attaching, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarMonthBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop null, so this check gives a clear NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the passed view is not a RecyclerView.
    RecyclerView month = (RecyclerView) rootView;

    return new FragmentCalendarMonthBinding((RecyclerView) rootView, month);
  }
}
