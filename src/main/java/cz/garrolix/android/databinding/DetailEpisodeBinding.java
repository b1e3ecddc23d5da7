/*
 * Binds the detail_episode layout, whose root is a ConstraintLayout, to typed fields. The fields
 * cover the backdrop image and its card and foreground, the episode texts, a more-info icon, a
 * FlexboxLayout of extra details and an embedded shadow overlay. inflate creates the tree and
 * passes the root to bind. bind resolves every child by id and wraps the overlay view in its own
 * ShadowOverlayBinding. Any missing id ends in a NullPointerException that carries its resource
 * name. The shadowOverlay field therefore gives access to a nested binding rather than to a plain
 * view.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cz.garrolix.android.R;

public final class DetailEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final CardView backdropContainer;

  @NonNull
  public final View backdropForeground;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView moreInfo;

  @NonNull
  public final FlexboxLayout otherInfo;

  @NonNull
  public final TextView recordedFlag;

  @NonNull
  public final TextView seasonAndEpisodeNumber;

  /**
   * A nested binding for an included layout, not a view; its own fields give access to the
   * overlay's children, and the overlay root is reachable through its getRoot.
   */
  @NonNull
  public final ShadowOverlayBinding shadowOverlay;

  @NonNull
  public final TextView title;

  private DetailEpisodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backdrop,
      @NonNull CardView backdropContainer, @NonNull View backdropForeground,
      @NonNull TextView channelTitle, @NonNull TextView date, @NonNull TextView description,
      @NonNull TextView duration, @NonNull ImageView moreInfo, @NonNull FlexboxLayout otherInfo,
      @NonNull TextView recordedFlag, @NonNull TextView seasonAndEpisodeNumber,
      @NonNull ShadowOverlayBinding shadowOverlay, @NonNull TextView title) {
    this.rootView = rootView;
    this.backdrop = backdrop;
    this.backdropContainer = backdropContainer;
    this.backdropForeground = backdropForeground;
    this.channelTitle = channelTitle;
    this.date = date;
    this.description = description;
    this.duration = duration;
    this.moreInfo = moreInfo;
    this.otherInfo = otherInfo;
    this.recordedFlag = recordedFlag;
    this.seasonAndEpisodeNumber = seasonAndEpisodeNumber;
    this.shadowOverlay = shadowOverlay;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is the separate addView call, which
    // dereferences parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.detail_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in order from backdrop to title, each setting id first. The earliest
    // null decides the reported id. For example, if moreInfo and title are both missing, the
    // message names moreInfo.
    missingId: {
      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.backdropContainer;
      CardView backdropContainer = ViewBindings.findChildViewById(rootView, id);
      if (backdropContainer == null) {
        break missingId;
      }

      id = R.id.backdropForeground;
      View backdropForeground = ViewBindings.findChildViewById(rootView, id);
      if (backdropForeground == null) {
        break missingId;
      }

      id = R.id.channelTitle;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.moreInfo;
      ImageView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.otherInfo;
      FlexboxLayout otherInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherInfo == null) {
        break missingId;
      }

      id = R.id.recordedFlag;
      TextView recordedFlag = ViewBindings.findChildViewById(rootView, id);
      if (recordedFlag == null) {
        break missingId;
      }

      id = R.id.seasonAndEpisodeNumber;
      TextView seasonAndEpisodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (seasonAndEpisodeNumber == null) {
        break missingId;
      }

      // The overlay is found as a plain View, because its class is decided by the included layout;
      // only after the null check is it wrapped.
      id = R.id.shadowOverlay;
      View shadowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (shadowOverlay == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a non-null
      // view. Any failure inside it is thrown from that call and does not pass through this
      // method's missing-id path.
      ShadowOverlayBinding binding_shadowOverlay = ShadowOverlayBinding.bind(shadowOverlay);

      // title is the last lookup, so the overlay has already been bound by the time a missing
      // title is reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once every child and the overlay binding exist; a
      // root of another type throws ClassCastException here.
      return new DetailEpisodeBinding((ConstraintLayout) rootView, backdrop, backdropContainer,
          backdropForeground, channelTitle, date, description, duration, moreInfo, otherInfo,
          recordedFlag, seasonAndEpisodeNumber, binding_shadowOverlay, title);
    }
    // Reached only through a break, with id holding the child that was not found; getResourceName
    // gives the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
