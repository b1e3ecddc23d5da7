/*
 * Gives typed access to the cancel label, recovery-method list, heading label, snackbar container
 * and toolbar title of the forgotten-PIN layout. inflate always inflates without attaching,
 * attaches by hand if asked, and then calls bind. bind looks up the five children in a fixed order
 * and throws on the first missing one, naming its id.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

/**
 * Binding for the fragment_forgotten_pin layout: the list of ways to recover a forgotten PIN.
 */
public final class FragmentForgottenPinBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView forgottenMethodsList;

  @NonNull
  public final TextView label1;

  @NonNull
  public final CoordinatorLayout snackBarRoot;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so a binding exists only after bind has found all five views.
   */
  private FragmentForgottenPinBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView cancel, @NonNull RecyclerView forgottenMethodsList, @NonNull TextView label1, @NonNull CoordinatorLayout snackBarRoot, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.forgottenMethodsList = forgottenMethodsList;
    this.label1 = label1;
    this.snackBarRoot = snackBarRoot;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgottenPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgottenPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the inflater never attaches, so attachment
    // happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_forgotten_pin, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgottenPinBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after the labeled block reports the view that was
    // not found; the lookup order decides which id is named when several are missing.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.forgottenMethodsList;
      RecyclerView forgottenMethodsList = ViewBindings.findChildViewById(rootView, id);
      if (forgottenMethodsList == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.snackBarRoot;
      // Looked up by its own id like the other children, separately from the root.
      CoordinatorLayout snackBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (snackBarRoot == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new FragmentForgottenPinBinding((CoordinatorLayout) rootView, cancel, forgottenMethodsList, label1, snackBarRoot, toolbarTitle);
    }
    // The resource name is only resolved here, on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
