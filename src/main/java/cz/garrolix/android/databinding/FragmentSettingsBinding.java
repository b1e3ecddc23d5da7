/*
 * Wraps the settings screen layout under a CoordinatorLayout root: an app bar, a toolbar, a
 * RecyclerView list, a scrim view and a bottom-sheet wrapper. It also binds an included options
 * layout into its own nested binding. Both inflate methods end in bind. bind either returns a
 * complete instance or throws, naming the first id it could not find.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import cz.garrolix.android.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding object rather than a View. The included layout's root is reached through its
   * getRoot.
   */
  @NonNull
  public final BottomSheetSettingsOptionsBinding bottomSheetOptions;

  @NonNull
  public final CoordinatorLayout bottomSheetWrapper;

  @NonNull
  public final RecyclerView list;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View scrim;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BottomSheetSettingsOptionsBinding bottomSheetOptions,
      @NonNull CoordinatorLayout bottomSheetWrapper, @NonNull RecyclerView list,
      @NonNull View scrim, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomSheetOptions = bottomSheetOptions;
    this.bottomSheetWrapper = bottomSheetWrapper;
    this.list = list;
    this.scrim = scrim;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomSheetOptions;
      // The included layout is first found as a plain View by the id it carries in this layout.
      // Only then is it handed to BottomSheetSettingsOptionsBinding.bind, which does the lookups
      // inside it.
      View bottomSheetOptions = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOptions == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. Any exception it raises therefore
      // surfaces ahead of a missing bottomSheetWrapper, list, scrim or toolbar.
      BottomSheetSettingsOptionsBinding binding_bottomSheetOptions = BottomSheetSettingsOptionsBinding.bind(bottomSheetOptions);

      id = R.id.bottomSheetWrapper;
      CoordinatorLayout bottomSheetWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetWrapper == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.scrim;
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root cast throws ClassCastException if
      // the layout root is not a CoordinatorLayout.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, appBar,
          binding_bottomSheetOptions, bottomSheetWrapper, list, scrim, toolbar);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
