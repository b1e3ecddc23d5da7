/*
 * Gives typed access to the views of the bottom_sheet_rate_app layout. inflate creates the
 * hierarchy and passes its root to bind. bind resolves the content container and the handle by id,
 * and throws a NullPointerException naming the first one that is absent. On success it returns a
 * binding whose root field and root-typed field both point at the inflated LinearLayout.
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

public final class BottomSheetRateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView bottomSheetRateAppContent;

  @NonNull
  public final View bottomSheetRateAppHandle;

  /**
   * Same reference as rootView, exposed as a public field; it comes from the cast in bind, not
   * from a lookup.
   */
  @NonNull
  public final LinearLayout bottomSheetRateAppRoot;

  private BottomSheetRateAppBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView bottomSheetRateAppContent,
      @NonNull View bottomSheetRateAppHandle, @NonNull LinearLayout bottomSheetRateAppRoot) {
    this.rootView = rootView;
    this.bottomSheetRateAppContent = bottomSheetRateAppContent;
    this.bottomSheetRateAppHandle = bottomSheetRateAppHandle;
    this.bottomSheetRateAppRoot = bottomSheetRateAppRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params. The explicit addView below does the attaching, and it dereferences parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRateAppBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. The id
    // variable then still holds whichever lookup came back null, and content is checked before
    // handle.
    missingId: {
      id = R.id.bottomSheetRateAppContent;
      FragmentContainerView bottomSheetRateAppContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRateAppContent == null) {
        break missingId;
      }

      id = R.id.bottomSheetRateAppHandle;
      View bottomSheetRateAppHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRateAppHandle == null) {
        break missingId;
      }

      // The root is not itself a descendant of rootView, so it cannot be found by id search; it is
      // cast directly, and a non-LinearLayout root throws ClassCastException here.
      LinearLayout bottomSheetRateAppRoot = (LinearLayout) rootView;

      return new BottomSheetRateAppBinding((LinearLayout) rootView, bottomSheetRateAppContent,
          bottomSheetRateAppHandle, bottomSheetRateAppRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
