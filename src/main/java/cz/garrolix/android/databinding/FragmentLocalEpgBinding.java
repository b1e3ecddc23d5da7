/*
 * Gives typed access to the views of the fragment_local_epg layout, built either by inflate or by
 * bind on an existing tree. bind searches for eight required children in a fixed order and wraps
 * the daySwitch view in a DaySwitchBinding. It builds the object only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

/**
 * Only bind can create instances, so each field is known to be non-null. The fields reference the
 * live views, not copies of their state.
 */
public final class FragmentLocalEpgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dataContainer;

  /**
   * Holds the nested binding for the included day switch; its inner views are reached through this
   * object.
   */
  @NonNull
  public final DaySwitchBinding daySwitch;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as a plain View, so the lookup accepts whatever view class carries this id in the
   * layout.
   */
  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final Barrier toolbarBarrier;

  @NonNull
  public final TextView toolbarText;

  private FragmentLocalEpgBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dataContainer, @NonNull DaySwitchBinding daySwitch,
      @NonNull TextView empty, @NonNull RecyclerView list, @NonNull ProgressBar progressBar,
      @NonNull View toolbarBackground, @NonNull Barrier toolbarBarrier,
      @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.dataContainer = dataContainer;
    this.daySwitch = daySwitch;
    this.empty = empty;
    this.list = list;
    this.progressBar = progressBar;
    this.toolbarBackground = toolbarBackground;
    this.toolbarBarrier = toolbarBarrier;
    this.toolbarText = toolbarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_local_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalEpgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks here with id left at that lookup, so the message names it.
    // For example, a layout without the RecyclerView stops at R.id.list, after dataContainer,
    // daySwitch and empty were found.
    missingId: {
      id = R.id.dataContainer;
      FrameLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.daySwitch;
      View daySwitch = ViewBindings.findChildViewById(rootView, id);
      if (daySwitch == null) {
        break missingId;
      }
      // Runs only after the null check above, so DaySwitchBinding.bind never receives null.
      DaySwitchBinding binding_daySwitch = DaySwitchBinding.bind(daySwitch);

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbarBarrier;
      Barrier toolbarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBarrier == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentLocalEpgBinding((ConstraintLayout) rootView, dataContainer,
          binding_daySwitch, empty, list, progressBar, toolbarBackground, toolbarBarrier,
          toolbarText);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
