/*
 * Holds the pvr series layout's empty view, list and toolbar, found once under a LinearLayout
 * root. Both inflate overloads end in bind, which checks the three IDs in that order and throws
 * with the name of the first one that is absent.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

/**
 * Binds fragment_pvr_series.
 */
public final class FragmentPvrSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView list;

  /**
   * Typed as the appcompat Toolbar, so a view of another class carrying this ID fails the
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentPvrSeriesBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView, @NonNull RecyclerView list, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPvrSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPvrSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added to it by hand below.
    View root = inflater.inflate(R.layout.fragment_pvr_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPvrSeriesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run emptyView, then list, then toolbar. id keeps the ID being searched, so a break
    // leaves it naming the first failure.
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast fails if the layout root is some other class.
      return new FragmentPvrSeriesBinding((LinearLayout) rootView, emptyView, list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
