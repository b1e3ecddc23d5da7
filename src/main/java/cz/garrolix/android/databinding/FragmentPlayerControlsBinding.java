/*
 * Binds the player-controls layout to typed references to its child views, so callers reach the ad
 * buttons, seek bar, preview frame, time labels and control icons without looking them up by id.
 * Callers either inflate the layout through one of the two inflate methods or hand an already
 * inflated root to bind; both paths end in bind, which resolves every child by id in a fixed
 * order. bind fails with an exception naming the first missing id rather than returning a partly
 * filled binding. The root ConstraintLayout is stored twice, as the private root returned by
 * getRoot and as the public background field.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;
import cz.garrolix.android.screens.video.vast.AdSkipButton;
import cz.garrolix.android.screens.video.vast.AdVideoClickButton;
import cz.garrolix.android.seekbarpreview.library.PreviewSeekLayout;
import cz.garrolix.android.vast.seekbar.SegmentedSeekBar;

public final class FragmentPlayerControlsBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is the same object as background, because bind passes
   * the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdSkipButton adButton;

  @NonNull
  public final TextView adCount;

  @NonNull
  public final AdVideoClickButton adVideoClickButton;

  @NonNull
  public final ImageButton aspectRatio;

  /**
   * Not found by id: bind assigns the root view itself here, so background and getRoot() are one
   * view.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageButton lock;

  @NonNull
  public final SegmentedSeekBar mediaControllerProgress;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final FrameLayout previewFrameLayout;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final View previewMarginEnd;

  @NonNull
  public final View previewMarginStart;

  @NonNull
  public final PreviewSeekLayout previewSeekBarLayout;

  @NonNull
  public final ImageView replay;

  @NonNull
  public final Guideline seekGuideline;

  @NonNull
  public final ImageView seekLeft;

  @NonNull
  public final ImageView seekRight;

  @NonNull
  public final ProgressBar seekbarProgressbar;

  @NonNull
  public final ImageButton subtitlesAndAudio;

  @NonNull
  public final TextView timeCurrent;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup succeeded; each final field is therefore non-null for the life of the binding.
   */
  private FragmentPlayerControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdSkipButton adButton, @NonNull TextView adCount,
      @NonNull AdVideoClickButton adVideoClickButton, @NonNull ImageButton aspectRatio,
      @NonNull ConstraintLayout background, @NonNull Barrier barrier, @NonNull TextView endTime,
      @NonNull ImageButton lock, @NonNull SegmentedSeekBar mediaControllerProgress,
      @NonNull ImageView pause, @NonNull FrameLayout previewFrameLayout,
      @NonNull ImageView previewImage, @NonNull View previewMarginEnd,
      @NonNull View previewMarginStart, @NonNull PreviewSeekLayout previewSeekBarLayout,
      @NonNull ImageView replay, @NonNull Guideline seekGuideline, @NonNull ImageView seekLeft,
      @NonNull ImageView seekRight, @NonNull ProgressBar seekbarProgressbar,
      @NonNull ImageButton subtitlesAndAudio, @NonNull TextView timeCurrent) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.adCount = adCount;
    this.adVideoClickButton = adVideoClickButton;
    this.aspectRatio = aspectRatio;
    this.background = background;
    this.barrier = barrier;
    this.endTime = endTime;
    this.lock = lock;
    this.mediaControllerProgress = mediaControllerProgress;
    this.pause = pause;
    this.previewFrameLayout = previewFrameLayout;
    this.previewImage = previewImage;
    this.previewMarginEnd = previewMarginEnd;
    this.previewMarginStart = previewMarginStart;
    this.previewSeekBarLayout = previewSeekBarLayout;
    this.replay = replay;
    this.seekGuideline = seekGuideline;
    this.seekLeft = seekLeft;
    this.seekRight = seekRight;
    this.seekbarProgressbar = seekbarProgressbar;
    this.subtitlesAndAudio = subtitlesAndAudio;
    this.timeCurrent = timeCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup from which to build layout parameters for
    // the root, and the new view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build layout parameters that suit the
    // parent's type while still returning the layout root; with true it would return the parent,
    // which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.fragment_player_controls, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true; with null this line throws a
      // NullPointerException before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerControlsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are absent the one reported is
      // the earliest here; adding a view means adding a step in this chain and a constructor
      // argument.
      id = R.id.adButton;
      // The lookup is generic and the result is cast to the declared type on assignment, so a view
      // with this id but another class fails with ClassCastException, not with the missing-view
      // exception below.
      AdSkipButton adButton = ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.adCount;
      TextView adCount = ViewBindings.findChildViewById(rootView, id);
      if (adCount == null) {
        break missingId;
      }

      id = R.id.adVideoClickButton;
      AdVideoClickButton adVideoClickButton = ViewBindings.findChildViewById(rootView, id);
      if (adVideoClickButton == null) {
        break missingId;
      }

      id = R.id.aspectRatio;
      ImageButton aspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatio == null) {
        break missingId;
      }

      // Assigned from the root rather than looked up, since the lookups only search below the
      // root.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageButton lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.mediaControllerProgress;
      SegmentedSeekBar mediaControllerProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerProgress == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.previewFrameLayout;
      FrameLayout previewFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewFrameLayout == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.previewMarginEnd;
      View previewMarginEnd = ViewBindings.findChildViewById(rootView, id);
      if (previewMarginEnd == null) {
        break missingId;
      }

      id = R.id.previewMarginStart;
      View previewMarginStart = ViewBindings.findChildViewById(rootView, id);
      if (previewMarginStart == null) {
        break missingId;
      }

      id = R.id.previewSeekBarLayout;
      PreviewSeekLayout previewSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.replay;
      ImageView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.seekGuideline;
      Guideline seekGuideline = ViewBindings.findChildViewById(rootView, id);
      if (seekGuideline == null) {
        break missingId;
      }

      id = R.id.seekLeft;
      ImageView seekLeft = ViewBindings.findChildViewById(rootView, id);
      if (seekLeft == null) {
        break missingId;
      }

      id = R.id.seekRight;
      ImageView seekRight = ViewBindings.findChildViewById(rootView, id);
      if (seekRight == null) {
        break missingId;
      }

      id = R.id.seekbarProgressbar;
      ProgressBar seekbarProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProgressbar == null) {
        break missingId;
      }

      id = R.id.subtitlesAndAudio;
      ImageButton subtitlesAndAudio = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesAndAudio == null) {
        break missingId;
      }

      id = R.id.timeCurrent;
      TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned a view; any null left the labelled block early.
      return new FragmentPlayerControlsBinding((ConstraintLayout) rootView, adButton, adCount,
          adVideoClickButton, aspectRatio, background, barrier, endTime, lock,
          mediaControllerProgress, pause, previewFrameLayout, previewImage, previewMarginEnd,
          previewMarginStart, previewSeekBarLayout, replay, seekGuideline, seekLeft, seekRight,
          seekbarProgressbar, subtitlesAndAudio, timeCurrent);
    }
    // id still holds the id that failed, and getResourceName turns it into the full
    // package:type/entry name. Example: if lock is absent, the message ends with
    // "cz.garrolix.android:id/lock".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
