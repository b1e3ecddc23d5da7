/*
 * Binds the views of the fragment_login layout, whose root is a CoordinatorLayout, to typed
 * fields. inflate creates the tree and passes it to bind. bind finds nine children by id in a
 * fixed order and throws a NullPointerException on the first one that is absent. The root is
 * exposed twice, through getRoot and through loginRoot, and both point at the same view.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import cz.garrolix.android.R;

/**
 * Created only through bind, so all fields are non-null views from one tree.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView apiUrl;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Same object as rootView; bind fills it from the root itself rather than from a search.
   */
  @NonNull
  public final CoordinatorLayout loginRoot;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Space space;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView apiUrl,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout content,
      @NonNull CoordinatorLayout loginRoot, @NonNull ImageView logo,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView optionsList,
      @NonNull ProgressBar progress, @NonNull Space space, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.apiUrl = apiUrl;
    this.appBar = appBar;
    this.content = content;
    this.loginRoot = loginRoot;
    this.logo = logo;
    this.nestedScroll = nestedScroll;
    this.optionsList = optionsList;
    this.progress = progress;
    this.space = space;
    this.toolbar = toolbar;
  }

  /**
   * Narrowed to CoordinatorLayout, so callers get the root's real type without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a requested attach is done by addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first missing view ends the search here. For example, if the toolbar is absent, the
    // eight earlier lookups succeed, id is R.id.toolbar, and the message names it.
    missingId: {
      id = R.id.apiUrl;
      TextView apiUrl = ViewBindings.findChildViewById(rootView, id);
      if (apiUrl == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a lookup. A root that is not a
      // CoordinatorLayout throws ClassCastException here, before the remaining lookups run.
      CoordinatorLayout loginRoot = (CoordinatorLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.optionsList;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object as loginRoot.
      return new FragmentLoginBinding((CoordinatorLayout) rootView, apiUrl, appBar, content,
          loginRoot, logo, nestedScroll, optionsList, progress, space, toolbar);
    }
    // Builds the readable resource name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
