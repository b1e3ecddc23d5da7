/*
 * Wraps the fragment_pin_check layout in one object with seventeen public final view fields
 * beneath a CoordinatorLayout root. These include a toolbar with its own title text, four separate
 * pin dot views, a hidden-named EditText, error and label texts, and a nested CoordinatorLayout.
 * Both inflate overloads end in bind, which resolves every id in declaration order. bind returns a
 * binding only when all of them exist, and otherwise throws a NullPointerException naming the
 * first id it could not find.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.google.android.material.button.MaterialButton;

import cz.garrolix.android.R;

public final class FragmentPinCheckBinding implements ViewBinding {
  /**
   * bind casts the supplied root to CoordinatorLayout, so this is the outer layout element and not
   * snackBarRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView error;

  /**
   * Typed as EditText, so code can read or set text on it, unlike the plain View pin dots.
   */
  @NonNull
  public final EditText fakePinInput;

  @NonNull
  public final MaterialButton forgottenPin;

  /**
   * The four pinDot fields are bound as plain Views, each found by its own id; the binding does
   * not group them.
   */
  @NonNull
  public final View pinDot1;

  @NonNull
  public final View pinDot2;

  @NonNull
  public final View pinDot3;

  @NonNull
  public final View pinDot4;

  @NonNull
  public final TextView pinLabel;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A second CoordinatorLayout found by id inside the tree, held separately from the private root.
   */
  @NonNull
  public final CoordinatorLayout snackBarRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this, after confirming all seventeen views are non-null; the parameter order
   * matches the lookup order.
   */
  private FragmentPinCheckBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView cancel, @NonNull ConstraintLayout content, @NonNull TextView done,
      @NonNull TextView error, @NonNull EditText fakePinInput,
      @NonNull MaterialButton forgottenPin, @NonNull View pinDot1, @NonNull View pinDot2,
      @NonNull View pinDot3, @NonNull View pinDot4, @NonNull TextView pinLabel,
      @NonNull ScrollView scrollView, @NonNull CoordinatorLayout snackBarRoot,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cancel = cancel;
    this.content = content;
    this.done = done;
    this.error = error;
    this.fakePinInput = fakePinInput;
    this.forgottenPin = forgottenPin;
    this.pinDot1 = pinDot1;
    this.pinDot2 = pinDot2;
    this.pinDot3 = pinDot3;
    this.pinDot4 = pinDot4;
    this.pinLabel = pinLabel;
    this.scrollView = scrollView;
    this.snackBarRoot = snackBarRoot;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root, not the parent, as the returned view; attaching
    // happens below if requested.
    View root = inflater.inflate(R.layout.fragment_pin_check, parent, false);
    // Calling this with true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The lookup order is fixed, so for example a layout lacking both pinDot3 and toolbar reports
    // pinDot3, which is checked earlier.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.fakePinInput;
      EditText fakePinInput = ViewBindings.findChildViewById(rootView, id);
      if (fakePinInput == null) {
        break missingId;
      }

      id = R.id.forgottenPin;
      MaterialButton forgottenPin = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPin == null) {
        break missingId;
      }

      id = R.id.pinDot1;
      View pinDot1 = ViewBindings.findChildViewById(rootView, id);
      if (pinDot1 == null) {
        break missingId;
      }

      id = R.id.pinDot2;
      View pinDot2 = ViewBindings.findChildViewById(rootView, id);
      if (pinDot2 == null) {
        break missingId;
      }

      id = R.id.pinDot3;
      View pinDot3 = ViewBindings.findChildViewById(rootView, id);
      if (pinDot3 == null) {
        break missingId;
      }

      id = R.id.pinDot4;
      View pinDot4 = ViewBindings.findChildViewById(rootView, id);
      if (pinDot4 == null) {
        break missingId;
      }

      id = R.id.pinLabel;
      TextView pinLabel = ViewBindings.findChildViewById(rootView, id);
      if (pinLabel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.snackBarRoot;
      CoordinatorLayout snackBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (snackBarRoot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded.
      return new FragmentPinCheckBinding((CoordinatorLayout) rootView, appBar, cancel, content,
          done, error, fakePinInput, forgottenPin, pinDot1, pinDot2, pinDot3, pinDot4, pinLabel,
          scrollView, snackBarRoot, title, toolbar, toolbarTitle);
    }
    // Converts the failing id to its resource name so the exception identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
