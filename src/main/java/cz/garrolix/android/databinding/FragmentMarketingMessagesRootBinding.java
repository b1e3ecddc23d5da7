/*
 * Wraps the fragment_marketing_messages_root layout, whose CoordinatorLayout root must contain one
 * FragmentContainerView with id marketingMessagesNavHostFragment. inflate creates the view tree
 * and passes its root to bind, which finds that container, or throws a NullPointerException naming
 * its id.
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

public final class FragmentMarketingMessagesRootBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView marketingMessagesNavHostFragment;

  private FragmentMarketingMessagesRootBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView marketingMessagesNavHostFragment) {
    this.rootView = rootView;
    this.marketingMessagesNavHostFragment = marketingMessagesNavHostFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingMessagesRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingMessagesRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_marketing_messages_root, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingMessagesRootBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, a break can only mean marketingMessagesNavHostFragment is
    // absent.
    missingId: {
      id = R.id.marketingMessagesNavHostFragment;
      FragmentContainerView marketingMessagesNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (marketingMessagesNavHostFragment == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout; anything else throws
      // a ClassCastException.
      return new FragmentMarketingMessagesRootBinding((CoordinatorLayout) rootView,
          marketingMessagesNavHostFragment);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
