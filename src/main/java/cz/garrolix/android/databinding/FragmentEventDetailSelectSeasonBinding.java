/*
 * Gives typed access to the close button, season list, tinted poster and toolbar of the
 * season-selection layout. inflate inflates the layout, optionally attaches it, and hands the root
 * to bind. bind looks up each required child by id in a fixed order and either builds the binding
 * or throws, naming the first id it could not find.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

/**
 * Binds fragment_event_detail_select_season.
 */
public final class FragmentEventDetailSelectSeasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RecyclerView seasons;

  @NonNull
  public final ImageView tintedPoster;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after all four views have been found.
   */
  private FragmentEventDetailSelectSeasonBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton, @NonNull RecyclerView seasons, @NonNull ImageView tintedPoster, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.seasons = seasons;
    this.tintedPoster = tintedPoster;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailSelectSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout parameters have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailSelectSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done separately below, so bind sees
    // the same root either way.
    View root = inflater.inflate(R.layout.fragment_event_detail_select_season, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailSelectSeasonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break, id names the view that was not
    // found.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.seasons;
      RecyclerView seasons = ViewBindings.findChildViewById(rootView, id);
      if (seasons == null) {
        break missingId;
      }

      id = R.id.tintedPoster;
      ImageView tintedPoster = ViewBindings.findChildViewById(rootView, id);
      if (tintedPoster == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentEventDetailSelectSeasonBinding((ConstraintLayout) rootView, closeButton, seasons, tintedPoster, toolbar);
    }
    // getResourceName gives the full resource name, so the message identifies the layout's missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
