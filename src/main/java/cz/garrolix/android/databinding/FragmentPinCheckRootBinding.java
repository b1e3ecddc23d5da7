/*
 * Wraps the fragment_pin_check_root layout, whose CoordinatorLayout root must contain one
 * FragmentContainerView with id pinCheckNavHostFragment. inflate builds the tree and hands its
 * root to bind, which returns the binding or throws a NullPointerException naming that id when the
 * container is absent.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class FragmentPinCheckRootBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView pinCheckNavHostFragment;

  private FragmentPinCheckRootBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView pinCheckNavHostFragment) {
    this.rootView = rootView;
    this.pinCheckNavHostFragment = pinCheckNavHostFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinCheckRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinCheckRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_pin_check_root, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinCheckRootBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required, so leaving this block means pinCheckNavHostFragment was not
    // found.
    missingId: {
      id = R.id.pinCheckNavHostFragment;
      FragmentContainerView pinCheckNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (pinCheckNavHostFragment == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or the cast throws a ClassCastException.
      return new FragmentPinCheckRootBinding((CoordinatorLayout) rootView,
          pinCheckNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
