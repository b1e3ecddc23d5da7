/*
 * Wraps the profile root layout, whose FrameLayout root holds one required FragmentContainerView.
 * bind, reached from both inflate overloads or called directly, finds that container and throws
 * naming its ID if it is absent.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

/**
 * Binding for the fragment_profile_root layout, which holds the profiles navigation host.
 */
public final class FragmentProfileRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the container view is held here, so any fragment inside it is not reached through this
   * binding.
   */
  @NonNull
  public final FragmentContainerView profilesNavHostFragment;

  private FragmentProfileRootBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView profilesNavHostFragment) {
    this.rootView = rootView;
    this.profilesNavHostFragment = profilesNavHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true it must be non-null,
    // because the root is added to it below.
    View root = inflater.inflate(R.layout.fragment_profile_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileRootBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup the block uses the shared error path, so a missing container
    // reports its resource name.
    missingId: {
      id = R.id.profilesNavHostFragment;
      FragmentContainerView profilesNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (profilesNavHostFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentProfileRootBinding((FrameLayout) rootView, profilesNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
