/*
 * Holds typed references to a CoordinatorLayout root and eleven views beneath it: a
 * DetailBigButtonView, a Barrier, six TextViews, a ScrollView, an AppBarLayout and a Toolbar.
 * inflate creates the tree and may add it to a parent, then defers to bind. bind resolves each
 * child by id in declaration order, and the binding is built only once all eleven are found. The
 * first missing id ends the process with an exception that names it.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import cz.garrolix.android.R;
import cz.garrolix.android.screens.detail_old.buttons.DetailBigButtonView;

public final class FragmentActivateVoucherBinding implements ViewBinding {
  /**
   * The root returned by getRoot. Every child field is found below this view, never in it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DetailBigButtonView activateVoucherActivate;

  /**
   * Stored so callers can reach the Barrier, although a Barrier only positions other views and
   * draws nothing.
   */
  @NonNull
  public final Barrier activateVoucherBarrier;

  @NonNull
  public final TextView activateVoucherCode;

  @NonNull
  public final TextView activateVoucherDuration;

  @NonNull
  public final TextView activateVoucherDurationType;

  @NonNull
  public final TextView activateVoucherPackage;

  @NonNull
  public final TextView activateVoucherPackageType;

  @NonNull
  public final ScrollView activateVoucherScrollRoot;

  @NonNull
  public final TextView activateVoucherTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentActivateVoucherBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DetailBigButtonView activateVoucherActivate,
      @NonNull Barrier activateVoucherBarrier, @NonNull TextView activateVoucherCode,
      @NonNull TextView activateVoucherDuration, @NonNull TextView activateVoucherDurationType,
      @NonNull TextView activateVoucherPackage, @NonNull TextView activateVoucherPackageType,
      @NonNull ScrollView activateVoucherScrollRoot, @NonNull TextView activateVoucherTitle,
      @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activateVoucherActivate = activateVoucherActivate;
    this.activateVoucherBarrier = activateVoucherBarrier;
    this.activateVoucherCode = activateVoucherCode;
    this.activateVoucherDuration = activateVoucherDuration;
    this.activateVoucherDurationType = activateVoucherDurationType;
    this.activateVoucherPackage = activateVoucherPackage;
    this.activateVoucherPackageType = activateVoucherPackageType;
    this.activateVoucherScrollRoot = activateVoucherScrollRoot;
    this.activateVoucherTitle = activateVoucherTitle;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the parent only supplies layout params. The attaching, if requested, happens in
    // the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activate_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateVoucherBinding bind(@NonNull View rootView) {
    int id;
    // All eleven lookups share this one exit. id is reassigned before each lookup, so after a
    // break it holds exactly the id that failed; for example, if the first nine resolve and appBar
    // does not, the message names R.id.appBar.
    missingId: {
      id = R.id.activateVoucherActivate;
      // findChildViewById searches the root's descendants and returns a generic type. The
      // assignment casts the result, so a view of another class under this id throws
      // ClassCastException rather than being treated as missing.
      DetailBigButtonView activateVoucherActivate = ViewBindings.findChildViewById(rootView, id);
      if (activateVoucherActivate == null) {
        break missingId;
      }

      id = R.id.activateVoucherBarrier;
      Barrier activateVoucherBarrier = ViewBindings.findChildViewById(rootView, id);
      if (activateVoucherBarrier == null) {
        break missingId;
      }

      id = R.id.activateVoucherCode;
      TextView activateVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (activateVoucherCode == null) {
        break missingId;
      }

      id = R.id.activateVoucherDuration;
      TextView activateVoucherDuration = ViewBindings.findChildViewById(rootView, id);
      if (activateVoucherDuration == null) {
        break missingId;
      }

      id = R.id.activateVoucherDurationType;
      TextView activateVoucherDurationType = ViewBindings.findChildViewById(rootView, id);
      if (activateVoucherDurationType == null) {
        break missingId;
      }

      id = R.id.activateVoucherPackage;
      TextView activateVoucherPackage = ViewBindings.findChildViewById(rootView, id);
      if (activateVoucherPackage == null) {
        break missingId;
      }

      id = R.id.activateVoucherPackageType;
      TextView activateVoucherPackageType = ViewBindings.findChildViewById(rootView, id);
      if (activateVoucherPackageType == null) {
        break missingId;
      }

      id = R.id.activateVoucherScrollRoot;
      ScrollView activateVoucherScrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (activateVoucherScrollRoot == null) {
        break missingId;
      }

      id = R.id.activateVoucherTitle;
      TextView activateVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (activateVoucherTitle == null) {
        break missingId;
      }

      // The app bar and toolbar are found from the root like every other child, since the search
      // covers all descendants whatever their nesting.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a CoordinatorLayout, even after every child
      // was found.
      return new FragmentActivateVoucherBinding((CoordinatorLayout) rootView,
          activateVoucherActivate, activateVoucherBarrier, activateVoucherCode,
          activateVoucherDuration, activateVoucherDurationType, activateVoucherPackage,
          activateVoucherPackageType, activateVoucherScrollRoot, activateVoucherTitle, appBar,
          toolbar);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
