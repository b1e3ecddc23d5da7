/*
 * Binds the profile-screen layout to typed references to its views: app bar, toolbar with its
 * title and content, scrolling content, list, logo, progress bar, empty-state text and action
 * labels. An instance comes either from inflating the layout through an inflate method or from
 * bind on an existing root, and inflate always finishes by calling bind. bind resolves each view
 * by id in a fixed order and throws an exception naming the first missing id instead of returning
 * a partial binding.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import cz.garrolix.android.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView complete;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView errorEmptyState;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final Space topSpace;

  /**
   * Only bind calls this, after all 14 lookups have returned a view, so no field is ever null.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView complete, @NonNull ConstraintLayout content,
      @NonNull NestedScrollView contentScroll, @NonNull TextView edit,
      @NonNull TextView errorEmptyState, @NonNull RecyclerView list, @NonNull ImageView logo,
      @NonNull ProgressBar progressBar, @NonNull TextView title, @NonNull MaterialToolbar toolbar,
      @NonNull RelativeLayout toolbarContent, @NonNull TextView toolbarTitle,
      @NonNull Space topSpace) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.complete = complete;
    this.content = content;
    this.contentScroll = contentScroll;
    this.edit = edit;
    this.errorEmptyState = errorEmptyState;
    this.list = list;
    this.logo = logo;
    this.progressBar = progressBar;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
    this.toolbarTitle = toolbarTitle;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the layout parameters here; attaching is left to the next step so the
    // root view itself, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of these steps decides which id is reported if more than one is missing. A view
      // with the right id but a different class fails the generic cast with ClassCastException
      // instead.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.errorEmptyState;
      TextView errorEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyState == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      RelativeLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Runs only after every lookup above found its view.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appBar, complete, content,
          contentScroll, edit, errorEmptyState, list, logo, progressBar, title, toolbar,
          toolbarContent, toolbarTitle, topSpace);
    }
    // Example: if only topSpace is absent, id is still R.id.topSpace here, and the message ends
    // with "cz.garrolix.android:id/topSpace".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
