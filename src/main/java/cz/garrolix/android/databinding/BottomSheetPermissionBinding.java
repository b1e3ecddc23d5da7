/*
 * Wraps the bottom_sheet_permission layout in typed references to its child views. inflate builds
 * the view tree and hands its root to bind. bind looks up each required child by id and either
 * returns an instance holding them or throws, naming the first id it could not find. The fields
 * are final, so they point at the same views for the object's whole life.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class BottomSheetPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView bottomSheetPermissionContent;

  @NonNull
  public final View bottomSheetPermissionHandle;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root rather than by
   * searching.
   */
  @NonNull
  public final LinearLayout bottomSheetPermissionRoot;

  private BottomSheetPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView bottomSheetPermissionContent,
      @NonNull View bottomSheetPermissionHandle, @NonNull LinearLayout bottomSheetPermissionRoot) {
    this.rootView = rootView;
    this.bottomSheetPermissionContent = bottomSheetPermissionContent;
    this.bottomSheetPermissionHandle = bottomSheetPermissionHandle;
    this.bottomSheetPermissionRoot = bottomSheetPermissionRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no layout params come from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can take layout params from
    // it without adding the view. Attaching happens in the next step instead, which means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id at the first child not
    // found. For example, if the content view exists but the handle does not, the message names
    // bottomSheetPermissionHandle.
    missingId: {
      id = R.id.bottomSheetPermissionContent;
      FragmentContainerView bottomSheetPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPermissionContent == null) {
        break missingId;
      }

      id = R.id.bottomSheetPermissionHandle;
      View bottomSheetPermissionHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPermissionHandle == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root is taken by a cast; a root
      // that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-id message.
      LinearLayout bottomSheetPermissionRoot = (LinearLayout) rootView;

      return new BottomSheetPermissionBinding((LinearLayout) rootView,
          bottomSheetPermissionContent, bottomSheetPermissionHandle, bottomSheetPermissionRoot);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
