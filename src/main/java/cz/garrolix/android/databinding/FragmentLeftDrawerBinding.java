/*
 * Holds direct references to the views of the fragment_left_drawer layout, so callers reach them
 * as typed fields instead of repeating id searches. Callers either inflate the layout, which then
 * hands the new tree to bind, or call bind on a tree they already have. bind looks up all fifteen
 * required children by id in a fixed order and builds the object only when every one is found. The
 * leftDrawerListVod view is wrapped in its own FragmentVodCategoriesBinding, so its inner views
 * are reached through that nested object.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cz.garrolix.android.R;
import cz.garrolix.android.ui.SlidingTabStrip;

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null and never reassigned. The fields point at the live views, so changes made through them
 * show on screen.
 */
public final class FragmentLeftDrawerBinding implements ViewBinding {
  /**
   * This is the same object the caller passed to bind, or the one inflate created, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton clearSearchIcon;

  @NonNull
  public final Barrier endIconsBarrier;

  @NonNull
  public final ImageButton gridSwitch;

  @NonNull
  public final FrameLayout leftDrawerContainer;

  @NonNull
  public final FragmentContainerView leftDrawerListPvrLayout;

  @NonNull
  public final FragmentContainerView leftDrawerListSearchLayout;

  /**
   * Stores the nested binding for the included view rather than the view itself.
   */
  @NonNull
  public final FragmentVodCategoriesBinding leftDrawerListVod;

  @NonNull
  public final FragmentContainerView leftDrawerRadioChannelListLayout;

  @NonNull
  public final SlidingTabStrip leftDrawerTabs;

  @NonNull
  public final FragmentContainerView leftDrawerTvChannelListLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final ConstraintLayout topPanelWrapper;

  /**
   * Only stores its arguments; all null checks happen in bind before this runs.
   */
  private FragmentLeftDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton clearSearchIcon, @NonNull Barrier endIconsBarrier,
      @NonNull ImageButton gridSwitch, @NonNull FrameLayout leftDrawerContainer,
      @NonNull FragmentContainerView leftDrawerListPvrLayout,
      @NonNull FragmentContainerView leftDrawerListSearchLayout,
      @NonNull FragmentVodCategoriesBinding leftDrawerListVod,
      @NonNull FragmentContainerView leftDrawerRadioChannelListLayout,
      @NonNull SlidingTabStrip leftDrawerTabs,
      @NonNull FragmentContainerView leftDrawerTvChannelListLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView searchIcon,
      @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchInputLayout,
      @NonNull ConstraintLayout topPanelWrapper) {
    this.rootView = rootView;
    this.clearSearchIcon = clearSearchIcon;
    this.endIconsBarrier = endIconsBarrier;
    this.gridSwitch = gridSwitch;
    this.leftDrawerContainer = leftDrawerContainer;
    this.leftDrawerListPvrLayout = leftDrawerListPvrLayout;
    this.leftDrawerListSearchLayout = leftDrawerListSearchLayout;
    this.leftDrawerListVod = leftDrawerListVod;
    this.leftDrawerRadioChannelListLayout = leftDrawerRadioChannelListLayout;
    this.leftDrawerTabs = leftDrawerTabs;
    this.leftDrawerTvChannelListLayout = leftDrawerTvChannelListLayout;
    this.progressBar = progressBar;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.topPanelWrapper = topPanelWrapper;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeftDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static FragmentLeftDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that fit it, but attaching
    // is left to the next step, so the returned view is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_left_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the root stays in the parent while the
    // exception propagates.
    return bind(root);
  }

  /**
   * Views are searched among the root's descendants, and each found view must have its declared
   * type, or the assignment throws ClassCastException.
   */
  @NonNull
  public static FragmentLeftDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the failed lookup; no later lookup is tried. Example: if gridSwitch is
    // absent, clearSearchIcon and endIconsBarrier are found, id is R.id.gridSwitch at the break,
    // and the message names that resource.
    missingId: {
      id = R.id.clearSearchIcon;
      ImageButton clearSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = R.id.endIconsBarrier;
      Barrier endIconsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endIconsBarrier == null) {
        break missingId;
      }

      id = R.id.gridSwitch;
      ImageButton gridSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gridSwitch == null) {
        break missingId;
      }

      id = R.id.leftDrawerContainer;
      FrameLayout leftDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerContainer == null) {
        break missingId;
      }

      id = R.id.leftDrawerListPvrLayout;
      FragmentContainerView leftDrawerListPvrLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerListPvrLayout == null) {
        break missingId;
      }

      id = R.id.leftDrawerListSearchLayout;
      FragmentContainerView leftDrawerListSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerListSearchLayout == null) {
        break missingId;
      }

      id = R.id.leftDrawerListVod;
      // Typed as a plain View because it is only handed on to the nested binding below.
      View leftDrawerListVod = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerListVod == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      FragmentVodCategoriesBinding binding_leftDrawerListVod = FragmentVodCategoriesBinding.bind(leftDrawerListVod);

      id = R.id.leftDrawerRadioChannelListLayout;
      FragmentContainerView leftDrawerRadioChannelListLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerRadioChannelListLayout == null) {
        break missingId;
      }

      id = R.id.leftDrawerTabs;
      SlidingTabStrip leftDrawerTabs = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerTabs == null) {
        break missingId;
      }

      id = R.id.leftDrawerTvChannelListLayout;
      FragmentContainerView leftDrawerTvChannelListLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerTvChannelListLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchInputLayout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.topPanelWrapper;
      ConstraintLayout topPanelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (topPanelWrapper == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this is reached only
      // after every child was found.
      return new FragmentLeftDrawerBinding((ConstraintLayout) rootView, clearSearchIcon,
          endIconsBarrier, gridSwitch, leftDrawerContainer, leftDrawerListPvrLayout,
          leftDrawerListSearchLayout, binding_leftDrawerListVod, leftDrawerRadioChannelListLayout,
          leftDrawerTabs, leftDrawerTvChannelListLayout, progressBar, searchIcon, searchInput,
          searchInputLayout, topPanelWrapper);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of inflate and bind need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
