/*
 * Wraps the set-child-PIN screen layout, whose root is a CoordinatorLayout, and keeps a final
 * reference to each of its fifteen child views. Callers build an instance through one of the two
 * inflate methods, which both end in bind, or they pass a root they already inflated straight to
 * bind. bind looks up the children in a fixed order and creates the instance only when every
 * lookup succeeds. Otherwise it throws with the resource name of the first id it could not find.
 * Because all fields are final, an instance keeps pointing at the views it was built with.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Space;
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

public final class FragmentSetChildPinBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view given to bind, cast to CoordinatorLayout there.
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
  public final TextView description;

  /**
   * The four PIN digits are separate EditText fields. pinInputs is a Space, which is a plain View
   * and not a ViewGroup, so it cannot contain them.
   */
  @NonNull
  public final EditText pinInput1;

  @NonNull
  public final EditText pinInput2;

  @NonNull
  public final EditText pinInput3;

  @NonNull
  public final EditText pinInput4;

  @NonNull
  public final Space pinInputs;

  @NonNull
  public final TextView pinLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView setPin;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private FragmentSetChildPinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView cancel, @NonNull ConstraintLayout content,
      @NonNull TextView description, @NonNull EditText pinInput1, @NonNull EditText pinInput2,
      @NonNull EditText pinInput3, @NonNull EditText pinInput4, @NonNull Space pinInputs,
      @NonNull TextView pinLabel, @NonNull ScrollView scrollView, @NonNull TextView setPin,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cancel = cancel;
    this.content = content;
    this.description = description;
    this.pinInput1 = pinInput1;
    this.pinInput2 = pinInput2;
    this.pinInput3 = pinInput3;
    this.pinInput4 = pinInput4;
    this.pinInputs = pinInputs;
    this.pinLabel = pinLabel;
    this.scrollView = scrollView;
    this.setPin = setPin;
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
  public static FragmentSetChildPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetChildPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent but leaves attachment to the next step. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_set_child_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetChildPinBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this block, which skips the constructor and lands on the
    // throw below with id still holding the failing id. For example, if appBar and cancel are
    // found but content is not, the block is left with id equal to R.id.content.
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

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.pinInput1;
      EditText pinInput1 = ViewBindings.findChildViewById(rootView, id);
      if (pinInput1 == null) {
        break missingId;
      }

      id = R.id.pinInput2;
      EditText pinInput2 = ViewBindings.findChildViewById(rootView, id);
      if (pinInput2 == null) {
        break missingId;
      }

      id = R.id.pinInput3;
      EditText pinInput3 = ViewBindings.findChildViewById(rootView, id);
      if (pinInput3 == null) {
        break missingId;
      }

      id = R.id.pinInput4;
      EditText pinInput4 = ViewBindings.findChildViewById(rootView, id);
      if (pinInput4 == null) {
        break missingId;
      }

      id = R.id.pinInputs;
      Space pinInputs = ViewBindings.findChildViewById(rootView, id);
      if (pinInputs == null) {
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

      id = R.id.setPin;
      TextView setPin = ViewBindings.findChildViewById(rootView, id);
      if (setPin == null) {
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

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // bound root is not a CoordinatorLayout.
      return new FragmentSetChildPinBinding((CoordinatorLayout) rootView, appBar, cancel, content,
          description, pinInput1, pinInput2, pinInput3, pinInput4, pinInputs, pinLabel, scrollView,
          setPin, title, toolbar, toolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
