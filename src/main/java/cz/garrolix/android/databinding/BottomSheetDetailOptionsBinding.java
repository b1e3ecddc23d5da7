/*
 * Binds the bottom_sheet_detail_options layout: a ConstraintLayout root holding a handle view and
 * a RecyclerView of options. bind finds both children by id, casts the root, and throws a
 * NullPointerException naming the first missing id. ActivityMainBinding.bind calls it for the view
 * under R.id.bottomSheetOptions, so that binding exists only if both children are present.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class BottomSheetDetailOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View bottomSheetHandle;

  @NonNull
  public final RecyclerView bottomSheetOptionsList;

  /**
   * The root itself, reached by a cast after both lookups; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bottomSheetOptionsRoot;

  private BottomSheetDetailOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetHandle, @NonNull RecyclerView bottomSheetOptionsList,
      @NonNull ConstraintLayout bottomSheetOptionsRoot) {
    this.rootView = rootView;
    this.bottomSheetHandle = bottomSheetHandle;
    this.bottomSheetOptionsList = bottomSheetOptionsList;
    this.bottomSheetOptionsRoot = bottomSheetOptionsRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDetailOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDetailOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated sheet as the value handed to bind; addView below
    // attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.bottom_sheet_detail_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDetailOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottomSheetHandle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = R.id.bottomSheetOptionsList;
      RecyclerView bottomSheetOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOptionsList == null) {
        break missingId;
      }

      // Cast only after both children were found, so a wrong root type shows up as
      // ClassCastException only when neither id is missing.
      ConstraintLayout bottomSheetOptionsRoot = (ConstraintLayout) rootView;

      return new BottomSheetDetailOptionsBinding((ConstraintLayout) rootView, bottomSheetHandle,
          bottomSheetOptionsList, bottomSheetOptionsRoot);
    }
    // Reached only by a break, with id still holding the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
