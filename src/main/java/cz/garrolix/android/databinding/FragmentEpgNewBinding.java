/*
 * Holds typed references to the fragment_epg_new layout: a FrameLayout root with a navigation
 * LinearLayout, a close ImageButton, a Material CircularProgressIndicator, a FrameLayout content
 * holder and a TwoDScrollView. inflate inflates the layout and passes the root to bind, and bind
 * can also be used alone on a root built elsewhere. bind checks the five children in a fixed order
 * and returns an instance only when none is missing, so the fields never hold null.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import cz.garrolix.android.R;
import cz.garrolix.android.ui.twodadapter.widget.TwoDScrollView;

public final class FragmentEpgNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout epgNavigation;

  @NonNull
  public final ImageButton epgNewClose;

  @NonNull
  public final CircularProgressIndicator epgProgressBar;

  @NonNull
  public final FrameLayout twoDContent;

  @NonNull
  public final TwoDScrollView twoDScrollView;

  private FragmentEpgNewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout epgNavigation, @NonNull ImageButton epgNewClose,
      @NonNull CircularProgressIndicator epgProgressBar, @NonNull FrameLayout twoDContent,
      @NonNull TwoDScrollView twoDScrollView) {
    this.rootView = rootView;
    this.epgNavigation = epgNavigation;
    this.epgNewClose = epgNewClose;
    this.epgProgressBar = epgProgressBar;
    this.twoDContent = twoDContent;
    this.twoDScrollView = twoDScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpgNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given. The root is attached only by the
    // addView that follows, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_epg_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpgNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids mix camelCase and snake_case, such as epgNavigation and epg_new_close. Each R.id
    // constant follows the id exactly as declared in the layout, so renaming an id there changes
    // the constant used here.
    missingId: {
      id = R.id.epgNavigation;
      LinearLayout epgNavigation = ViewBindings.findChildViewById(rootView, id);
      if (epgNavigation == null) {
        break missingId;
      }

      id = R.id.epg_new_close;
      ImageButton epgNewClose = ViewBindings.findChildViewById(rootView, id);
      if (epgNewClose == null) {
        break missingId;
      }

      id = R.id.epg_progress_bar;
      CircularProgressIndicator epgProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (epgProgressBar == null) {
        break missingId;
      }

      id = R.id.twoDContent;
      FrameLayout twoDContent = ViewBindings.findChildViewById(rootView, id);
      if (twoDContent == null) {
        break missingId;
      }

      id = R.id.twoDScrollView;
      // The local declaration fixes the type: if the view under this id is of another class, the
      // assignment fails with ClassCastException rather than producing null.
      TwoDScrollView twoDScrollView = ViewBindings.findChildViewById(rootView, id);
      if (twoDScrollView == null) {
        break missingId;
      }

      return new FragmentEpgNewBinding((FrameLayout) rootView, epgNavigation, epgNewClose,
          epgProgressBar, twoDContent, twoDScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
