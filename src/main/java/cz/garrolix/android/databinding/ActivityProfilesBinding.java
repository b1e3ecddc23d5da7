/*
 * Binds the activity_profiles layout, whose whole content is a single FragmentContainerView acting
 * as the root. bind does no child lookups: it checks for a null root and casts it, so
 * profileRootFragment and getRoot return the same view.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class ActivityProfilesBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView profileRootFragment;

  private ActivityProfilesBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView profileRootFragment) {
    this.rootView = rootView;
    this.profileRootFragment = profileRootFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated container, not the parent;
    // attaching happens through addView only when asked.
    View root = inflater.inflate(R.layout.activity_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilesBinding bind(@NonNull View rootView) {
    // This check is explicit because no lookup follows that would fail on a null root. A root of
    // another type throws ClassCastException at the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView profileRootFragment = (FragmentContainerView) rootView;

    return new ActivityProfilesBinding((FragmentContainerView) rootView, profileRootFragment);
  }
}
