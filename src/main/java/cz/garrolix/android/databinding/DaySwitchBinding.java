/*
 * Holds typed references to the day_switch layout: a LinearLayout root with previous and next
 * image buttons and a title text. inflate creates the views and passes the root to bind. bind
 * finds each child by id and returns the binding or throws naming the missing id. Callers then
 * wire clicks and text through these fields.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class DaySwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dayNext;

  @NonNull
  public final ImageButton dayPrevious;

  @NonNull
  public final TextView dayTitle;

  private DaySwitchBinding(@NonNull LinearLayout rootView, @NonNull ImageButton dayNext,
      @NonNull ImageButton dayPrevious, @NonNull TextView dayTitle) {
    this.rootView = rootView;
    this.dayNext = dayNext;
    this.dayPrevious = dayPrevious;
    this.dayTitle = dayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater uses parent only for layout params; the following addView is
    // what actually attaches, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.day_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaySwitchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that on break it identifies the child that came back
    // null. The order is next, previous, title, so a layout lacking both buttons reports dayNext.
    missingId: {
      id = R.id.dayNext;
      ImageButton dayNext = ViewBindings.findChildViewById(rootView, id);
      if (dayNext == null) {
        break missingId;
      }

      id = R.id.dayPrevious;
      ImageButton dayPrevious = ViewBindings.findChildViewById(rootView, id);
      if (dayPrevious == null) {
        break missingId;
      }

      id = R.id.dayTitle;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found; a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new DaySwitchBinding((LinearLayout) rootView, dayNext, dayPrevious, dayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
