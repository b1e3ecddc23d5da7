/*
 * Wraps the right_sheet_menu layout: a ConstraintLayout root that holds a RecyclerView list.
 * inflate creates the tree and passes it to bind. bind looks up the list by id and builds the
 * binding only if the list is found. Otherwise it throws a NullPointerException naming the id.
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

/**
 * Binds right_sheet_menu.
 */
public final class RightSheetMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rightSheetMenuList;

  /**
   * The same object as the root view. bind assigns it from rootView rather than looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout rightSheetMenuRoot;

  private RightSheetMenuBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rightSheetMenuList, @NonNull ConstraintLayout rightSheetMenuRoot) {
    this.rootView = rootView;
    this.rightSheetMenuList = rightSheetMenuList;
    this.rightSheetMenuRoot = rightSheetMenuRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightSheetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.right_sheet_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightSheetMenuBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the error path after the labelled block can name it.
    int id;
    missingId: {
      id = R.id.rightSheetMenuList;
      RecyclerView rightSheetMenuList = ViewBindings.findChildViewById(rootView, id);
      if (rightSheetMenuList == null) {
        break missingId;
      }

      // Taken straight from rootView instead of by lookup, so getRoot and this field return one
      // object. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rightSheetMenuRoot = (ConstraintLayout) rootView;
      return new RightSheetMenuBinding((ConstraintLayout) rootView, rightSheetMenuList, rightSheetMenuRoot);
    }
    // Reached only through the break above, with id still set to R.id.rightSheetMenuList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
