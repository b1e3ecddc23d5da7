/*
 * Wraps the fragment_marketing_messages_detail layout in one object whose public final fields give
 * typed access to ten views beneath a CoordinatorLayout root. Both inflate overloads finish in
 * bind, and a caller that already holds an inflated root can call bind directly. bind looks up
 * each required id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. A binding that is returned therefore has every field set, and nothing in it changes
 * afterwards.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import cz.garrolix.android.R;

public final class FragmentMarketingMessagesDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it is given to CoordinatorLayout, so a
   * layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final View bottomGradient;

  @NonNull
  public final MaterialButton linkButton;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final ScrollView rootScroll;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topGradient;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null.
   */
  private FragmentMarketingMessagesDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView backdrop, @NonNull View bottomGradient,
      @NonNull MaterialButton linkButton, @NonNull AppCompatTextView message,
      @NonNull ConstraintLayout rootContent, @NonNull ScrollView rootScroll,
      @NonNull AppCompatTextView title, @NonNull Toolbar toolbar, @NonNull View topGradient) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backdrop = backdrop;
    this.bottomGradient = bottomGradient;
    this.linkButton = linkButton;
    this.message = message;
    this.rootContent = rootContent;
    this.rootScroll = rootScroll;
    this.title = title;
    this.toolbar = toolbar;
    this.topGradient = topGradient;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingMessagesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to be resolved against, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingMessagesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // is always false here and done by addView instead, so inflate returns the inflated layout
    // itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_marketing_messages_detail, parent, false);
    // Passing true with a null parent fails at addView, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingMessagesDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step stores its id before searching, so a break carries exactly that id; if both title
    // and toolbar were absent, title is checked first and is the one reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.bottomGradient;
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.linkButton;
      MaterialButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rootContent;
      ConstraintLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.rootScroll;
      ScrollView rootScroll = ViewBindings.findChildViewById(rootView, id);
      if (rootScroll == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topGradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views.
      return new FragmentMarketingMessagesDetailBinding((CoordinatorLayout) rootView, appBar,
          backdrop, bottomGradient, linkButton, message, rootContent, rootScroll, title, toolbar,
          topGradient);
    }
    // Turns the numeric id into its package:type/entry form so the message names the view, for
    // example one ending in id/backdrop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
