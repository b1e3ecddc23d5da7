/*
 * Holds typed references to the views of the activity_main layout, whose root is a
 * FrameLockLayout. Either inflate overload creates the view tree and passes it to bind. bind looks
 * up each required descendant by id in a fixed order, wraps included sub-layouts in their own
 * binding classes, and hands everything to the private constructor. If any lookup returns null,
 * bind stops at the first gap and throws a NullPointerException naming that resource id, so an
 * instance exists only with every field filled. Callers read views through the public final fields
 * and the root through getRoot.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.garrolix.android.R;
import cz.garrolix.android.ui.FrameLockLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLockLayout rootView;

  /**
   * Nested binding for the view found under R.id.bottomSheetEpgCalendar.
   * BottomSheetCalendarBinding.bind checks that sheet's own children, so a gap inside it throws
   * from there rather than from this class.
   */
  @NonNull
  public final BottomSheetCalendarBinding bottomSheetEpgCalendar;

  @NonNull
  public final BottomSheetDetailOptionsBinding bottomSheetOptions;

  @NonNull
  public final BottomSheetPermissionBinding bottomSheetPermission;

  @NonNull
  public final BottomSheetRateAppBinding bottomSheetRateApp;

  @NonNull
  public final CoordinatorLayout calendarSheetWrapper;

  @NonNull
  public final RelativeLayout containerWrapper;

  @NonNull
  public final FrameLayout contentFragmentContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Same object as rootView. bind casts the root instead of searching for it, so this field and
   * getRoot refer to one view.
   */
  @NonNull
  public final FrameLockLayout mainFrame;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final FragmentDialogMobileDataBinding mobileDataWarningPipView;

  @NonNull
  public final TextView resourcesInfoText;

  @NonNull
  public final FrameLayout rightDrawerProgramsWrapper;

  @NonNull
  public final RightSheetMenuBinding rightSheetOptions;

  @NonNull
  public final View scrim;

  @NonNull
  public final CoordinatorLayout sheetsWrapper;

  @NonNull
  public final FloatingActionButton unlock;

  @NonNull
  public final ViewOverlayConnectionLoadingBinding viewOverlayConnectionLoading;

  /**
   * Private so that instances come only from bind, after every reference has been found; the
   * constructor itself does no checks.
   */
  private ActivityMainBinding(@NonNull FrameLockLayout rootView,
      @NonNull BottomSheetCalendarBinding bottomSheetEpgCalendar,
      @NonNull BottomSheetDetailOptionsBinding bottomSheetOptions,
      @NonNull BottomSheetPermissionBinding bottomSheetPermission,
      @NonNull BottomSheetRateAppBinding bottomSheetRateApp,
      @NonNull CoordinatorLayout calendarSheetWrapper, @NonNull RelativeLayout containerWrapper,
      @NonNull FrameLayout contentFragmentContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLockLayout mainFrame, @NonNull Toolbar mainToolbar,
      @NonNull FragmentDialogMobileDataBinding mobileDataWarningPipView,
      @NonNull TextView resourcesInfoText, @NonNull FrameLayout rightDrawerProgramsWrapper,
      @NonNull RightSheetMenuBinding rightSheetOptions, @NonNull View scrim,
      @NonNull CoordinatorLayout sheetsWrapper, @NonNull FloatingActionButton unlock,
      @NonNull ViewOverlayConnectionLoadingBinding viewOverlayConnectionLoading) {
    this.rootView = rootView;
    this.bottomSheetEpgCalendar = bottomSheetEpgCalendar;
    this.bottomSheetOptions = bottomSheetOptions;
    this.bottomSheetPermission = bottomSheetPermission;
    this.bottomSheetRateApp = bottomSheetRateApp;
    this.calendarSheetWrapper = calendarSheetWrapper;
    this.containerWrapper = containerWrapper;
    this.contentFragmentContainer = contentFragmentContainer;
    this.drawerLayout = drawerLayout;
    this.mainFrame = mainFrame;
    this.mainToolbar = mainToolbar;
    this.mobileDataWarningPipView = mobileDataWarningPipView;
    this.resourcesInfoText = resourcesInfoText;
    this.rightDrawerProgramsWrapper = rightDrawerProgramsWrapper;
    this.rightSheetOptions = rightSheetOptions;
    this.scrim = scrim;
    this.sheetsWrapper = sheetsWrapper;
    this.unlock = unlock;
    this.viewOverlayConnectionLoading = viewOverlayConnectionLoading;
  }

  @Override
  @NonNull
  public FrameLockLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params
    // during inflation, and attaching is done below by addView. This way the returned view is the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent fails on parent.addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and the break leaves
    // this block, id still names the missing view. For example, if drawer_layout is absent, the
    // earlier lookups succeed and id is R.id.drawer_layout at the break, so the message below
    // reports that resource name. Keep this assign-then-look-up order when adding views.
    missingId: {
      id = R.id.bottomSheetEpgCalendar;
      View bottomSheetEpgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEpgCalendar == null) {
        break missingId;
      }
      BottomSheetCalendarBinding binding__bottomSheetEpgCalendar = BottomSheetCalendarBinding.bind(bottomSheetEpgCalendar);

      id = R.id.bottomSheetOptions;
      View bottomSheetOptions = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOptions == null) {
        break missingId;
      }
      BottomSheetDetailOptionsBinding binding__bottomSheetOptions = BottomSheetDetailOptionsBinding.bind(bottomSheetOptions);

      id = R.id.bottomSheetPermission;
      View bottomSheetPermission = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPermission == null) {
        break missingId;
      }
      BottomSheetPermissionBinding binding__bottomSheetPermission = BottomSheetPermissionBinding.bind(bottomSheetPermission);

      id = R.id.bottomSheetRateApp;
      View bottomSheetRateApp = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRateApp == null) {
        break missingId;
      }
      BottomSheetRateAppBinding binding__bottomSheetRateApp = BottomSheetRateAppBinding.bind(bottomSheetRateApp);

      id = R.id.calendarSheetWrapper;
      CoordinatorLayout calendarSheetWrapper = ViewBindings.findChildViewById(rootView, id);
      if (calendarSheetWrapper == null) {
        break missingId;
      }

      id = R.id.container_wrapper;
      RelativeLayout containerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (containerWrapper == null) {
        break missingId;
      }

      id = R.id.content_fragment_container;
      FrameLayout contentFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentFragmentContainer == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      // A cast rather than a lookup. If the root is not a FrameLockLayout, this throws
      // ClassCastException instead of the missing-id error.
      FrameLockLayout mainFrame = (FrameLockLayout) rootView;

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.mobileDataWarningPipView;
      View mobileDataWarningPipView = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataWarningPipView == null) {
        break missingId;
      }
      FragmentDialogMobileDataBinding binding__mobileDataWarningPipView = FragmentDialogMobileDataBinding.bind(mobileDataWarningPipView);

      id = R.id.resources_info_text;
      TextView resourcesInfoText = ViewBindings.findChildViewById(rootView, id);
      if (resourcesInfoText == null) {
        break missingId;
      }

      id = R.id.right_drawer_programs_wrapper;
      FrameLayout rightDrawerProgramsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawerProgramsWrapper == null) {
        break missingId;
      }

      id = R.id.rightSheetOptions;
      View rightSheetOptions = ViewBindings.findChildViewById(rootView, id);
      if (rightSheetOptions == null) {
        break missingId;
      }
      RightSheetMenuBinding binding__rightSheetOptions = RightSheetMenuBinding.bind(rightSheetOptions);

      id = R.id.scrim;
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.sheetsWrapper;
      CoordinatorLayout sheetsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sheetsWrapper == null) {
        break missingId;
      }

      id = R.id.unlock;
      FloatingActionButton unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.viewOverlayConnectionLoading;
      View viewOverlayConnectionLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlayConnectionLoading == null) {
        break missingId;
      }
      ViewOverlayConnectionLoadingBinding binding__viewOverlayConnectionLoading = ViewOverlayConnectionLoadingBinding.bind(viewOverlayConnectionLoading);

      // Reached only when every lookup above found its view; the root is cast once more for the
      // rootView field.
      return new ActivityMainBinding((FrameLockLayout) rootView, binding__bottomSheetEpgCalendar,
          binding__bottomSheetOptions, binding__bottomSheetPermission, binding__bottomSheetRateApp,
          calendarSheetWrapper, containerWrapper, contentFragmentContainer, drawerLayout, mainFrame,
          mainToolbar, binding__mobileDataWarningPipView, resourcesInfoText,
          rightDrawerProgramsWrapper, binding__rightSheetOptions, scrim, sheetsWrapper, unlock,
          binding__viewOverlayConnectionLoading);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
