/*
 * Holds the views of a poster entry in the row_content_hetero_item_poster layout: a backdrop
 * image, a title, two description lines and a divider. inflate creates the entry and passes it to
 * bind. bind looks up the five children by id and builds the binding only when all are found. The
 * first missing child ends bind with a NullPointerException naming its id.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

/**
 * Binds row_content_hetero_item_poster.
 */
public final class RowContentHeteroItemPosterBinding implements ViewBinding {
  /**
   * Cast from the root in bind, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backdrop;

  /**
   * description1 and description2 are separate views that are both required. A layout with only
   * one description line fails to bind.
   */
  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  private RowContentHeteroItemPosterBinding(@NonNull LinearLayout rootView, @NonNull ImageView backdrop, @NonNull TextView description1, @NonNull TextView description2, @NonNull View divider, @NonNull TextView title) {
    this.rootView = rootView;
    this.backdrop = backdrop;
    this.description1 = description1;
    this.description2 = description2;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContentHeteroItemPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContentHeteroItemPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_content_hetero_item_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContentHeteroItemPosterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run backdrop, description1, description2, divider, title. For example, if
    // description2 is missing, the break comes at the third lookup, id holds R.id.description2,
    // and divider and title are never looked up.
    missingId: {
      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups have succeeded. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new RowContentHeteroItemPosterBinding((LinearLayout) rootView, backdrop, description1, description2, divider, title);
    }
    // Reached only through a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
