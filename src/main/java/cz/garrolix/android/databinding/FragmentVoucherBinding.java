/*
 * Binds the fragment_voucher layout, whose root is a CoordinatorLayout containing an app bar, a
 * toolbar, a scroll view, a constraint layout and the voucher's code input, enter-code button,
 * image, title and camera button. inflate creates the view tree and passes it to bind, which
 * resolves the nine children in declaration order and builds the binding only when all are found.
 * Each field is final and set once in the private constructor, so the binding keeps the views that
 * were present at bind time.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import cz.garrolix.android.R;
import cz.garrolix.android.screens.detail_old.buttons.DetailBigButtonView;

public final class FragmentVoucherBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, unlike the FrameLayout roots of the VOD fragment bindings, so
   * getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText voucherCodeInput;

  @NonNull
  public final ConstraintLayout voucherContentRoot;

  @NonNull
  public final Button voucherEnterCode;

  @NonNull
  public final ImageView voucherImage;

  @NonNull
  public final ScrollView voucherScrollRoot;

  @NonNull
  public final TextView voucherTitle;

  @NonNull
  public final DetailBigButtonView voucherUseCamera;

  private FragmentVoucherBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar,
      @NonNull EditText voucherCodeInput, @NonNull ConstraintLayout voucherContentRoot,
      @NonNull Button voucherEnterCode, @NonNull ImageView voucherImage,
      @NonNull ScrollView voucherScrollRoot, @NonNull TextView voucherTitle,
      @NonNull DetailBigButtonView voucherUseCamera) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.voucherCodeInput = voucherCodeInput;
    this.voucherContentRoot = voucherContentRoot;
    this.voucherEnterCode = voucherEnterCode;
    this.voucherImage = voucherImage;
    this.voucherScrollRoot = voucherScrollRoot;
    this.voucherTitle = voucherTitle;
    this.voucherUseCamera = voucherUseCamera;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, its layout params are used for the root even when attachToParent is
    // false, which the single-argument overload cannot do.
    View root = inflater.inflate(R.layout.fragment_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      // Nine lookups run in sequence; with a layout that lacks both toolbar and voucherTitle, the
      // block stops at toolbar, the second lookup, so the message names toolbar and voucherTitle
      // is never checked.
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

      id = R.id.voucherCodeInput;
      EditText voucherCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeInput == null) {
        break missingId;
      }

      id = R.id.voucherContentRoot;
      ConstraintLayout voucherContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (voucherContentRoot == null) {
        break missingId;
      }

      id = R.id.voucherEnterCode;
      Button voucherEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherEnterCode == null) {
        break missingId;
      }

      id = R.id.voucherImage;
      ImageView voucherImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherImage == null) {
        break missingId;
      }

      id = R.id.voucherScrollRoot;
      ScrollView voucherScrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (voucherScrollRoot == null) {
        break missingId;
      }

      id = R.id.voucherTitle;
      TextView voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      id = R.id.voucherUseCamera;
      // The lookup is typed by the variable, so a view of another type under this id fails with
      // ClassCastException at this assignment.
      DetailBigButtonView voucherUseCamera = ViewBindings.findChildViewById(rootView, id);
      if (voucherUseCamera == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every public field of the result
      // refers to a view found under rootView.
      return new FragmentVoucherBinding((CoordinatorLayout) rootView, appBar, toolbar,
          voucherCodeInput, voucherContentRoot, voucherEnterCode, voucherImage, voucherScrollRoot,
          voucherTitle, voucherUseCamera);
    }
    // id still holds the value set just before the failed lookup; with voucherUseCamera missing,
    // the message ends with its resource name in package:id/voucherUseCamera form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
