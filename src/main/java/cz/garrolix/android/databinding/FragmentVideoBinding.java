/*
 * Wraps the video screen layout, a ConstraintLayout root with eighteen id lookups. One of those
 * lookups finds an included overlay layout, which is bound into a nested binding. bind fetches the
 * children in a fixed order and reuses the root itself as videoSurfaceContainer instead of looking
 * it up. It binds the overlay through ViewOverlayConnectionLoadingBinding.bind after every other
 * lookup, and only then builds the instance. The first lookup that returns null ends bind with an
 * exception naming that id, so no instance is built while any lookup here came back empty.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.SubtitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class FragmentVideoBinding implements ViewBinding {
  /**
   * The same object as videoSurfaceContainer, because bind passes the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, like lock, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View imageBackground;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final View lock;

  @NonNull
  public final FrameLayout subtitleContainer;

  @NonNull
  public final SubtitleView subtitleView;

  @NonNull
  public final TextView videoDemoMessage;

  @NonNull
  public final TextView videoInfoTextBandwidth;

  @NonNull
  public final TextView videoInfoTextCodec;

  @NonNull
  public final TextView videoInfoTextCustom;

  @NonNull
  public final TextView videoInfoTextExo;

  /**
   * A ConstraintLayout helper rather than a container. Its visibility and elevation are applied to
   * the views it references, so toggling those views one by one can be overridden through it.
   */
  @NonNull
  public final Group videoInfoTextLayout;

  @NonNull
  public final TextView videoInfoTextUrl;

  @NonNull
  public final TextView videoInfoTextVast;

  @NonNull
  public final ImageView videoOverlayRadioLogo;

  @NonNull
  public final ImageView videoOverlayVodAudioPoster;

  /**
   * Only the container view is held here. Any fragment it hosts is managed by a FragmentManager,
   * not by this binding.
   */
  @NonNull
  public final FragmentContainerView videoPlayerControlsFragment;

  @NonNull
  public final FrameLayout videoRoot;

  /**
   * Not found by id. bind assigns the root itself, so this field and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout videoSurfaceContainer;

  /**
   * A nested binding for the included overlay, not a View. The overlay's root is reached through
   * its getRoot.
   */
  @NonNull
  public final ViewOverlayConnectionLoadingBinding viewOverlayConnectionLoading;

  /**
   * Private, so instances come only from bind, after all lookups and the nested bind have
   * completed.
   */
  private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View imageBackground,
      @NonNull ProgressBar loadingProgress, @NonNull View lock,
      @NonNull FrameLayout subtitleContainer, @NonNull SubtitleView subtitleView,
      @NonNull TextView videoDemoMessage, @NonNull TextView videoInfoTextBandwidth,
      @NonNull TextView videoInfoTextCodec, @NonNull TextView videoInfoTextCustom,
      @NonNull TextView videoInfoTextExo, @NonNull Group videoInfoTextLayout,
      @NonNull TextView videoInfoTextUrl, @NonNull TextView videoInfoTextVast,
      @NonNull ImageView videoOverlayRadioLogo, @NonNull ImageView videoOverlayVodAudioPoster,
      @NonNull FragmentContainerView videoPlayerControlsFragment, @NonNull FrameLayout videoRoot,
      @NonNull ConstraintLayout videoSurfaceContainer,
      @NonNull ViewOverlayConnectionLoadingBinding viewOverlayConnectionLoading) {
    this.rootView = rootView;
    this.imageBackground = imageBackground;
    this.loadingProgress = loadingProgress;
    this.lock = lock;
    this.subtitleContainer = subtitleContainer;
    this.subtitleView = subtitleView;
    this.videoDemoMessage = videoDemoMessage;
    this.videoInfoTextBandwidth = videoInfoTextBandwidth;
    this.videoInfoTextCodec = videoInfoTextCodec;
    this.videoInfoTextCustom = videoInfoTextCustom;
    this.videoInfoTextExo = videoInfoTextExo;
    this.videoInfoTextLayout = videoInfoTextLayout;
    this.videoInfoTextUrl = videoInfoTextUrl;
    this.videoInfoTextVast = videoInfoTextVast;
    this.videoOverlayRadioLogo = videoOverlayRadioLogo;
    this.videoOverlayVodAudioPoster = videoOverlayVodAudioPoster;
    this.videoPlayerControlsFragment = videoPlayerControlsFragment;
    this.videoRoot = videoRoot;
    this.videoSurfaceContainer = videoSurfaceContainer;
    this.viewOverlayConnectionLoading = viewOverlayConnectionLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached with parent supplying layout params. A true attachToParent requires a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run top to bottom, and each failure breaks out with id holding the failing id. For
    // example, if every view through videoInfoTextExo is found but videoInfoTextLayout is not, the
    // exception below names the videoInfoTextLayout resource and the later views are never looked
    // up.
    missingId: {
      id = R.id.imageBackground;
      View imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.lock;
      View lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.subtitleContainer;
      FrameLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      SubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.videoDemoMessage;
      TextView videoDemoMessage = ViewBindings.findChildViewById(rootView, id);
      if (videoDemoMessage == null) {
        break missingId;
      }

      id = R.id.videoInfoTextBandwidth;
      TextView videoInfoTextBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoTextBandwidth == null) {
        break missingId;
      }

      id = R.id.videoInfoTextCodec;
      TextView videoInfoTextCodec = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoTextCodec == null) {
        break missingId;
      }

      id = R.id.videoInfoTextCustom;
      TextView videoInfoTextCustom = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoTextCustom == null) {
        break missingId;
      }

      id = R.id.videoInfoTextExo;
      TextView videoInfoTextExo = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoTextExo == null) {
        break missingId;
      }

      id = R.id.videoInfoTextLayout;
      // The Group is found like any child view even though it only references other views. A
      // missing Group stops bind just as a missing TextView would.
      Group videoInfoTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoTextLayout == null) {
        break missingId;
      }

      id = R.id.videoInfoTextUrl;
      TextView videoInfoTextUrl = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoTextUrl == null) {
        break missingId;
      }

      id = R.id.videoInfoTextVast;
      TextView videoInfoTextVast = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoTextVast == null) {
        break missingId;
      }

      id = R.id.videoOverlayRadioLogo;
      ImageView videoOverlayRadioLogo = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlayRadioLogo == null) {
        break missingId;
      }

      id = R.id.videoOverlayVodAudioPoster;
      ImageView videoOverlayVodAudioPoster = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlayVodAudioPoster == null) {
        break missingId;
      }

      id = R.id.videoPlayerControlsFragment;
      FragmentContainerView videoPlayerControlsFragment = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerControlsFragment == null) {
        break missingId;
      }

      id = R.id.videoRoot;
      FrameLayout videoRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoRoot == null) {
        break missingId;
      }

      // Assigned without a lookup and without changing id, so it can never be the view reported as
      // missing. This cast runs before the one in the constructor call, so a root that is not a
      // ConstraintLayout throws ClassCastException here first.
      ConstraintLayout videoSurfaceContainer = (ConstraintLayout) rootView;

      id = R.id.viewOverlayConnectionLoading;
      // The included overlay is found as a plain View by the id it carries in this layout, before
      // its own contents are bound.
      View viewOverlayConnectionLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlayConnectionLoading == null) {
        break missingId;
      }
      // Runs last, so any exception from the nested bind comes only after every other view here
      // was found.
      ViewOverlayConnectionLoadingBinding binding_viewOverlayConnectionLoading = ViewOverlayConnectionLoadingBinding.bind(viewOverlayConnectionLoading);

      // The root is passed twice, once as rootView and once as videoSurfaceContainer, matching the
      // assignment above.
      return new FragmentVideoBinding((ConstraintLayout) rootView, imageBackground, loadingProgress,
          lock, subtitleContainer, subtitleView, videoDemoMessage, videoInfoTextBandwidth,
          videoInfoTextCodec, videoInfoTextCustom, videoInfoTextExo, videoInfoTextLayout,
          videoInfoTextUrl, videoInfoTextVast, videoOverlayRadioLogo, videoOverlayVodAudioPoster,
          videoPlayerControlsFragment, videoRoot, videoSurfaceContainer,
          binding_viewOverlayConnectionLoading);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
