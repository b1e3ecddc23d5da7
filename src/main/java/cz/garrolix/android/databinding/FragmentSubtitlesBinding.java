/*
 * Wraps a ConstraintLayout-rooted layout holding two RecyclerView lists, each with a TextView
 * heading, plus a divider and an ImageView. bind requires all six children and checks them in
 * declaration order. It then either returns the binding or throws, naming the first id it could
 * not find.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class FragmentSubtitlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView audioList;

  @NonNull
  public final TextView audioTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView subtitlesList;

  @NonNull
  public final TextView subtitlesTitle;

  @NonNull
  public final ImageView trackBack;

  /**
   * Private, so instances come only from bind, once all six views have been found.
   */
  private FragmentSubtitlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView audioList, @NonNull TextView audioTitle, @NonNull View divider,
      @NonNull RecyclerView subtitlesList, @NonNull TextView subtitlesTitle,
      @NonNull ImageView trackBack) {
    this.rootView = rootView;
    this.audioList = audioList;
    this.audioTitle = audioTitle;
    this.divider = divider;
    this.subtitlesList = subtitlesList;
    this.subtitlesTitle = subtitlesTitle;
    this.trackBack = trackBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubtitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached with parent supplying layout params, then added only if
    // attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subtitles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubtitlesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id. For example,
    // if audioList is found but audioTitle is not, the exception below names the audioTitle
    // resource.
    missingId: {
      id = R.id.audioList;
      RecyclerView audioList = ViewBindings.findChildViewById(rootView, id);
      if (audioList == null) {
        break missingId;
      }

      id = R.id.audioTitle;
      TextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subtitlesList;
      RecyclerView subtitlesList = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesList == null) {
        break missingId;
      }

      id = R.id.subtitlesTitle;
      TextView subtitlesTitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesTitle == null) {
        break missingId;
      }

      id = R.id.trackBack;
      ImageView trackBack = ViewBindings.findChildViewById(rootView, id);
      if (trackBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentSubtitlesBinding((ConstraintLayout) rootView, audioList, audioTitle,
          divider, subtitlesList, subtitlesTitle, trackBack);
    }
    // Maps the failing id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
