/*
 * Holds the three required views of the profile icon picker layout, resolved once from an inflated
 * root. Both inflate overloads end in bind, which checks cancel, list and toolbarTitle in that
 * order and throws naming the first one that is missing.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

/**
 * Binding for the fragment_profile_icon_picker layout: a grid of avatars to pick from.
 */
public final class FragmentProfileIconPickerBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so getRoot can return that type without a further
   * check.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentProfileIconPickerBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView cancel, @NonNull RecyclerView list, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.list = list;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileIconPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileIconPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching happens below, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_icon_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileIconPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentProfileIconPickerBinding((CoordinatorLayout) rootView, cancel, list, toolbarTitle);
    }
    // Resolves the ID to its resource name so the exception message reads as a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
