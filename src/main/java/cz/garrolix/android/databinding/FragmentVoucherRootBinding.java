/*
 * Binds the fragment_voucher_root layout, a CoordinatorLayout whose one bound child is a
 * FragmentContainerView that hosts fragments. Both inflate overloads end in bind, which requires
 * that container and throws a NullPointerException with its resource name when it is absent.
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

public final class FragmentVoucherRootBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The binding only keeps a reference to this container and does nothing to the fragments placed
   * in it.
   */
  @NonNull
  public final FragmentContainerView voucherNavHostFragment;

  private FragmentVoucherRootBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView voucherNavHostFragment) {
    this.rootView = rootView;
    this.voucherNavHostFragment = voucherNavHostFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voucher_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherRootBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.voucherNavHostFragment;
      // With one required view the labeled block has a single exit, so a missing container is
      // always reported as voucherNavHostFragment.
      FragmentContainerView voucherNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (voucherNavHostFragment == null) {
        break missingId;
      }

      return new FragmentVoucherRootBinding((CoordinatorLayout) rootView, voucherNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
