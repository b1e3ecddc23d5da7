/*
 * Holds the views of the home screen layout as final fields, found once so callers need no
 * repeated lookups. Both inflate overloads end in bind, which can also be called directly with a
 * root that is already inflated. bind resolves each required child in a fixed order and throws on
 * the first one that is absent. The included top sheet is kept as a nested binding of its own.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

/**
 * Binds fragment_home_screen.
 */
public final class FragmentHomeScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to CoordinatorLayout, so a layout whose root is
   * another class fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout disabledHomeScreenContentFrame;

  @NonNull
  public final ImageView disabledHomeScreenPartnerLogo;

  @NonNull
  public final FrameLayout enabledHomeScreenContentFrame;

  @NonNull
  public final RecyclerView sections;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TopSheetNotificationBinding topSheetOptions;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private FragmentHomeScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout disabledHomeScreenContentFrame, @NonNull ImageView disabledHomeScreenPartnerLogo, @NonNull FrameLayout enabledHomeScreenContentFrame, @NonNull RecyclerView sections, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TopSheetNotificationBinding topSheetOptions) {
    this.rootView = rootView;
    this.disabledHomeScreenContentFrame = disabledHomeScreenContentFrame;
    this.disabledHomeScreenPartnerLogo = disabledHomeScreenPartnerLogo;
    this.enabledHomeScreenContentFrame = enabledHomeScreenContentFrame;
    this.sections = sections;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topSheetOptions = topSheetOptions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, while attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the first missing view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.disabledHomeScreenContentFrame;
      FrameLayout disabledHomeScreenContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (disabledHomeScreenContentFrame == null) {
        break missingId;
      }

      id = R.id.disabledHomeScreenPartnerLogo;
      ImageView disabledHomeScreenPartnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (disabledHomeScreenPartnerLogo == null) {
        break missingId;
      }

      id = R.id.enabledHomeScreenContentFrame;
      FrameLayout enabledHomeScreenContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (enabledHomeScreenContentFrame == null) {
        break missingId;
      }

      id = R.id.sections;
      RecyclerView sections = ViewBindings.findChildViewById(rootView, id);
      if (sections == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topSheetOptions;
      // Looked up as a plain View because the included layout is bound on the next line, and that
      // bind may throw for views missing inside it.
      View topSheetOptions = ViewBindings.findChildViewById(rootView, id);
      if (topSheetOptions == null) {
        break missingId;
      }
      TopSheetNotificationBinding binding_topSheetOptions = TopSheetNotificationBinding.bind(topSheetOptions);

      return new FragmentHomeScreenBinding((CoordinatorLayout) rootView, disabledHomeScreenContentFrame, disabledHomeScreenPartnerLogo, enabledHomeScreenContentFrame, sections, swipeRefreshLayout, binding_topSheetOptions);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
